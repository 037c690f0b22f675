/*
 * Opens a suggestion screen when the view model reports a suggested location. It must be added as
 * an observer of the fragment's lifecycle. On each ON_START it subscribes to view model state
 * through the fragment's current view lifecycle owner. It subscribes again only when that owner
 * has changed.
 */
package taxi.tap30.passenger.feature.home.torvevik

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.zalrerex.cartographer.LatLng
import app.torvevik.TorveVikScreenArgs
import torvevik.TorveVikViewModel
import taxi.tap30.passenger.domain.entity.MapEvent
import homemodule.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.navigation.fragment.findNavController

class TorveVikContainer(private val fragment: Fragment) :
    LifecycleObserver {
    private val viewModel by fragment.viewModel<TorveVikViewModel>()
    /**
     * Repeated ON_START events for the same view return early, which avoids duplicate observers. A
     * recreated view brings a new owner and gets a fresh subscription.
     */
    private var observedOwner: LifecycleOwner? = null

    fun openTorveVik(latLng: LatLng) {
        fragment.findNavController().navigate(
            R.id.action_open_favorite_suggestion,
            TorveVikScreenArgs(latLng).toBundle()
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun created() {
        val owner = fragment.viewLifecycleOwner
        if (owner === observedOwner) return
        observedOwner = owner
        viewModel.observe(owner) { state ->
            state
                .torveVikStatus
                .onLoad {
                    // Only SuggestedLocation is handled; every other MapEvent is ignored.
                    when (it) {
                        is MapEvent.SuggestedLocation -> {
                            openTorveVik(it.location)
                            // This is called right after navigating, to tell the view model the
                            // suggestion was shown.
                            viewModel.torveVikShown()
                        }
                    }
                }
        }
    }
}
