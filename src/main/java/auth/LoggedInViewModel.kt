/*
 * Holds screen state combining the user's status and the next auth navigation step, seeded
 * synchronously at construction and then kept current from the status stream once onCreate runs. A
 * second collector on the same stream runs the logout use case each time Connecting is emitted,
 * and callers can overwrite the destination through setDestination.
 */
package auth

import app.appcontext.NextStepProvider
import app.viewmodel.BaseStatefulViewModel
import app.flow.CoroutineDispatcherProvider
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.session.LogoutUseCase
import app.state.Resource
import app.state.Success
import taxi.tap30.core.usecase.AuthNavigationDestination
import taxi.tap30.core.usecase.UserStatus
import auth.user.UserStatusStore2

class LoggedInViewModel(
    private val getAuthNavigationDestination: NextStepProvider,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val userDataStore: UserStatusStore2,
    private val deleteAccount: LogoutUseCase,
) : BaseStatefulViewModel<LoggedInViewModel.State>(
    initialState =
        State(
            userStatus = Success(userDataStore.currentUserStatus),
            authNavigationDestination = getAuthNavigationDestination.getNextStep(),
        ),
    coroutineDispatcherProvider = coroutineDispatcherProvider,
) {
    override fun onCreate() {
        super.onCreate()
        launch {
            withContext(ioDispatcher()) {
                // Each emitted status is wrapped in Success and replaces only the status field;
                // collect does not return while the stream stays open, so this coroutine runs
                // until its scope ends.
                userDataStore.userAuthStatusStream.collect {
                    applyState { oldState ->
                        oldState.copy(userStatus = Success(it))
                    }
                }
            }
        }
        // Runs the account use case whenever the stream reports this status; failures are only logged.
        launch {
            withContext(ioDispatcher()) {
                // An exception from the use case ends this whole collection, so later Connecting
                // emissions get no response.
                runCatching {
                    userDataStore.userAuthStatusStream.filter {
                        it == UserStatus.Connecting
                    }.collect {
                        deleteAccount.execute()
                    }
                }
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    /**
     * Leaves userStatus as it is; only the destination changes.
     */
    fun setDestination(authNavigationDestination: AuthNavigationDestination) = applyState { oldState ->
        oldState.copy(authNavigationDestination = authNavigationDestination)
    }

    data class State(
        val userStatus: Resource<UserStatus>,
        val authNavigationDestination: AuthNavigationDestination,
    )
}
