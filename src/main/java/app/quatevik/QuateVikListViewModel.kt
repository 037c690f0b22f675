/*
 * Holds the screen state and actions for a list of reminders that each pair a name with a phone
 * number and a flag. Adds, deletes and updates go to the reminder use case or DAO on the IO
 * dispatcher. Only adds report their outcome, through a one-off event. The list itself lives in
 * State and is reloaded on creation and again on each emission of the change flow.
 */
package app.quatevik

import android.content.res.Resources
import androidx.lifecycle.LiveData
import app.errors2.RowExistsException
import app.flow.CoroutineDispatcherProvider
import app.state.Fail
import app.state.IdleState
import app.state.Resource
import app.state.Success
import app.fenbenix.InitialStateViewModel
import passenger.api.QuateVikReminderDao
import quatevik.reminder.AddQuateVikReminder
import sms.SingleLiveEvent
import taxi.tap30.passenger.domain.entity.QuateVikReminder
import taxi.tapsi.passengers.R
import quatevik.domain.GetQuateVikRemindersUseCase
import quatevik.domain.ObserveQuateVikReminderChanges
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class QuateVikListViewModel constructor(
    private val quateVikReminderRepository: QuateVikReminderDao,
    private val addQuateVikReminder: AddQuateVikReminder,
    private val getQuateVikReminders: GetQuateVikRemindersUseCase,
    private val onQuateVikReminderDbChanges: ObserveQuateVikReminderChanges,
    private val resources: Resources,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : InitialStateViewModel<QuateVikListViewModel.State>(
    initialState = State(),
    dispatcherProvider = coroutineDispatcherProvider
) {


    /**
     * Carries only the outcome of addQuateVikItem; the list in State is refreshed separately.
     */
    private val addQuateVikReminderEvent = SingleLiveEvent<Resource<Unit>>()

    fun addQuateVikItem(name: String, number: String, remindWhenDestinationIsRequested: Boolean) {
        // The whole number must start with 09, or with +98 followed by an optional dash or space
        // and then 9. For example "+98-912…" passes while "912…" fails, and a failure returns
        // before any database work.
        if (!Regex("(09|\\+98(-| )?9).*").matches(number)) {
            addQuateVikReminderEvent.value = Fail(Exception(), resources.getString(R.string.number_is_not_valid))
            return
        }
        launch {
            // Both callbacks below run after withContext returns, in the launching coroutine
            // rather than on the IO dispatcher.
            withContext(ioDispatcher()) {
                runCatching {
                    addQuateVikReminder.addQuateVikReminder(
                        QuateVikReminder(null, number, name, remindWhenDestinationIsRequested)
                    )
                    // Yields Result<Unit>, so success can be posted as Success(Unit).
                    Unit
                }
            }.onFailure {
                it.printStackTrace()
                // A duplicate row gets a specific message, while any other error is posted without
                // one.
                if (it is RowExistsException)
                    addQuateVikReminderEvent.value = Fail(
                        it,
                        resources.getString(R.string.shareridereminder_exist)
                    )
                else
                    addQuateVikReminderEvent.value = Fail(it)
            }.onSuccess {
                addQuateVikReminderEvent.value = Success(Unit)
            }
        }
    }

    fun addQuateVikReminderLiveData(): LiveData<Resource<Unit>> {
        return addQuateVikReminderEvent
    }

    /**
     * Failures are only printed: the caller gets no event and State is left unchanged.
     */
    fun deleteQuateVikItem(quateVikId: Int) {
        launch {
            withContext(ioDispatcher()) {
                runCatching {
                    quateVikReminderRepository.deleteQuateVikReminder(quateVikId)
                    Unit
                }
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    fun updateQuateVikItem(quateVikId: Int, remindWhenDestinationIsRequested: Boolean) {
        launch {
            withContext(ioDispatcher()) {
                runCatching {
                    quateVikReminderRepository.updateQuateVikReminder(quateVikId, remindWhenDestinationIsRequested)
                    Unit
                }
            }.onFailure {
                it.printStackTrace()
            }
        }
    }



    /**
     * Sets the list to Success or Fail; until the first call finishes it stays IdleState.
     */
    fun loadQuateVikReminders() {
        launch {
            withContext(ioDispatcher()) {
                runCatching {
                    getQuateVikReminders.getAll()
                }
            }.onSuccess { quateVikReminders ->
                applyState {
                    copy(
                        quateVikReminderList = Success(quateVikReminders)
                    )
                }
            }.onFailure { throwable ->
                applyState {
                    copy(
                        quateVikReminderList = Fail(throwable)
                    )
                }
                throwable.printStackTrace()
            }
        }
    }

    // Reloads the reminder list whenever the reminder table changes.
    fun listenToDbChanges() {
        launch {
            withContext(ioDispatcher()) {
                // Collecting suspends for the flow's lifetime, and each emission starts a separate
                // load coroutine.
                onQuateVikReminderDbChanges.flow().collect {
                    loadQuateVikReminders()
                }
            }
        }
    }


    override fun onCreate() {
        super.onCreate()
        loadQuateVikReminders()
        listenToDbChanges()
    }


    data class State(
        val quateVikReminderList: Resource<List<QuateVikReminder>?> = IdleState,
    )
}
