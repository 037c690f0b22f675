/*
 * Runs a two-screen intercity SSN verification flow: an entry page and a success result page. The
 * caller owns the SsnAuthorizationState and the handler, and the handler receives the user's edits
 * and actions. The graph reacts to the verification status in that state. Success moves to the
 * result screen. A Fail that isNotMatchedFailed recognises opens a warning bottom sheet. Any other
 * Fail goes to showErrors with a callback that resets the result. Pressing Done on the result
 * screen reports success and pops the whole flow.
 */
package app.intercity.verification

import androidx.compose.ui.Modifier
import app.animation.OutcomeStatus
import app.animation.ResultScreen
import app.animation.SSNVerificationPage
import app.compose.TapsiAnimatedNavHost
import app.navigation4.WithNavigation
import app.resources7.DrawableResources
import app.resources7.StringResources
import app.snackbar.showErrors
import feature.profile.ssn.SsnAuthorizationHandler
import feature.profile.ssn.SsnAuthorizationState
import app.state.Fail
import app.state.Success
import app.ui.theme.bottomSheet
import app.ui.theme.tapsiShapes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.activity.compose.BackHandler
import app.intercity.verification.SsnVerificationRoute.VerificationHomeRoute
import app.intercity.verification.SsnVerificationRoute.VerificationSuccessfulRoute
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import kotlinx.coroutines.launch
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import taxi.tap30.passenger.domain.entity.ShahkarErrorType
import taxi.tap30.passenger.domain.entity.ShahkarExceptionType
import taxi.tap30.passenger.domain.entity.ShahkarThrowable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.compose.composable
import androidx.compose.foundation.background

/**
 * The only local state here is the warning flag and the sheet state. Everything else comes from
 * state and is sent back through intercityEvents.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterialNavigationApi::class)
@Composable
fun IntercityVerificationNavGraph(
    modifier: Modifier = Modifier,
    onVerificationSuccess: () -> Unit,
    state: SsnAuthorizationState,
    intercityEvents: SsnAuthorizationHandler,
    onBackPressed: () -> Unit,
    onErrorDialogClose: () -> Unit
) {
    WithNavigation(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background),
    ) { navController ->
        TapsiAnimatedNavHost(
            navController = navController,
            startDestination = VerificationHomeRoute.navigationName(),
        ) {
            composable(VerificationHomeRoute.navigationName()) {
                BackHandler(enabled = false) { onBackPressed() }

                val context = LocalContext.current

                // Keyed on the whole state object, so this effect runs again each time a new state
                // arrives. It navigates whenever the status at that moment is Success.
                LaunchedEffect(key1 = state) {
                    when (state.userVerificationStatus) {
                        is Success -> {
                            navController.navigate(VerificationSuccessfulRoute.navigationName())
                        }

                        else -> Unit
                    }
                }

                // The page's callbacks go straight to the handler's methods. Its back press calls
                // intercityEvents.onBackPressed, not this function's onBackPressed parameter.
                SSNVerificationPage(
                    ssn = state.ssn,
                    isError = false,
                    registerState = state.userVerificationStatus,
                    onSsnChanged = intercityEvents::onSsnChanged,
                    onBackPressed = intercityEvents::onBackPressed,
                    onActivatePressed = intercityEvents::verifySsn,
                    onTACClicked = intercityEvents::onTACClicked,
                    titleRes = StringResources.intercity_verification,
                    phoneNumber = state.phoneNumber,
                    subtitleRes = StringResources.verification_needed_for_intercity,
                    buttonTextRes = StringResources.record_and_continue
                )

                // confirmValueChange always returns false, so the sheet refuses state changes
                // offered to that check, such as a drag. It is closed through
                // closeSsnWarningBottomSheet.
                val modalState = rememberModalBottomSheetState(
                    initialValue = ModalBottomSheetValue.Hidden,
                    skipHalfExpanded = true,
                    confirmValueChange = { false }
                )

                // Keyed on state, so the flag goes back to false for every new state object. It is
                // true only while the current state is still a not-matched failure.
                var showSsnWarning by remember(state) {
                    mutableStateOf(false)
                }

                // This check runs during composition, not inside an effect, so it is evaluated
                // again on every recomposition while the status stays Fail. A not-matched failure
                // only raises the flag. Every other failure is passed to showErrors with a reset
                // callback.
                if (state.userVerificationStatus is Fail) {
                    if (isNotMatchedFailed(state)) {
                        showSsnWarning = true
                    } else {
                        state.userVerificationStatus.showErrors {
                            intercityEvents.resetVerificationResult()
                        }
                    }
                }

                // The sheet is shown only when the flag turns true. If it drops back to false,
                // nothing is hidden here.
                LaunchedEffect(showSsnWarning) {
                    if (showSsnWarning) modalState.show()
                }

                val coroutineScope = rememberCoroutineScope()

                // Hiding is launched as a coroutine, and onErrorDialogClose is called right away
                // without waiting for the hide animation to finish. The warning button and the
                // sheet's back handler both use this lambda.
                val closeSsnWarningBottomSheet = {
                    coroutineScope.launch { modalState.hide() }
                    onErrorDialogClose()
                }
                // The content slot is empty, so this layout only contributes the sheet, which is
                // drawn over the page composed above it.
                ModalBottomSheetLayout(
                    sheetContent = {
                        SsnWarningBottomSheet(
                            onButtonClick = closeSsnWarningBottomSheet,
                            titleText = stringResource(id = StringResources.invalid_ssn),
                            bodyText = stringResource(id = StringResources.ssn_is_invalid_please_check_again),
                            iconResource = painterResource(id = DrawableResources.ic_red_warning_64)
                        )

                        BackHandler(
                            enabled = modalState.isVisible,
                            onBack = closeSsnWarningBottomSheet
                        )
                    },
                    sheetState = modalState,
                    sheetShape = tapsiShapes.bottomSheet
                ) { }
            }

            // On Done, the flow first reports success and then pops back to and including the home
            // route. This removes both screens from this host's back stack.
            composable(VerificationSuccessfulRoute.navigationName()) {
                ResultScreen(
                    status = OutcomeStatus.Successful,
                    titleText = stringResource(StringResources.successful_verification),
                    subtitleText = stringResource(StringResources.your_verification_was_successful),
                    onDoneClick = {
                        onVerificationSuccess()
                        navController.popBackStack(
                            route = VerificationHomeRoute.navigationName(),
                            inclusive = true
                        )
                    }
                )
            }
        }
    }
}

// True when the verification failed with a Shahkar SsnNotMatched error.
fun isNotMatchedFailed(state: SsnAuthorizationState): Boolean {
    // Each step uses a safe cast, and `let` passes null through. A non-Fail status, a different
    // throwable type or a non-HTTP exception type therefore ends as null. Null compared with
    // SsnNotMatched is false. Example: Fail holding a ShahkarThrowable whose ShahkarHttpException
    // error type is SsnNotMatched gives true, while any Success status gives false.
    return (state.userVerificationStatus as? Fail)?.throwble.let { throwable ->
        (throwable as? ShahkarThrowable)?.shahkarExceptionType.let { shahkarExceptionType ->
            (shahkarExceptionType as? ShahkarExceptionType.ShahkarHttpException)?.shahkarError?.shahkarErrorType == ShahkarErrorType.SsnNotMatched
        }
    }
}
