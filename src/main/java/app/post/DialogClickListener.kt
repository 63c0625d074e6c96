/*
 * Handles a click in one of two modes, fixed by the constructor that was used. The rating-sheet
 * constructor leaves dialog and post null, and the dialog constructor leaves ratingBinding and
 * sheetDialog null, so onClick branches on ratingBinding alone. In rating mode a high rating
 * creates a Play review manager and two store intents, and hands them to ReviewFlowCallback once
 * the review-flow request completes. In dialog mode the checking overlay is shown and the post's
 * check runs in a coroutine launched on the fragment's view lifecycle owner.
 */
package app.post

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RatingBar
import app.modules.FragmentNavigationKt
import app.posts.PostStore
import app.viewbinding.GameCardBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.play.core.review.ReviewManagerFactory
import dev.seldelin.soft.libmasters.logic.data.Post
import dev.seldelin.soft.libmasters.main.post.PostFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import ws.impostor.mod.roblox.R

/**
 * Submit of the app-rating sheet (ratingBinding set) or start of the check dialog (dialog set).
 */
class DialogClickListener private constructor(
  @JvmField val ratingBinding: GameCardBinding?,
  @JvmField val fragment: PostFragment,
  @JvmField val sheetDialog: BottomSheetDialog?,
  @JvmField val dialog: AlertDialog?,
  @JvmField val post: Post?,
) : View.OnClickListener {

  /**
   * Rating-sheet mode: ratingBinding is non-null, so onClick always returns before reaching the
   * dialog branch.
   */
  constructor(ratingBinding: GameCardBinding, fragment: PostFragment, sheetDialog: BottomSheetDialog) :
    this(ratingBinding, fragment, sheetDialog, null, null)

  /**
   * Check-dialog mode: ratingBinding is null, so onClick goes straight to dismissing the dialog
   * and starting the check.
   */
  constructor(dialog: AlertDialog, fragment: PostFragment, post: Post) : this(null, fragment, null, dialog, post)

  override fun onClick(view: View) {
    if (ratingBinding != null) {
      // The only constructor that sets ratingBinding also sets sheetDialog, so the assertion holds
      // here.
      sheetDialog!!.dismiss()
      // Counts the submitted sheets: the sheet is only offered while this is 0.
      PostStore.count++
      // The sheet's rating bar sits in favMark; 4 stars or more ask for a store review.
      if ((ratingBinding.favMark as RatingBar).rating >= 4) {
        val context = fragment.requireContext()
        val manager = ReviewManagerFactory.create(context)
        // Both intents point at this app's own store page, keyed by its package name.
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName))
        val callback = ReviewFlowCallback(manager, fragment, market, web)
        // The request is asynchronous, and the listener receives the finished task whether it
        // succeeded or failed.
        manager.requestReviewFlow().addOnCompleteListener { callback.launchReviewFlow(it) }
      }
      return
    }
    dialog!!.dismiss()
    fragment.getBinding().checkingProgress.visibility = View.VISIBLE
    FragmentNavigationKt.lifecycleScopeOf(fragment.viewLifecycleOwner).launch {
      // Each click passes a fresh BooleanRef, so no flag value carries over from an earlier check.
      fragment.PostStartCheck(fragment.getString(R.string.post_checking), Ref.BooleanRef(), post!!)
    }
  }
}
