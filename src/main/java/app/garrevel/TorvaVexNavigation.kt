package app.garrevel

import androidx.lifecycle.LiveData
import app.passenger.ride.RideScreenState
import app.passenger.ride.TorvaVexServiceNto
import app.passenger.ride.TorvaVexSubmitState
import kotlinx.coroutines.flow.Flow

/**
 * The ride preview's steps: the current one, the next one for a service, and the submit button's state and clicks.
 */
interface TorvaVexNavigation {
    val torvaVexNavigationStepFlow: Flow<RideScreenState>

    fun currentStep(): RideScreenState?

    fun getNextStep(torvaVexService: TorvaVexServiceNto): RideScreenState

    fun rideRequestFailed()

    fun rideRequested()

    fun setCurrentStep(torvaVexNavigationStep: RideScreenState)

    fun submitButtonClicked()

    fun updateSubmitButtonData(torvaVexSubmitButtonData: TorvaVexSubmitState)

    fun submitButtonClickedEvents(): LiveData<Unit>

    fun submitButtonUpdates(): LiveData<TorvaVexSubmitState>

    fun clearSteps()

    fun clickHandled()
}
