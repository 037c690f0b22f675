/*
 * Emits the app-config reminder whose key matches the reminder key in the payment setting's
 * recharge contract, recomputed when either source changes, and null when either side lacks it.
 */
package bnpl

import app.config.AppConfigRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import payment.PaymentManager
import taxi.tap30.passenger.domain.entity.Reminder

class ReminderInfoFlowUseCase(
    private val appConfigDataStore: AppConfigRepository,
    private val creditDataStore: PaymentManager
) {

    fun execute(): Flow<Reminder?> = appConfigDataStore.appConfigFlow().combine(
        creditDataStore.getPaymentSettingFlow().filterNotNull()
    ) { appConfig, paymentSetting ->
        paymentSetting.bnplInfo.contract?.recharge?.reminder?.let {
            // On duplicate keys the first match wins.
            appConfig.bnplConfig?.reminders?.firstOrNull { reminder -> reminder.key == it }
        }
    }
}
