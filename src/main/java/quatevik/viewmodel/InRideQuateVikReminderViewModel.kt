/*
 * Keeps screen state made of a mapped reminder list and a message string, fed by the ride flow and
 * the reminder database change flow. onCreate starts both observers and makes a first message
 * attempt. Each non-null ride is stored in currentRide and triggers a reminder reload and another
 * message attempt. Database changes refresh the list only once a ride with a status is known.
 */
package quatevik.viewmodel

import app.flow.CoroutineDispatcherProvider
import app.state.IdleState
import app.state.Resource
import app.state.Success
import app.fenbenix.InitialStateViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import ride.QuateVikFetcher
import ridestate.GetRideUseCase
import quatevik.domain.GetQuateVikRemindersUseCase
import quatevik.domain.ObserveQuateVikReminderChanges
import taxi.tap30.passenger.domain.entity.OnDbChanges
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.QuateVik
import taxi.tap30.passenger.domain.entity.QuateVikReminder

class InRideQuateVikReminderViewModel(
    private val onQuateVikReminderDbChanges: ObserveQuateVikReminderChanges,
    private val getQuateVikReminders: GetQuateVikRemindersUseCase,
    private val getQuateVik: QuateVikFetcher,
    private val getRideUseCase: GetRideUseCase,
    private val quateVikReminderMapper: CalendarClock,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : InitialStateViewModel<InRideQuateVikReminderViewModel.State>(
    State(),
    coroutineDispatcherProvider
) {

    /**
     * Holds the last non-null ride seen by RideCollector. It stays null until the ride flow emits
     * one, and it gates the message and database-driven updates.
     */
    private var currentRide: Ride? = null

    fun loadQuateVikReminders() {
        launch {
            // The runCatching result is returned out of withContext, so onSuccess and onFailure
            // run after leaving the IO dispatcher. Failures are only printed and leave state
            // unchanged.
            withContext(ioDispatcher()) {
                runCatching {
                    getQuateVikReminders.getAll().mapReminders()
                }
            }.onSuccess { reminders ->
                applyState { copy(quateVikReminders = Success(reminders)) }
            }.onFailure { throwable ->
                throwable.printStackTrace()
            }
        }
    }

    fun listenToRideChanges() {
        launch {
            withContext(ioDispatcher()) {
                runCatching {
                    // Collection lasts until the flow completes or throws, and any exception is
                    // swallowed by runCatching without being reported.
                    getRideUseCase.getRide().collect(RideCollector())
                }
            }
        }
    }

    fun observeQuateVikReminder() {
        launch {
            withContext(ioDispatcher()) {
                onQuateVikReminderDbChanges.flow()
                    .collect(DbChangesCollector())
            }
        }
    }

    fun List<QuateVikReminder>.mapReminders() =
        quateVikReminderMapper.map(this)

    fun updateQuateVikMessage() {
        // Once a message has succeeded it is never rebuilt, so later rides do not change it.
        if (currentState.quateVikMessage is Success<*>) {
            return
        }

        launch {
            withContext(ioDispatcher()) {
                runCatching { getQuateVik.getQuateVik() }
            }.onSuccess { quateVik: QuateVik? ->
                if (quateVik != null) {
                    // With no ride yet, the fetched value is dropped and the next ride emission
                    // retries. The message joins text, url and ride code with no separator: text
                    // "A", url "B" and code "C" give "ABC".
                    currentRide?.let { ride ->
                        applyState { copy(quateVikMessage = Success(quateVik.text + quateVik.url + ride.code)) }
                    }
                }
            }.onFailure { throwable ->
                throwable.printStackTrace()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        observeQuateVikReminder()
        listenToRideChanges()
        // This may run before the ride flow has emitted. If currentRide is still null nothing is
        // set, and RideCollector calls it again.
        updateQuateVikMessage()
    }

    /**
     * Both fields start as IdleState and only ever move to Success, so failures never appear in
     * state.
     */
    data class State(
        val quateVikReminders: Resource<List<QuateVikReminder>> = IdleState,
        val quateVikMessage: Resource<String> = IdleState
    )

    private inner class RideCollector : FlowCollector<Ride?> {

        override suspend fun emit(value: Ride?) {
            // Null rides are ignored, so currentRide keeps the previous ride.
            value?.let {
                currentRide = value
                loadQuateVikReminders()
                updateQuateVikMessage()
            }
        }
    }

    private inner class DbChangesCollector : FlowCollector<OnDbChanges> {

        override suspend fun emit(value: OnDbChanges) {
            // emit runs inside the IO context set up by observeQuateVikReminder, hence the switch
            // to uiDispatcher before applyState. A failed read is silently ignored.
            runCatching {
                getQuateVikReminders.getAll().mapReminders()
            }.onSuccess { reminders ->
                currentRide?.let { ride ->
                    if (ride.status != null) {
                        withContext(uiDispatcher()) {
                            applyState { copy(quateVikReminders = Success(reminders)) }
                        }
                    }
                }
            }
        }
    }
}
