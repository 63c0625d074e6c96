/*
 * Launches MainActivity under Robolectric and drives the main looper's clock to follow the splash
 * screen into the catalog. After 300 ms the progress bar is partway; two seconds later navigation
 * has reached the catalog. The expected title comes from app_type: "0" picks the skins word, any
 * other value the games word.
 */
package dev.seldelin.soft.libmasters

import android.os.Looper
import android.widget.ProgressBar
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ws.impostor.mod.roblox.R
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
  @Test
  fun startRunsTheSplashThenShowsTheCatalogTitledByAppType() {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val navController = (activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController
    assertEquals(R.id.splashFragment, navController.currentDestination!!.id)

    // With 101 steps of 8 to 12 ms each, 300 ms is too short to finish and long enough to start,
    // so progress falls in 1..99.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    val progress = activity.findViewById<ProgressBar>(R.id.progress)!!.progress
    assertTrue("splash progress runs: $progress", progress in 1..99)

    // Two more seconds is well past the roughly one second the splash needs, so navigation to the
    // catalog has happened.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    assertEquals(R.id.catalogFragment, navController.currentDestination!!.id)
    val title = activity.findViewById<TextView>(R.id.screen_title)!!.text.toString()
    val word = activity.getString(if (activity.getString(R.string.app_type) == "0") R.string.skins else R.string.games)
    assertEquals(activity.getString(R.string.catalog_screen_title, word), title)
  }
}
