/*
 * Holds the state for a screen where the user enters and verifies an SSN. On creation it loads the
 * profile phone number into state. updateSsn edits the entered value, and verifySsn submits the
 * value held in state at that moment, storing Loading, then Success or a Fail with the mapped
 * Shahkar error. shouldShowWarningBottomSheet reads that stored result.
 */
package feature.profile.ssn

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.animation.digitsOnly
import app.flow.CoroutineDispatcherProvider
import app.state.Loading
import app.state.Fail
import app.state.IdleState
import app.state.Success
import app.fenbenix.InitialStateViewModel
import taxi.tap30.passenger.domain.entity.ShahkarErrorType
import taxi.tap30.passenger.domain.entity.ShahkarExceptionType
import taxi.tap30.passenger.domain.entity.ShahkarThrowable
import profile.GetUserProfileUseCase
import taxi.tap30.passenger.domain.usecase.VerifySsnUseCase

class SsnAuthorizationViewModel(
    private val getUserProfile: GetUserProfileUseCase,
    private val verifySsnUseCase: VerifySsnUseCase,
    private val shahkarExceptionParser: ShahkarErrorMapper,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : InitialStateViewModel<SsnAuthorizationState>(SsnAuthorizationState(), coroutineDispatcherProvider) {

    init {
        observeProfileData()
    }

    fun observeProfileData() {
        launch {
            withContext(ioDispatcher()) {
                applyState {
                    // A profile without a phone number stores an empty string rather than null.
                    copy(phoneNumber = getUserProfile().phoneNumber ?: "")
                }
            }
        }
    }

    fun resetVerificationResult() {
        applyState {
            // Returning to IdleState also makes shouldShowWarningBottomSheet return false until
            // the next failure.
            copy(userVerificationStatus = IdleState)
        }
    }

    fun shouldShowWarningBottomSheet(): Boolean {
        // Each safe cast yields null on mismatch, and null never equals SsnNotMatched, so any
        // other status, throwable or exception type gives false.
        val shahkarExceptionType =
            ((currentState.userVerificationStatus as? Fail<Unit>)?.throwble as? ShahkarThrowable)?.shahkarExceptionType
        return (shahkarExceptionType as? ShahkarExceptionType.ShahkarHttpException)?.shahkarError?.shahkarErrorType ==
            ShahkarErrorType.SsnNotMatched
    }

    fun updateSsn(ssn: String) {
        // The length check runs on the raw input before digitsOnly, so an 11-character paste is
        // dropped whole and the previous ssn stays in state.
        if (ssn.length <= 10)
            applyState {
                copy(ssn = ssn.digitsOnly())
            }
    }

    fun verifySsn() {
        // Loading marks the request as in flight before the coroutine starts.
        applyState {
            copy(userVerificationStatus = Loading)
        }
        launch {
            withContext(ioDispatcher()) {
                runCatching {
                    // The ssn is read from state when the IO block runs, not when verifySsn is
                    // called.
                    verifySsnUseCase.execute(currentState.ssn)
                }.onSuccess {
                    applyState {
                        copy(userVerificationStatus = Success(Unit))
                    }
                }.onFailure { th ->
                    val shahkarExceptionType = shahkarExceptionParser.execute(th)
                    val shahkarThrowable = ShahkarThrowable(
                        shahkarExceptionType = shahkarExceptionType
                    )
                    applyState {
                        copy(
                            userVerificationStatus = Fail(
                                throwble = shahkarThrowable,
                                title = shahkarThrowable.shahkarExceptionType.message
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * A getter with no backing field, returning the same constant string on each read.
     */
    val TACLink: String
        get() = "https://company.example/terms/intercity"
}
