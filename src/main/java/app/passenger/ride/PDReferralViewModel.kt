/*
 * Loads the passenger's referral info into observable state once the user is past initialisation.
 * onCreate starts watching the auth status stream, and each qualifying status calls getPDReferral,
 * which fetches on the IO dispatcher and stores Fail or Success.
 */
package app.passenger.ride

import app.referral2.PassengerReferralInfoProvider
import app.state.Fail
import app.state.IdleState
import app.state.Resource
import app.state.Success
import app.fenbenix.InitialStateViewModel
import auth.user.UserStatusStore2
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taxi.tap30.passenger.domain.entity.PassengerReferralInfo

class PDReferralViewModel(
    private val getPDReferralInfo: PassengerReferralInfoProvider,
    private val userDataStore: UserStatusStore2
) : InitialStateViewModel<PDReferralViewModel.PDReferralState>(PDReferralState()) {

    data class PDReferralState(
        val pdReferral: Resource<PassengerReferralInfo> = IdleState
    )

    fun getPDReferral() = launch {
        /**
         * Skips refetching once a Success is held, while an Idle or Fail state lets the next
         * status retry.
         */
        if (currentState.pdReferral is Success) {
            return@launch
        }

        withContext(ioDispatcher()) {
            // runCatching turns any thrown error into a Result, so it lands in state instead of
            // escaping the coroutine.
            runCatching { getPDReferralInfo.execute() }
        }.onFailure { throwable ->
            applyState { currentState.copy(pdReferral = Fail(throwable)) }
            throwable.printStackTrace()
        }.onSuccess { info ->
            applyState { currentState.copy(pdReferral = Success(info)) }
        }
    }

    fun observeUserChanges() {
        launch {
            userDataStore.getUserAuthStatusStream().collect { status ->
                if (status.isPastInit) {
                    getPDReferral()
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        observeUserChanges()
    }
}
