/*
 * Holds the state of a BNPL registration screen and updates it from background collectors and user
 * actions. The constructor seeds phoneNumber from the profile. Then init starts three coroutines
 * on the IO dispatcher, each writing its own field through applyState. ssnUpdated stores typed
 * input, registerClicked sends the stored ssn and moves registerState through Loading to Success
 * or Fail, and clearedState resets it.
 */
package bnpl.registration.viewmodel

import wallet.RegistrationCreditInfo
import bnpl.GetProviderConfig
import bnpl.RegisterBnplUseCase
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import profile.GetUserProfileUseCase
import app.errors2.DefaultErrorParser
import app.flow.CoroutineDispatcherProvider
import app.state.Loading
import app.state.Fail
import app.state.IdleState
import app.state.Resource
import app.state.Success
import taxi.tap30.api.Hint
import taxi.tap30.passenger.domain.entity.ProviderInfo
import taxi.tap30.passenger.domain.entity.TimeEpoch
import app.fenbenix.InitialStateViewModel
import app.animation.digitsOnly
import education.AnalyticsTracker

/**
 * The initial State is built before init runs, with phoneNumber set to the profile number reduced
 * to digits, or empty when the profile has none.
 */
class BNPLRegistrationViewModel constructor(
 val educationDismissed: Boolean,
 private val getBNPLEducation: AnalyticsTracker,
 private val userProfile: GetUserProfileUseCase,
 private val registerBNPL: RegisterBnplUseCase,
 private val getProviderConfig: GetProviderConfig,
 private val errorParser: DefaultErrorParser,
 coroutineDispatcherProvider: CoroutineDispatcherProvider
) : InitialStateViewModel<BNPLRegistrationViewModel.State>(
 BNPLRegistrationViewModel.State(phoneNumber = userProfile().phoneNumber?.digitsOnly() ?: ""),
 coroutineDispatcherProvider
) {

    init {
        observeOnBoardingData()
        observeProfileData()
        observeProviderConfig()
    }

    /**
     * Resets only registerState, so education, ssn, phoneNumber and providerConfig keep their
     * values.
     */
    fun clearedState() = applyState { it.copy(registerState = IdleState) }

    private fun observeOnBoardingData() {
        launch {
            withContext(ioDispatcher()) {
                getBNPLEducation.execute(Hint.registrationEducationKey)
                    .filterNotNull()
                    .collect {
                        // Checked on each emission, so when educationDismissed is true hints are
                        // still collected but education stays IdleState.
                        if (!educationDismissed) {
                            applyState { s -> s.copy(education = Success(it)) }
                        }
                    }
            }
        }
    }

    /**
     * Reads the profile once, with no collecting, and overwrites phoneNumber using the same
     * digits-only rule as the constructor.
     */
    private fun observeProfileData() {
        launch {
            withContext(ioDispatcher()) {
                applyState {
                    it.copy(phoneNumber = userProfile().phoneNumber?.digitsOnly() ?: "")
                }
            }
        }
    }

    private fun observeProviderConfig() {
        launch {
            withContext(ioDispatcher()) {
                getProviderConfig()
                    .collect {
                        // Each emission replaces providerConfig whole.
                        applyState { s -> s.copy(providerConfig = it) }
                    }
            }
        }
    }

    fun registerClicked() {
        // registerState goes to Loading before the request, then to Success or Fail.
        applyState { it.copy(registerState = Loading) }
        launch {
            withContext(ioDispatcher()) {
                kotlin.runCatching {
                    // ssn is read from currentState when this block runs, not when the click
                    // happened.
                    registerBNPL.execute(currentState.ssn)
                }.onSuccess {
                    // dueDate is wrapped in TimeEpoch only when present, else null, and the
                    // contract threshold becomes balance.
                    applyState { s ->
                        s.copy(
                            registerState = Success(
                                RegistrationCreditInfo(
                                    dueDate = it.contract!!.dueDate?.let { TimeEpoch(it) },
                                    balance = it.contract!!.threshold
                                )
                            )
                        )
                    }
                }.exceptionOrNull()?.let { exp ->
                    applyState {
                        // Keeps the raw exception alongside errorParser's parsed form of it.
                        it.copy(
                            registerState = Fail(
                                exp,
                                errorParser.parse(exp)
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Stored as typed; unlike phoneNumber, no digit filtering is applied.
     */
    fun ssnUpdated(ssn: String) {
        applyState { it.copy( ssn =  ssn) }
    }

    /**
     * phoneNumber has no default, so every State must be built with one.
     */
    data class State(
        val education: Resource<Hint.FeatureEducationHint> = IdleState,
        val ssn : String = "",
        val phoneNumber: String,
        val providerConfig: ProviderInfo? = null,
        val registerState: Resource<RegistrationCreditInfo> = IdleState
    )

    /**
     * Returns a fixed string that depends on neither the state nor providerConfig.
     */
    fun getTACLink() : String {
        return "https://company.example/terms/bnpl"
    }

}
