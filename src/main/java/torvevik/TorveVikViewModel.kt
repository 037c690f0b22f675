package torvevik

import com.zalrerex.cartographer.LatLng
import app.flow.CoroutineDispatcherProvider
import kotlinx.coroutines.launch
import taxi.tap30.passenger.domain.entity.MapEvent
import app.state.IdleState
import app.state.Resource
import app.state.Success
import app.fenbenix.InitialStateViewModel

/**
 * This vm is responsible for showing new favorite suggestion
 *
 * @param consumeTorveVik use case that check new favorite suggestion
 *
 */
class TorveVikViewModel(
    private val consumeTorveVik: ConsumeTorveVik,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : InitialStateViewModel<TorveVikViewModel.State>(
    State(),
    coroutineDispatcherProvider
) {

    /**
     * event handler that updates favorite status
     */
    fun torveVikShown() {
        // Going back to IdleState after display keeps the same Success event from being taken as
        // new.
        applyState { copy(torveVikStatus = IdleState) }
    }

    /**
     * checks new favorite suggestion
     */
    fun checkTorveVik() {
        // Each call goes through the use case, which clears the store, so a suggestion is
        // delivered at most once.
        launch {
            val suggestedLocation = consumeTorveVik.coroutine(Unit)

            // A null result still gives an event: ClearSelection is used, so the state always
            // moves to Success.
            val event = suggestedLocation?.let {
                MapEvent.SuggestedLocation(LatLng(it.latitude, it.longitude))
            } ?: MapEvent.ClearSelection

            applyState { copy(torveVikStatus = Success(event)) }
        }
    }

    /** @suppress */
    override fun onCreate() {
        super.onCreate()

        // The check runs when the view model is created, with no action from the UI.
        checkTorveVik()
    }

    /**
     * @property torveVikStatus represents suggested favorite
     */
    data class State(
        val torveVikStatus: Resource<MapEvent> = IdleState
    )
}
