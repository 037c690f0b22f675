/*
 * Keeps one State that merges the latest credit status with the latest non-null user. init starts
 * one collector for each stream, and each update copies in only its own field.
 */
package app.credit.ui

import app.flow.CoroutineDispatcherProvider
import app.plate.model.CreditLoadState
import app.plate.model.ObserveCreditUseCase
import app.plate.model.SessionCacheUseCase
import app.plate.model.User2
import app.util.StateViewModel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class TopBarAndMenuViewModel(
    private val observeCredit: ObserveCreditUseCase,
    private val observeUser: SessionCacheUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StateViewModel<TopBarAndMenuViewModel.State>(State(), coroutineDispatcherProvider) {

    init {
        observeCreditState()
        getUserProfile()
    }

    fun getUserProfile() {
        launch {
            // Null users are dropped, so a user that has been set stays until a non-null
            // replacement arrives.
            observeUser.userFlow.filterNotNull().collect { user -> applyState { copy(user = user) } }
        }
    }

    fun observeCreditState() {
        launch {
            observeCredit.creditStatusFlow.collect { credit -> applyState { copy(credit = credit) } }
        }
    }

    /**
     * credit starts as Failed and user as null until each flow first emits.
     */
    data class State(
        val credit: CreditLoadState = CreditLoadState.Failed,
        val user: User2 ? = null
    )
}
