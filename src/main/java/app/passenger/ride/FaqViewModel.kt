/*
 * Keeps a FAQ badge count as a Resource in view-model state. On create it watches the user auth
 * stream, and each emission past init calls getFaqCount. That call collects menu notifications on
 * the IO dispatcher and writes each badge number as Success, or Fail if collection throws.
 */
package app.passenger.ride

import app.state.Fail
import app.state.IdleState
import app.state.Resource
import app.state.Success
import app.fenbenix.InitialStateViewModel
import auth.user.UserStatusStore2
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import menu.MenuNotificationSource

class FaqViewModel(
    private val userDataStore: UserStatusStore2,
    private val notificationDataStore: MenuNotificationSource
) :
    InitialStateViewModel<FaqViewModel.FaqState>(FaqState()) {
    data class FaqState(
        val faqCount: Resource<Int> = IdleState
    ) {}

    fun getFaqCount(): Job {
        val faqCountPromise: Job = launch {
            // Once a count has loaded, later calls return at once, so further auth emissions start
            // no new collection.
            if (currentState.faqCount is Success)
                return@launch
            withContext(ioDispatcher()) {
                // A throw anywhere in the collect ends up in onFailure, which runs back on the
                // launching context and stores Fail.
                runCatching {
                    notificationDataStore.menuNotifications().collect {
                        val count = it.faq.badgeNumber
                        applyState { currentState.copy(faqCount = Success(count)) }
                    }
                }
            }.onFailure { error ->
                applyState { currentState.copy(faqCount = Fail(error)) }
                error.printStackTrace()
            }
        }
        return faqCountPromise
    }

    fun observeUserChanges() {
        launch {
            userDataStore.getUserAuthStatusStream().collect {
                if (it.isPastInit) getFaqCount()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        observeUserChanges()
    }

}
