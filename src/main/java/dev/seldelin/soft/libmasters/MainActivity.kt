/*
 * onCreate restores the favorites and ratings saved in the activity's private preferences into
 * PostStore, then queues the id-list request with Volley. It then builds the layout by hand from
 * inflated views and observes PostsRepository's error stream to show a snackbar. Finally it wires
 * the toolbar's more and back buttons to the navigation controller.
 */
package dev.seldelin.soft.libmasters

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import app.posts.ErrorReporter113
import app.posts.IntegerListToken
import app.posts.IntegerMapToken
import app.posts.PostStore
import app.posts.PostsFetchCallback
import app.posts.PostsRepository
import app.posts.PostsRequest
import app.viewbinding.NameValueRowBinding
import app.viewbinding.ToolbarBinding
import com.android.volley.toolbox.Volley
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import ws.impostor.mod.roblox.R

/**
 * Launcher: hosts the navigation graph under the toolbar and restores what the post screen saved.
 */
class MainActivity : AppCompatActivity() {
  lateinit var binding: NameValueRowBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val preferences = getPreferences(MODE_PRIVATE)
    // A missing key skips the read and leaves PostStore as it is; a stored JSON array such as
    // [3,7] becomes the favorite id list.
    preferences.getString("favStr", null)?.let { PostStore.favoriteIds = Gson().fromJson(it, IntegerListToken().type) }
    // Ratings are stored as a JSON map and read back with the type taken from IntegerMapToken.
    preferences.getString("postRateStr", null)?.let { PostStore.ratings = Gson().fromJson(it, IntegerMapToken().type) }
    // The first request: the id list, whose answer PostsFetchCallback turns into the posts request.
    Volley.newRequestQueue(this).add(PostsRequest(getString(R.string.posts_list_url),
      PostsFetchCallback(this, getString(R.string.posts_url), getString(R.string.posts_params)), ErrorReporter113.PRIMARY))

    val root = layoutInflater.inflate(R.layout.activity_main, null) as FrameLayout
    // Each lookup is asserted non-null, so a layout missing one of these ids fails here with a
    // NullPointerException.
    val bar = root.findViewById<FrameLayout>(R.id.toolbar)!!
    val toolbar = ToolbarBinding(bar, bar.findViewById(R.id.backBtn)!!, bar.findViewById(R.id.playBtn)!!,
      bar.findViewById(R.id.infoBtn)!!, bar.findViewById(R.id.container)!!, bar.findViewById(R.id.icon)!!,
      bar.findViewById(R.id.frame)!!)
    // binding is assigned here, before the observer below uses its root to anchor the snackbar.
    binding = NameValueRowBinding(root, root.findViewById<FragmentContainerView>(R.id.nav_host)!!, toolbar)
    setContentView(binding.getRoot())
    // Loading errors arrive as "E113".."E118"; error_message adds the E itself.
    PostsRepository.error.observe(this) {
      // For example, "E115" becomes "115" before formatting, and a value without the prefix passes
      // through unchanged.
      Snackbar.make(binding.getRoot(), getString(R.string.error_message, it.removePrefix("E")), Snackbar.LENGTH_LONG).show()
    }

    // The cast fails if the nav_host container holds any other kind of fragment.
    val navController = (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController
    // Help opens through a global action, so this button works from any screen in the graph.
    toolbar.moreButton.setOnClickListener { navController.navigate(R.id.action_global_helpFragment) }
    // navigateUp moves up one level in the navigation graph.
    toolbar.backButton.setOnClickListener { navController.navigateUp() }
  }
}
