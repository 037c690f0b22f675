/*
 * Holds the title state shown on the map pin for a fragment. setTitleFlows merges the caller's
 * flows with the pin's own titleText flow through NearbyPinTitleContainer. It collects the result
 * on the view lifecycle scope and publishes it as PinTitleState, which titleLiveData exposes
 * read-only. setTitleFlows reads viewLifecycleOwner, so it needs the fragment's view to exist.
 */
package taxi.tap30.passenger.ride.request.map.container

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import app.map.nearby.NearbyPinTitleContainer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import taxi.tap30.core.ui.view.MapPinView.PinTitleState

class MapPinContainer(
    private val fragment: Fragment,
    private val nearbyPinTitleContainer: NearbyPinTitleContainer
) : LifecycleObserver {

    private val titleData = MutableLiveData<PinTitleState>()
    /**
     * Starts as null, so the pin's own contribution to the combined title is empty until a value
     * is set.
     */
    private val titleText = MutableStateFlow<String?>(null)

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun created() {
        initialize()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun destroyed() {
    }

    private fun initialize() {
    }

    /**
     * Combines the given flows with the pin's own title flow and publishes the result while started.
     */
    fun setTitleFlows(vararg titleFlow: Flow<String?>) {
        val combinedTitleFlow =
            nearbyPinTitleContainer.generateTitleFlow(
                titleText,
                *titleFlow
            )

        // launchWhenStarted suspends collection while the view is below STARTED and cancels it
        // when the view is destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            combinedTitleFlow.collect { title ->
                if (fragment.isAdded) {
                    // A null title maps to Empty and any other string to Title with a null second
                    // value; nothing is written once the fragment is detached.
                    titleData.value =
                        if (title == null) PinTitleState.Empty else PinTitleState.Title(
                            title,
                            null
                        )
                }
            }
        }
    }

    fun titleLiveData(): LiveData<PinTitleState> = titleData

}
