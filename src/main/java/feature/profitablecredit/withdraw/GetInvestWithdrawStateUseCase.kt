/*
 * Maps the payment settings stream into the withdraw screen's state. Opted-in users get OptedIn,
 * others get OptInRequired with the minimum balance and profit share. Null is produced when the
 * settings or invest are missing, or when invest is not Available.
 */
package feature.profitablecredit.withdraw

import app.flow.map
import feature.profitablecredit.withdraw.model.InvestWithdrawState
import kotlinx.coroutines.flow.StateFlow
import payment2.PaymentSettingSource
import taxi.tap30.passenger.domain.entity.Invest

class GetInvestWithdrawStateUseCase(
    private val getPaymentSettingFlowUseCase: PaymentSettingSource
) {
    fun execute(): StateFlow<InvestWithdrawState?> {
        // The app.flow map returns a StateFlow, so callers always have a current value to read at
        // once.
        return getPaymentSettingFlowUseCase.execute().map { paymentSettings ->
            when (val invest = paymentSettings?.invest) {
                is Invest.Available -> {
                    if (invest.isOptIn) {
                        InvestWithdrawState.OptedIn
                    } else {
                        InvestWithdrawState.OptInRequired(
                            minOptInBalance = invest.minOptInBalance,
                            profitShare = invest.profitShare
                        )
                    }
                }

                else -> null
            }
        }
    }
}
