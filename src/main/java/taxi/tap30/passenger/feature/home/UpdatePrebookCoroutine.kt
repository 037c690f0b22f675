/*
 * Decides whether the reservation is published to the view model's prebook live data or whether
 * that live data is cleared. In both cases the value is assigned inside withContext on the view
 * model's UI dispatcher.
 */
package taxi.tap30.passenger.feature.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import taxi.tap30.passenger.datastore.Prebook

class UpdatePrebookCoroutine(
    private val reservation: Prebook.Reservation?,
    private val viewModel: HomeViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val diff = reservation?.time?.diffToNow()

        // Only a reservation less than 12 hours away is shown.
        if (diff != null && diff != -1L && diff / (1000 * 60 * 60) < 12) {
            withContext(viewModel.uiDispatcher()) {
                viewModel.prebookLiveData.value = reservation
            }
        } else {
            withContext(viewModel.uiDispatcher()) {
                viewModel.prebookLiveData.value = null
            }
        }
    }
}
