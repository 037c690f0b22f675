/*
 * Connects a shared nearby view model to a set of NearbyListener controllers through fragment
 * lifecycle events. On ON_CREATE, each controller gets onCreate. Each view model state is then
 * passed to every controller, and after that to every plain observer. Idle camera positions are
 * also forwarded to the view model. ON_RESUME and ON_DESTROY relay onResume and onDestroy. A
 * controller added after ON_CREATE never gets onCreate, but it still receives later states,
 * because the set is read at each emission.
 */
package nearby.container

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import camera.CameraIdleInfo
import com.zalrerex.cartographer.CameraPosition
import app.map.NearbyListener
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.fenbenix.StateHolder
import nearby.viewmodel.AbstractNearbyViewModel

/**
 * This class handles [NearbyListener]s' lifecycle (initialize controllers, destroy them, etc)
 */
class NearbyContainer(private val fragment: Fragment, private val cameraIdledFlow: Flow<CameraPosition>) : StateHolder<AbstractNearbyViewModel.State>(), LifecycleObserver {

    //region private fields
    private val viewModel: AbstractNearbyViewModel by fragment.sharedViewModel()
    //endregion

    private val nearbyControllers = mutableSetOf<NearbyListener>()
    /**
     * A list rather than a set, so the same lambda added twice is called twice per state. Removal
     * drops only the first match.
     */
    private val observers = mutableListOf<(AbstractNearbyViewModel.State) -> Unit>()

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResumed() {
        nearbyControllers.forEach { controller -> controller.onResume() }
    }

    /**
     * Needs the fragment's view to exist, because reading fragment.viewLifecycleOwner throws when
     * there is no view.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun created() {
        nearbyControllers.forEach { controller -> controller.onCreate() }
        // observe nearby state
        observeState { nearby ->
            nearbyControllers.forEach { controller ->
                controller.nearbyReceived(nearby)
            }
            observers.forEach { observer -> observer(nearby) }
        }

        // forward each idle camera position to the view model
        fragment.lifecycleScope.launchWhenCreated {
            // collectLatest cancels work on an older position when a newer one arrives.
            // launchWhenCreated pauses collection while the lifecycle is below CREATED.
            cameraIdledFlow.collectLatest { cameraPosition ->
                viewModel.cameraIdledTo(CameraIdleInfo(cameraPosition.target, cameraPosition.zoom))
            }
        }
    }

    /**
     * Only the callback is relayed here. Controllers and observers stay registered until removed
     * explicitly.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun stopped() {
        nearbyControllers.forEach { controller -> controller.onDestroy() }
    }

    /**
     * register an nearbyController for a fragment
     */
    fun addController(nearbyController: NearbyListener) {
        // Set semantics: registering the same controller twice keeps one entry, so it gets each
        // callback once.
        nearbyControllers.add(nearbyController)
    }

    fun removeController(nearbyController: NearbyListener) {
        nearbyControllers.remove(nearbyController)
    }
    /**
     * register an observer for a fragment
     */
    fun addObserver(observer: (AbstractNearbyViewModel.State) -> Unit) {
        observers.add(observer)
    }

    fun removeObserver(observer: (AbstractNearbyViewModel.State) -> Unit) {
        observers.remove(observer)
    }

    /**
     * Observe view model current state changes
     */
    fun observeState(observer: (AbstractNearbyViewModel.State) -> Unit) = viewModel.observe(fragment.viewLifecycleOwner, observer)

    /**
     * Both StateHolder overrides delegate to the view model, so this container keeps no state of
     * its own.
     */
    override fun stateLiveData(): LiveData<AbstractNearbyViewModel.State> = viewModel.stateLiveData()

    override fun currentState(): AbstractNearbyViewModel.State = viewModel.currentState
}
