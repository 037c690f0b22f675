/*
 * Combines the latest payment setting with the latest app config and emits the configured
 * full-page reminder whose key matches the recharge contract's reminder key. It re-evaluates
 * whenever either source emits.
 */
package app.ride.request

import app.config.AppConfigRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import payment.PaymentManager
import taxi.tap30.passenger.domain.entity.FullPageReminderType
import taxi.tap30.passenger.domain.entity.FullReminder

class GetBNPLBlockerReminder(
    private val creditDataStore: PaymentManager,
    private val appConfigDataStore: AppConfigRepository
) {
    fun execute(): Flow<FullReminder?> = creditDataStore.paymentSettingFlow.combine(
        appConfigDataStore.appConfigFlow()
    ) { paymentSetting, appConfig ->
        val blockReminder =
            paymentSetting?.bnplInfo?.contract?.recharge?.fullPageReminder

        // Only reminders keyed as a full-page reminder or a full-page block are kept. A missing
        // config list gives null.
        val fullReminders =
            appConfig.bnplConfig?.fullReminders?.filter { reminder ->
                listOf(
                    FullPageReminderType.FullPageReminder,
                    FullPageReminderType.FullPageBlock
                )
                    .contains(reminder.key)
            }

        // A null contract key never matches, because every kept key is one of the two types. On
        // duplicate keys the first entry wins.
        fullReminders?.firstOrNull { it.key == blockReminder }
    }
}
