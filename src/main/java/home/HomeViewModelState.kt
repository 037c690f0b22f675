package home

import app.base.BaseViewModel
import app.flow.CoroutineDispatcherProvider
import ride.ClearRideRatingUseCase
import ride.SetRideRatingStatusUseCase

/**
 * The passenger's answer to the app-store rating prompt: rating the app or refusing it stops the
 * prompt; "later" starts counting the passenger's good ride ratings again.
 */
class HomeViewModelState(
    private val setRideRatingStatusUseCase: SetRideRatingStatusUseCase,
    private val clearRideRatingUseCase: ClearRideRatingUseCase,
    dispatcherProvider: CoroutineDispatcherProvider
) : BaseViewModel(dispatcherProvider) {

    fun rateToApplicationAction() {
        setRideRatingStatusUseCase.execute(false)
    }

    fun cancelRatingAction() {
        setRideRatingStatusUseCase.execute(false)
    }

    fun remindMeLaterAction() {
        clearRideRatingUseCase.execute(null)
    }
}
