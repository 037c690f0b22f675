/*
 * Fetches the in-ride registration education hint as a flow, drops null emissions, and passes each
 * remaining hint to EducationHintCollector with this view model.
 */
package app.paymentmethod.viewmodel

import kotlinx.coroutines.flow.filterNotNull
import taxi.tap30.api.Hint

class OnBoardingDataCollector(private val viewModel: ChangePaymentViewModel) {
    suspend fun run() {
        viewModel.bnplEducationHint.execute(Hint.inRideRegistrationEducationKey)
            .filterNotNull()
            .collect(EducationHintCollector(viewModel))
    }
}
