/*
 * Exercises PostFragment inside MainActivity: the fields shown for a game and for a skin, the
 * favourite toggle and its saved ids, the one-time rating with the sheet that follows it, the
 * store page the sheet opens, and the check countdown before the play button opens the post's URL.
 * start resets PostStore's favourites, ratings and count and lets three seconds of looper time
 * pass, so the catalog is the current destination; open navigates from there with the post under
 * "selected_post" and returns the fragment shown. Time moves only through idle(), which advances
 * the main looper's clock.
 */
package dev.seldelin.soft.libmasters.main.post

import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.posts.PostStore
import dev.seldelin.soft.libmasters.MainActivity
import dev.seldelin.soft.libmasters.logic.data.Badge
import dev.seldelin.soft.libmasters.logic.data.Post
import dev.seldelin.soft.libmasters.logic.data.StoreItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ws.impostor.mod.roblox.R
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PostScreenTest {
  private lateinit var activity: MainActivity
  private val nav get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController
  /**
   * idle() with no argument runs only tasks already due; idle(ms) also moves the clock so delayed
   * tasks within that span run.
   */
  private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
  private fun text(v: Any) = (v as TextView).text.toString()
  private fun prefs() = activity.getPreferences(0)

  /**
   * Its stats mix filled and empty maps; the test expects the four filled ones under the labels
   * Online, Visits, Created and Server size. Id 7 is the key seen later in favStr and postRateStr.
   */
  private fun game(id: Int = 7) = Post(id, null,
    listOf(Badge("d", "/none/b.png", listOf(hashMapOf("Rarity" to "5%")), "Badge A")), "Maker", "A game.", false, "Game A",
    listOf("/none/1.png", "/none/2.png"), 0,
    arrayListOf(hashMapOf("Active" to "12"), hashMapOf(), hashMapOf("Visits" to "900"), hashMapOf("Created" to "2020"), hashMapOf(),
      hashMapOf("Server Size" to "30")),
    listOf(StoreItem("/none/s.png", "Hat", "50"), StoreItem("/none/t.png", "Cap", "10")), "https://games.example/7")

  @Before fun start() {
    PostStore.favoriteIds = ArrayList(); PostStore.ratings = LinkedHashMap(); PostStore.count = 0
    activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    idle(3000)
  }

  private fun open(post: Post): PostFragment {
    nav.navigate(R.id.action_catalogFragment_to_postFragment, Bundle().apply { putSerializable("selected_post", post) })
    idle()
    val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
    return navHost.childFragmentManager.primaryNavigationFragment as PostFragment
  }

  private fun rate(f: PostFragment, stars: Float) {
    f.v.postRateBar.rating = stars
    f.v.postRateBtn.performClick()
    idle()
  }

  private val PostFragment.v get() = getBinding()

  @Test fun showsGameFieldsThenBackThenSkinFields() {
    var b = open(game()).v
    assertEquals("Game A", text(b.includeTitle.name))
    assertEquals("Maker", text(b.includeTitle.creator))
    assertEquals(2, b.picturesTabs.tabCount)
    assertEquals(View.VISIBLE, b.picturesViewPager.visibility)
    assertEquals("A game.", text(b.descriptionText))
    assertEquals("Rate this game", text(b.ratePost))
    assertEquals(listOf("Online", "12", "Visits", "900", "Created", "2020", "Server size", "30"),
      listOf(b.includeOnline, b.includeVisits, b.includeCreated, b.includeSize).flatMap { listOf(text(it.name), text(it.value)) })
    assertEquals(1, b.achievRecycler.adapter!!.itemCount)
    assertEquals(2, b.purchasesRecycler.adapter!!.itemCount)
    assertEquals(View.GONE, b.emptyAchiev.visibility)
    assertEquals(R.drawable.ic_post_not_in_fav, shadowOf(b.favBtn.drawable).createdFromResId)

    b.navBack.performClick(); idle()
    assertEquals(R.id.catalogFragment, nav.currentDestination!!.id)

    // Description appears twice and the later "Red skin." is expected on screen; this skin is
    // built already marked favourite, so its button must show the in-favourites icon.
    val skin = Post(8, listOf(hashMapOf("Description" to "old"), hashMapOf("Color" to "red"), hashMapOf("Description" to "Red skin.")),
      null, "Tailor", null, true, "Skin B", listOf(), 0, null, null, "https://skins.example/8")
    b = open(skin).v
    assertEquals("Skin B", text(b.includeTitle.name))
    assertEquals("Red skin.", text(b.descriptionText))
    assertEquals("Rate this skin", text(b.ratePost))
    assertEquals("Wear", text(b.includeTitle.playButton))
    assertEquals(View.GONE, b.picturesViewPager.visibility)
    assertEquals(View.GONE, b.picturesTabs.visibility)
    assertEquals(View.GONE, b.stats.visibility)
    assertEquals(View.GONE, b.achievMoreBtn.visibility)
    assertEquals(View.VISIBLE, b.emptyAchiev.visibility)
    assertEquals(View.GONE, b.purchasesMoreBtn.visibility)
    assertEquals(R.drawable.ic_post_in_fav, shadowOf(b.favBtn.drawable).createdFromResId)
  }

  @Test fun favouriteIsSavedAndRestoredAfterRestart() {
    val post = game()
    val b = open(post).v
    b.favBtn.performClick()
    assertTrue(post.favorite)
    assertEquals(R.drawable.ic_post_in_fav, shadowOf(b.favBtn.drawable).createdFromResId)
    // Saved at once, without idling, as a list of ids under favStr in the activity's preferences.
    assertEquals("[7]", prefs().getString("favStr", null))

    // Clearing the static list before building a second activity shows that its setup reads the
    // ids back from preferences.
    PostStore.favoriteIds = ArrayList()
    Robolectric.buildActivity(MainActivity::class.java).setup()
    assertEquals(listOf(7), PostStore.favoriteIds)
  }

  @Test fun ratingIsSavedOnceAndOffersTheSheetFor4OrMore() {
    var f = open(game())
    // The rate button stays hidden until a rating is set; 4 stars make it appear.
    assertEquals(View.GONE, f.v.postRateBtn.visibility)
    f.v.postRateBar.rating = 4f
    assertEquals(View.VISIBLE, f.v.postRateBtn.visibility)
    f.v.postRateBtn.performClick(); idle()
    assertFalse(f.v.postRateBar.isEnabled)
    assertEquals(View.GONE, f.v.postRateBtn.visibility)
    // Stored as an object from post id to stars; after the save the bar is disabled and the button
    // hidden again.
    assertEquals("{\"7\":4}", prefs().getString("postRateStr", null))
    val sheet = ShadowDialog.getLatestDialog()
    assertTrue(sheet.isShowing)
    assertTrue(sheet.findViewById<View>(R.id.appRatingBar) is RatingBar)
    sheet.dismiss()

    f.v.navBack.performClick(); idle()
    f = open(game())
    rate(f, 2f)
    // A second rating of the same post after reopening it must leave the stored value at 4.
    assertEquals("{\"7\":4}", prefs().getString("postRateStr", null))
    // getShownDialogs counts every dialog shown in this test, so 1 means the 2-star attempt
    // offered no new sheet.
    assertEquals(1, ShadowDialog.getShownDialogs().size)
  }

  /**
   * Rates a fresh game 5 stars so the sheet appears, then gives 5 stars in the sheet and submits
   * it.
   */
  private fun submitSheet(): Dialog {
    rate(open(game()), 5f)
    val sheet = ShadowDialog.getLatestDialog()
    sheet.findViewById<RatingBar>(R.id.appRatingBar)!!.rating = 5f
    sheet.findViewById<View>(R.id.submitBtn)!!.performClick()
    idle()
    return sheet
  }

  @Test fun sheetSubmitOpensTheStorePageOnceWithoutPlayReview() {
    val sheet = submitSheet()
    assertFalse(sheet.isShowing)
    val intent = shadowOf(activity).nextStartedActivity
    assertEquals(Intent.ACTION_VIEW, intent.action)
    assertEquals(Uri.parse("market://details?id=" + activity.packageName), intent.data)

    // A 5-star rating of another post, id 9, after one submit must not show the sheet again, so
    // the dialog count stays at 1.
    activity.onBackPressed(); idle()
    rate(open(game(9)), 5f)
    assertEquals(1, ShadowDialog.getShownDialogs().size)
  }

  @Test fun sheetSubmitFallsBackToHttpsWithoutAMarketApp() {
    val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName))
    // A browser is registered only for the https store page and checkActivities makes starting an
    // intent that no activity resolves fail, so the app is expected to fall back from the market
    // address to the https one.
    shadowOf(activity.packageManager).addResolveInfoForIntent(web,
      ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
    shadowOf(activity.application).checkActivities(true)
    submitSheet()
    assertEquals(web.data, shadowOf(activity).nextStartedActivity.data)
  }

  @Test fun checkCountdownEndsInTheOpenButtonWhichOpensTheUrl() {
    val b = open(game()).v
    // First round: cancelling the check dialog closes it and leaves the progress hidden.
    b.includeTitle.playButton.performClick(); idle()
    var dialog = ShadowDialog.getLatestDialog()
    dialog.findViewById<View>(R.id.cancelBtn)!!.performClick()
    assertFalse(dialog.isShowing)
    assertEquals(View.GONE, b.checkingProgress.visibility)

    b.includeTitle.playButton.performClick(); idle()
    dialog = ShadowDialog.getLatestDialog()
    dialog.findViewById<View>(R.id.startBtn)!!.performClick()
    assertFalse(dialog.isShowing)
    // 1.6 s after start the progress must show a two-digit percentage from 10 to 99 with nothing
    // started yet; 4 more seconds end the countdown and the button reads Open.
    idle(1600)
    assertEquals(View.VISIBLE, b.checkingProgress.visibility)
    assertTrue(text(b.checkingProgressText).matches(Regex("Checking… [1-9][0-9]%")))
    assertNull(shadowOf(activity).nextStartedActivity)
    idle(4000)
    assertEquals(View.GONE, b.checkingProgress.visibility)
    assertEquals("Open", text(b.includeTitle.playButton))
    // Only this click, after the countdown, starts a view intent for the post's URL.
    b.includeTitle.playButton.performClick()
    val intent = shadowOf(activity).nextStartedActivity
    assertEquals(Intent.ACTION_VIEW, intent.action)
    assertEquals(Uri.parse("https://games.example/7"), intent.data)
  }
}
