/*
 * Copies each promotion hint into the state, null included, and marks each non-null hint as seen.
 */
package app.paymentmethod.viewmodel

import kotlinx.coroutines.flow.collect

class PromotionDataObserver(private val viewModel: ChangePaymentViewModel) {
    suspend fun run() {
        viewModel.paymentPromotionHint.execute().collect { hint ->
            viewModel.applyState {
                copy(promotion = hint)
            }

            // Marking runs after the state update and is skipped for null, using the hint's key.
            hint?.also {
                viewModel.markAsSeen(it.key)
            }
        }
    }
}
