package invest

import app.credit.NonProfitableWarning
import app.credit.ProfitStatus
import app.flow.map
import kotlinx.coroutines.flow.StateFlow
import payment2.PaymentSettingSource
import taxi.tap30.passenger.domain.entity.Invest

/**
 * The passenger's profit status, read from the payment settings: null until they load. An
 * invested balance below the profitable minimum earns nothing, which the status warns of.
 */
class ProfitBalanceRepository(private val paymentSettingSource: PaymentSettingSource) {

    fun execute(): StateFlow<ProfitStatus?> = paymentSettingSource.execute().map { paymentSetting ->
        when (val invest = paymentSetting?.invest) {
            null -> null
            is Invest.Available -> if (invest.isOptIn) {
                val balance = paymentSetting.tapsiCreditInfo?.amount ?: 0L
                ProfitStatus.Profitable(
                    amount = invest.profit.profitAmount,
                    date = invest.profit.calculationTimeIndicator,
                    nonProfitableWarning = if (balance < invest.minProfitableBalance) {
                        NonProfitableWarning(invest.minProfitableBalance)
                    } else null
                )
            } else {
                ProfitStatus.Inactive(minOptInBalance = invest.minOptInBalance, profitShare = invest.profitShare)
            }
            Invest.Unavailable -> ProfitStatus.Ineligible
        }
    }
}
