/*
 * Handles startup sign-in: it authenticates with the passenger token, runs the pack use case, and
 * publishes the outcome in State. A second coroutine watches the stored authentication flag and,
 * each time it reports logged in, fetches and saves the user profile. A successful authenticate
 * sets that flag to true, which links the two paths.
 */
package app.navigation

import app.authentication.AuthenticateByPassengerToken
import app.authentication.GetUserUseCase
import app.flow.CoroutineDispatcherProvider
import retrofit2.HttpException
import app.plate.model.SaveUser
import app.startup.ForceUpdateInfoMapper
import app.startup.IsUserAuthenticatedUseCase
import app.startup.EvraLorUseCase
import app.startup.UpdateAuthStateUseCase
import app.update.ForceUpdateInfo
import app.util.StateViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EvraLorViewModel(
    private val cabToken: String,
    private val authenticateByPassengerToken: AuthenticateByPassengerToken,
    private val userAuthenticationState: IsUserAuthenticatedUseCase,
    private val setUserAuthenticationState: UpdateAuthStateUseCase,
    private val evraLorUseCase: EvraLorUseCase,
    private val getUser: GetUserUseCase,
    private val saveUser: SaveUser,
    private val packForceUpdateChecker: ForceUpdateInfoMapper,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StateViewModel<EvraLorViewModel.State>(
    initialState = State(),
    dispatcherProvider = coroutineDispatcherProvider
) {

    data class State(
        val isPackAuthenticated: Boolean = false,
        val isPackInitialized: Boolean = false,
        val forceUpdate: ForceUpdateInfo? = null
    )

    /**
     * Both calls only launch coroutines, so sign-in and the flag watcher run concurrently.
     */
    init {
        authenticate()
        initPackWhenAuthenticated()
    }

    fun authenticate() {
        launch {
            runCatching {
                // The token sign-in finishes before the pack use case runs, and an exception from
                // either goes to onFailure.
                withContext(ioDispatcher()) {
                    authenticateByPassengerToken(cabToken)
                    evraLorUseCase()
                }
            }.onSuccess {
                setUserAuthenticationState(true)
                applyState {
                    copy(
                        isPackAuthenticated = true,
                        isPackInitialized = true
                    )
                }
            }.onFailure { error ->
                applyForceUpdate(error)
                // isPackInitialized is left as it was, so a failure never resets an earlier true
                // value.
                applyState {
                    copy(isPackAuthenticated = false)
                }
            }
        }
    }

    fun initPackWhenAuthenticated() {
        launch {
            // False values are skipped, and each true value starts a new profile fetch.
            userAuthenticationState().collect { isLoggedIn ->
                if (!isLoggedIn) return@collect
                updateUserProfile()
            }
        }
    }

    fun applyForceUpdate(error: Throwable) {
        // Only HTTP errors are mapped to force-update info, and other failures leave forceUpdate
        // unchanged.
        if (error !is HttpException) return

        applyState {
            copy(forceUpdate = packForceUpdateChecker(error))
        }
    }

    fun updateUserProfile() {
        launch {
            // Errors from fetching or saving are caught and dropped, and State is never updated
            // here.
            runCatching {
                withContext(ioDispatcher()) {
                    val user = getUser()
                    saveUser(user)
                }
            }
        }
    }
}
