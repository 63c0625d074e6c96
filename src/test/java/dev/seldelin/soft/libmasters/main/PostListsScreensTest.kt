/*
 * Opens a post screen in MainActivity, follows its "more" buttons to the badge list and the
 * store-item list, reads the texts of the laid-out rows and checks that back returns to the post
 * screen. openPost must run first in each test, because it sets host, which nav, view and rows
 * read.
 */
package dev.seldelin.soft.libmasters.main

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import dev.seldelin.soft.libmasters.MainActivity
import dev.seldelin.soft.libmasters.logic.data.Badge
import dev.seldelin.soft.libmasters.logic.data.Post
import dev.seldelin.soft.libmasters.logic.data.StoreItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ws.impostor.mod.roblox.R
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PostListsScreensTest {
  private lateinit var host: NavHostFragment
  private val nav: NavController get() = host.navController

  /**
   * A badge's stats are a list of single-entry maps; the test expects the rarity "5%" to show as
   * "Chance: 5%" and the two counts as yesterday and total.
   */
  private fun badge(name: String, won: String, ever: String) =
    Badge("d", "$name.png", listOf(hashMapOf("Rarity" to "5%"), hashMapOf("Won Yesterday" to won), hashMapOf("Won Ever" to ever)), name)

  private fun post(badges: List<Badge>?, store: List<StoreItem>?) =
    Post(7, null, badges, "me", "about", false, "Game", listOf(), 0, null, store, "https://example.invalid/g")

  private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

  private fun view(id: Int): View = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(id)!!

  /**
   * For each laid-out row, gives the texts of the given ids in order, so rows(a, b) is [[a of row
   * 0, b of row 0], [a of row 1, b of row 1], ...].
   */
  private fun rows(vararg ids: Int): List<List<String>> {
    val list = view(R.id.recycler) as RecyclerView
    return (0 until list.childCount).map { i -> ids.map { list.getChildAt(i).findViewById<TextView>(it)!!.text.toString() } }
  }

  /** Starts the app as a person does, lets the splash reach the catalog and opens the post from there. */
  private fun openPost(post: Post) {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
    // Two seconds of looper time let the splash reach the catalog, whose action to the post screen
    // navigate needs; Navigation throws when the current destination has no such action.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    nav.navigate(R.id.action_catalogFragment_to_postFragment, bundleOf("selected_post" to post))
    settle()
  }

  private fun back() {
    view(R.id.navBack).performClick()
    settle()
    assertEquals(R.id.postFragment, nav.currentDestination!!.id)
  }

  @Test
  fun badgesMoreListsEveryBadgeWithShortenedCountsAndBackReturns() {
    openPost(post(listOf(badge("Low", "999", "1500"), badge("Mid", "12345", "1234567"), badge("High", "7654321", "42")), null))
    view(R.id.achievMoreBtn).performClick()
    settle()
    assertEquals(R.id.achievementsFragment, nav.currentDestination!!.id)
    // Counts are expected cut to their magnitude: 999 stays, 1500 becomes 1K+, 12345 becomes 12K+,
    // 1234567 becomes 1M+, 7654321 becomes 7M+ and 42 stays.
    assertEquals(listOf(
      listOf("Low", "Chance: 5%", "Yesterday: 999", "Total: 1K+"),
      listOf("Mid", "Chance: 5%", "Yesterday: 12K+", "Total: 1M+"),
      listOf("High", "Chance: 5%", "Yesterday: 7M+", "Total: 42")),
      rows(R.id.name, R.id.chance, R.id.yesterday_received, R.id.total_received))
    back()
  }

  @Test
  fun storeMoreListsItemsWithPricesAsSentAndBackReturns() {
    openPost(post(null, listOf(StoreItem("a.png", "Sword", "100 R$"), StoreItem("b.png", "Hat", "5"))))
    view(R.id.purchasesMoreBtn).performClick()
    settle()
    assertEquals(R.id.purchasesFragment, nav.currentDestination!!.id)
    assertEquals(listOf(listOf("Sword", "100 R$"), listOf("Hat", "5")), rows(R.id.title, R.id.subtitle))
    back()
  }

  @Test
  fun postWithoutBadgesOrStoreItemsGivesEmptyLists() {
    val bare = post(null, null)
    openPost(bare)
    // Both lists are reached by their actions directly, passing the bare post under "post"; each
    // adapter must hold zero items and back must still land on the post screen.
    for (action in listOf(R.id.action_postFragment_to_achievementsFragment, R.id.action_postFragment_to_purchasesFragment)) {
      nav.navigate(action, bundleOf("post" to bare))
      settle()
      assertEquals(0, (view(R.id.recycler) as RecyclerView).adapter!!.itemCount)
      back()
    }
  }
}
