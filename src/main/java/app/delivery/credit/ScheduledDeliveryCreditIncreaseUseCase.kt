/*
 * Requests a credit charge from the repository for a scheduled delivery sender and returns the
 * repository's IncreaseCredit result unchanged. The amount is sent as its decimal string (50000
 * becomes "50000") with a fixed source label.
 */
package app.delivery.credit

import app.credit4.CreditRepository
import app.plate.model.ChargeCreditModel
import app.plate.model.IncreaseCredit
import app.plate.model.PaymentInfo2
import usecase.CreditIncreaseUseCase

class ScheduledDeliveryCreditIncreaseUseCase(private val creditRepository: CreditRepository) : CreditIncreaseUseCase {
    override suspend fun invoke(amount: Long): IncreaseCredit {
        val chargeCreditModel = ChargeCreditModel(
            paymentInfo = PaymentInfo2(
                amount = amount.toString(),
                source = "SCHEDULED_DELIVERY_SENDER_CREDIT_INCREASE_ANDROID"
            )
        )
        return creditRepository.chargeCredit(chargeCreditModel)
    }
}
