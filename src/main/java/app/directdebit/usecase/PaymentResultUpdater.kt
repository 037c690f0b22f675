/*
 * Implements PaymentExecutor by storing each reported success flag and optional message as a
 * PaymentResult in the repository; ClearPaymentResultUseCase resets that same stored value to
 * null.
 */
package app.directdebit.usecase

import directdebit.PaymentResult
import payment.PaymentExecutor
import repository.DirectDebitRepository

internal class PaymentResultUpdater(private val directDebitRepository: DirectDebitRepository) : PaymentExecutor {
    override fun execute(success: Boolean, message: String?) {
        directDebitRepository.updatePaymentResult(
            PaymentResult(
                isSuccess = success,
                message = message,
            ),
        )
    }
}
