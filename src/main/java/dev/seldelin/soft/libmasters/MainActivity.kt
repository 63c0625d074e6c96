package dev.seldelin.soft.libmasters

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import app.posts.IntegerListToken
import app.posts.IntegerMapToken
import app.posts.PostStore
import app.viewbinding.NameValueRowBinding
import app.viewbinding.ToolbarBinding
import com.google.gson.Gson
import ws.impostor.mod.roblox.R

/**
 * Launcher: hosts the navigation graph under the toolbar and restores what the post screen saved.
 */
class MainActivity : AppCompatActivity() {
  lateinit var binding: NameValueRowBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val preferences = getPreferences(0)
    preferences.getString("favStr", null)?.let { PostStore.favoriteIds = Gson().fromJson(it, IntegerListToken().type) }
    preferences.getString("postRateStr", null)?.let { PostStore.ratings = Gson().fromJson(it, IntegerMapToken().type) }

    val root = layoutInflater.inflate(R.layout.activity_main, null) as FrameLayout
    val bar = root.findViewById<FrameLayout>(R.id.toolbar)!!
    val toolbar = ToolbarBinding(bar, bar.findViewById(R.id.backBtn)!!, bar.findViewById(R.id.playBtn)!!,
      bar.findViewById(R.id.infoBtn)!!, bar.findViewById(R.id.container)!!, bar.findViewById(R.id.icon)!!,
      bar.findViewById(R.id.frame)!!)
    binding = NameValueRowBinding(root, root.findViewById<FragmentContainerView>(R.id.nav_host)!!, toolbar)
    setContentView(binding.getRoot())

    val navController = (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController
    toolbar.moreButton.setOnClickListener { navController.navigate(R.id.action_global_helpFragment) }
    toolbar.backButton.setOnClickListener { navController.navigateUp() }
  }
}
