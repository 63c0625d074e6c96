/*
 * Drives the help screens through MainActivity: a click on the info button opens the question
 * list, a click on its second row opens that question's steps, and the back button returns to the
 * list. The lambdas look views up in whichever fragment the nav host shows at the time of the
 * call, so each lookup after a navigation reads the new screen. Each click is followed by
 * settle(), which advances the main looper 500 ms so navigation and list layout finish.
 */
package dev.seldelin.soft.libmasters.help

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import dev.seldelin.soft.libmasters.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ws.impostor.mod.roblox.R
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HelpScreensTest {
  @Test
  fun infoButtonListsQuestionsAndTheSecondShowsItsStepsWithPictures() {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
    val settle = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }
    val view = { id: Int -> host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(id) }
    val rows = { (view(R.id.help_recycler) as RecyclerView).let { r -> (0 until r.childCount).map { r.getChildAt(it) } } }
    val text = { row: View, id: Int -> row.findViewById<TextView>(id)!!.text.toString() }
    val res = activity.resources
    settle()
    activity.findViewById<View>(R.id.infoBtn)!!.performClick()
    settle()

    // rows() reads only laid-out children, so these assertions expect exactly two rows, matching
    // the first two entries of each array.
    val questions = res.getStringArray(R.array.questions).take(2)
    assertEquals(questions, rows().map { text(it, R.id.title) })
    assertEquals(res.getStringArray(R.array.questions_description).take(2), rows().map { text(it, R.id.subtitle) })
    val items = HelpFragment.cachedItems
    rows()[1].performClick()
    settle()

    assertEquals(questions[1], (view(R.id.help_question) as TextView).text.toString())
    // Scrolled to one by one, as a person reads down the steps.
    val list = view(R.id.help_recycler) as RecyclerView
    // Each position is scrolled to and settled before its holder is fetched, because
    // findViewHolderForAdapterPosition gives null for a position that is not laid out.
    val steps = (0 until list.adapter!!.itemCount).map { list.scrollToPosition(it); settle(); list.findViewHolderForAdapterPosition(it)!!.itemView }
    assertEquals(res.getStringArray(R.array.questions_2_step).toList(), steps.map { text(it, R.id.name) })
    val pictures = listOf(R.drawable.q2s1, R.drawable.q2s2, R.drawable.q2s3, R.drawable.q2s4)
    steps.forEachIndexed { i, row ->
      val picture = row.findViewById<ImageView>(R.id.picture)!!
      // The first four steps must show q2s1 to q2s4 in order; any later step must hide its
      // picture.
      if (i < pictures.size) assertEquals(pictures[i], shadowOf(picture.drawable).createdFromResId)
      else assertEquals(View.GONE, picture.visibility)
    }

    view(R.id.navBack)!!.performClick()
    settle()
    assertEquals(R.id.helpFragment, host.navController.currentDestination!!.id)
    assertEquals(questions, rows().map { text(it, R.id.title) })
    // Identity, not equality: returning to the list must reuse the same cachedItems object.
    assertSame(items, HelpFragment.cachedItems)
  }
}
