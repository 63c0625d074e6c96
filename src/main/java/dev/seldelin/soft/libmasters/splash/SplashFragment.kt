package dev.seldelin.soft.libmasters.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.modules.FragmentNavigationKt
import app.splash.SplashWaitContent
import app.viewbinding.LoadingImageBinding
import kotlinx.coroutines.launch
import ws.impostor.mod.roblox.R

/**
 * Start screen: fills the progress bar in SplashWaitContent, then moves on to the catalog.
 */
class SplashFragment : Fragment() {
  /**
   * Lazy, so the inflate and lookups run on the first use of binding; each !! throws at that point
   * if the layout lacks one of the four views.
   */
  val binding: LoadingImageBinding by lazy {
    val view = layoutInflater.inflate(R.layout.fragment_splash, null, false)
    LoadingImageBinding(view as ConstraintLayout, view.findViewById(R.id.icon)!!, view.findViewById(R.id.image)!!,
      view.findViewById(R.id.progress)!!, view.findViewById(R.id.label)!!)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // Launched in the view's lifecycle scope, so the progress run is cancelled when the view is
    // destroyed instead of outliving it.
    FragmentNavigationKt.lifecycleScopeOf(viewLifecycleOwner).launch { SplashWaitContent(STEP_DELAY_MS) }
    return binding.root
  }

  fun navigateToCatalog() {
    FragmentNavigationKt.findNavController(this).navigate(R.id.action_splashFragment_to_catalogFragment)
  }

  companion object {
    /** Each of the 101 progress steps waits this long, about one second in all. */
    val STEP_DELAY_MS = 8L..12L
  }
}
