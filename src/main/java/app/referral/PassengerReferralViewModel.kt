/*
 * Holds the referral screen state: on create it starts collecting referral updates from the
 * repository and loads the saved user once on the IO dispatcher. Each source writes only its own
 * field of State through applyState, and copying keeps the other field unchanged.
 */
package app.referral

import repository.ReferralRepository
import app.errors2.DefaultErrorParser
import app.flow.CoroutineDispatcherProvider
import app.session.LoadSavedUserUseCase
import app.state.Fail
import app.state.IdleState
import app.state.Resource
import app.state.Success
import app.fenbenix.InitialStateViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taxi.tap30.passenger.datastore.Referral

class PassengerReferralViewModel(
    private val referralDataStore: ReferralRepository,
    private val loadSavedUser: LoadSavedUserUseCase,
    private val errorParser: DefaultErrorParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : InitialStateViewModel<PassengerReferralViewModel.State>(
    initialState = State(),
    dispatcherProvider = coroutineDispatcherProvider
) {

    fun getUser() {
        launch {
            val result = withContext(ioDispatcher()) {
                // runCatching turns an exception from execute into a failed Result, so fold below
                // picks the branch.
                runCatching { loadSavedUser.execute() }
            }
            result.fold(
                onSuccess = {
                    applyState { state ->
                        state.copy(referralCode = Success(it.referralCode.orEmpty()))
                    }
                },
                onFailure = {
                    it.printStackTrace()
                    applyState { state -> state.copy(referralCode = Fail(it, errorParser.parse(it))) }
                }
            )
        }
    }

    fun observeReferralDataStore() {
        launch {
            // collect suspends for as long as the flow emits; each emission replaces referral.
            referralDataStore.observeReferral().collect {
                applyState { state ->
                    state.copy(referral = Success(it))
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Both calls launch their own coroutine, so the user load does not wait for the endless
        // collection.
        observeReferralDataStore()
        getUser()
    }

    /**
     * Both fields stay IdleState until their first result arrives.
     */
    data class State(
        val referralCode: Resource<String> = IdleState,
        val referral: Resource<Referral> = IdleState
    )
}
