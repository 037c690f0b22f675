/*
 * Shows a prebook reminder in the view state. It watches menu notifications, and when the
 * prebooking entry has a time and a positive badge count, it waits until two hours before that
 * time and then sets the reminder; otherwise it clears the reminder. Observation starts in init
 * and runs on the IO dispatcher, and each new notification value replaces any wait still pending.
 */
package prebook.reminder

import app.flow.CoroutineDispatcherProvider
import app.viewmodel.BaseStatefulViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import menu.MenuNotificationSource
import prebook.usecase.GetPrebookNotifyRemainingTime
import taxi.tap30.passenger.datastore.menu.MenuNotifications
import taxi.tap30.passenger.domain.entity.TimeEpoch

class PrebookReminderViewModel(
    private val getPrebookNotifyRemainingTime: GetPrebookNotifyRemainingTime,
    private val notificationDataStore: MenuNotificationSource,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : BaseStatefulViewModel<PrebookReminderViewModel.State>(
    initialState = State(),
    coroutineDispatcherProvider = coroutineDispatcherProvider,
    false
) {
    
    init {
        observePrebookChanges()
    }

    private fun observePrebookChanges() {
        launch {
            withContext(ioDispatcher()) {
                runCatching {
                    // flatMapLatest cancels a pending delay when a newer notification value
                    // arrives, so only the latest prebooking can set the reminder. runCatching
                    // swallows any failure from the source or the use case, which ends observation
                    // without changing the state.
                    notificationDataStore.menuNotifications()
                        .flatMapLatest { menuNotifications ->
                            menuNotifications.prebooking.time?.takeIf { menuNotifications.prebooking.badgeNumber > 0 }
                                ?.let { timeEpoch ->
                                    flow<MenuNotifications.PrebookingNotifications?> {
                                        val millis = getPrebookNotifyRemainingTime.execute(timeEpoch)
                                        // Start showing reminder 2 hours before(7200000), do not suspend if already remaining 2 hours
                                        val startShowingReminderDelay = (millis - 7_200_000).coerceAtLeast(0)
                                        // With 3 hours remaining (10,800,000 ms) the wait is
                                        // 3,600,000 ms. With 1 hour remaining the wait is 0, so
                                        // the reminder is emitted at once.
                                        if (startShowingReminderDelay > 0) {
                                            delay(startShowingReminderDelay)
                                        }
                                        emit(menuNotifications.prebooking)
                                    }
                                }
                                ?: flowOf(null)
                        }
                        .collect { prebooking ->
                            prebooking?.time?.takeIf { prebooking.badgeNumber > 0 }
                                ?.let { time ->
                                    applyState {
                                        copy(reminder = PrebookReminder(time = time))
                                    }
                                }
                                ?: applyState {
                                    // This runs on the null emission, which is sent at once when
                                    // the prebooking has no time or a non-positive badge count,
                                    // and it clears any reminder shown.
                                    copy(reminder = null)
                                }
                        }
                }
            }
        }

    }
    
    /**
     * reminder stays null until a reminder should be shown.
     */
    data class State(val reminder: PrebookReminder? = null)

    data class PrebookReminder(val time: TimeEpoch)
}
