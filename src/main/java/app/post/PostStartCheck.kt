/*
 * Animates a check on a post screen: a label counts from 0 to 100, then the progress view is
 * hidden and either an error snackbar appears or the title's play button is restyled red and set
 * to open the post.
 */
package app.post

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.snackbar.Snackbar
import dev.seldelin.soft.libmasters.logic.data.Post
import dev.seldelin.soft.libmasters.main.post.PostFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import ws.impostor.mod.roblox.R

internal suspend fun PostFragment.PostStartCheck(formatTime: String, status: Ref.BooleanRef, post: Post) {
  (0..100).forEach { progress ->
    getBinding().checkingProgressText.text = formatTime.format(progress)
    // 101 steps of 32 ms take about 3.2 s.
    delay(32)
  }
  getBinding().checkingProgress.visibility = View.GONE
  // A set flag means the check failed: report it instead of enabling the open button
  if (status.element) {
    Snackbar.make(getBinding().root, getString(R.string.error_message, "219"), Snackbar.LENGTH_LONG).show()
    return
  }
  getBinding().includeTitle.playButton.apply {
    backgroundTintList = ColorStateList.valueOf(ResourcesCompat.getColor(resources, R.color.red, null))
    setTextColor(ColorStateList.valueOf(Color.WHITE))
    text = getString(R.string.post_open_btn)
    setOnClickListener(PostClickListener(this@PostStartCheck, post, 5))
  }
}
