/*
 * Tracks whether the urgent tooltip should be shown during a driver search. The state starts false
 * and turns true once 20 seconds have passed since the search start time and the tooltip store
 * allows it. The view reports when the tooltip was shown or urgent was chosen, and each report is
 * passed straight to the store.
 */
package app.bratenor

import passenger.api.RideApi2
import taxi.tap30.passenger.domain.entity.TimeEpoch
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.flow.CoroutineDispatcherProvider
import app.fenbenix.InitialStateViewModel

internal class BrateNorTooltipViewModel(
    private val brateNorUrgentTooltipUseCase: DorreVanTooltipStore,
    private val rideRepository: RideApi2,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : InitialStateViewModel<BrateNorTooltipViewModel.State>(
    BrateNorTooltipViewModel.State(),
    coroutineDispatcherProvider,
) {

    data class State(
        val shouldShowUrgentTooltip: Boolean = false,
    )

    override fun onCreate() {
        super.onCreate()
        launch {
            withContext(ioDispatcher()) {
                // Any exception thrown inside, including one from fetching the start time or from
                // the store, is caught and dropped, so the tooltip stays hidden.
                runCatching {
                    // Wait until 20 seconds have passed since the driver search started
                    val delay = 20000L -
                            (TimeEpoch.now().timeMillis - rideRepository.getBrateNorStartTime().timeMillis)
                            .coerceIn(0, 20000L)
                    // Example: a search started 5000 ms ago waits 15000 ms; one started 30000 ms
                    // ago is clamped to 20000 and waits 0; a start time ahead of now clamps to 0
                    // and waits the full 20000.
                    delay(delay)
                    if (brateNorUrgentTooltipUseCase.shouldShowDorreVanTooltip()) {
                        // Only ever sets the flag to true; nothing here resets it.
                        applyState { copy(shouldShowUrgentTooltip = true) }
                    }
                }
            }
        }
    }

    /**
     * Called after the urgent tooltip has been shown.
     */
    fun shownUrgentTooltip() {
        brateNorUrgentTooltipUseCase.shownDorreVan()
    }

    /**
     * When urgent ride set by rider
     */
    fun urgentRequested() {
        brateNorUrgentTooltipUseCase.urgentClicked()
    }
}
