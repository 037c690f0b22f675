/*
 * Turns the stored referral into screen state: the state starts idle, and once created the view
 * model collects the repository's referral stream, wrapping each emitted value in Success.
 */
package app.cyrorio

import app.flow.CoroutineDispatcherProvider
import kotlinx.coroutines.launch
import repository.ReferralRepository
import app.state.IdleState
import app.state.Resource
import app.state.Success
import taxi.tap30.passenger.datastore.Referral
import app.fenbenix.InitialStateViewModel

class CyroRioViewModel(
    private val referralDataStore: ReferralRepository,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : InitialStateViewModel<CyroRioViewModel.State>(CyroRioViewModel.State(), coroutineDispatcherProvider) {

    override fun onCreate() {
        super.onCreate()
        launch {
            referralDataStore.observeReferral().collect { referral ->
                applyState { currentState.copy(referral = Success(referral)) }
            }
        }
    }

    /**
     * Referral stays IdleState until the first emission arrives, and this code never sets an error
     * or loading state.
     */
    data class State(
        val referral: Resource<Referral> = IdleState,
    )
}
