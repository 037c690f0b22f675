/*
 * Collects feature-education hints into ChangePaymentViewModel's state, replacing its education
 * field with each hint received.
 */
package app.paymentmethod.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.api.Hint

class EducationHintCollector(private val viewModel: ChangePaymentViewModel) : FlowCollector<Hint.FeatureEducationHint> {
    override suspend fun emit(value: Hint.FeatureEducationHint) {
        viewModel.applyState {
            copy(education = value)
        }
    }
}
