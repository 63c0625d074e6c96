/*
 * Fills the splash progress bar from 0 to 100 with a random pause from delayRange before each
 * step, then opens the catalog.
 */
package app.splash

import dev.seldelin.soft.libmasters.splash.SplashFragment
import kotlinx.coroutines.delay

internal suspend fun SplashFragment.SplashWaitContent(delayRange: LongRange) {
  (0..100).forEach { progress ->
    delay(delayRange.random())
    binding.progress.progress = progress
  }
  navigateToCatalog()
}
