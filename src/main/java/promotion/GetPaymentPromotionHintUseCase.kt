/*
 * Contract for a flow of the payment-method promotion hint, or null.
 */
package promotion

import kotlinx.coroutines.flow.Flow
import taxi.tap30.api.Hint

interface GetPaymentPromotionHintUseCase {
    fun execute(): Flow<Hint.PaymentMethodPromotionHint?>
}
