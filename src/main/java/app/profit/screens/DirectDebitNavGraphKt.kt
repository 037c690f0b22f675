/*
 * Builds a nested direct-debit registration flow inside the single destination `rootName`. The
 * page order is introduction, then phone-number entry, then either the code-confirmation screen or
 * the payment graph. The outer `directDebitRegistrationViewModel` state (`value`) supplies the
 * phone number, SSN, field errors and step count to the inner pages. Each inner page also gets its
 * own view models from Koin. Moves between pages come from button callbacks and from the
 * `NextStep` held in the phone-number view model's `needsConfirmation` data. The payment
 * destinations are added by `paymentNavGraph`, which gets the same controller, view models and
 * completion callbacks.
 */
package app.profit.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.navigation.NavGraphBuilder
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import directdebit.DirectDebitScreenNames.directDebitRegistrationPhoneNumberScreen
import app.compose.TapsiAnimatedNavHost
import app.compose.logOnce
import app.navigation4.LocalNavigation
import app.navigation4.WithNavigation
import app.compose.state
import app.directdebit.introduction.DirectDebitIntroductionPage
import app.directdebit.nav.DirectDebitNavigator
import app.directdebit.nav.DirectDebitRoute
import app.directdebit3.DirectDebitConfirmationViewModel
import app.directdebit3.DirectDebitPhoneNumberConfirmationPage
import phone.PhoneNumber
import app.snackbar.showErrors
import app.state.Loading
import app.state.stable
import app.credit2.openUrl
import directdebit.registration.DirectDebitPhoneNumberRegistrationPage
import directdebit.registration.DirectDebitPhoneNumberViewModel
import directdebit.registration.DirectDebitPhoneNumberViewModel.NextStep
import directdebit4.DirectDebitRegistrationViewModel
import feature.directdebit.contract.ContractViewModel
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf

/**
 * Returns the destination created by `composable(rootName)`. The callbacks are not called here;
 * they are handed unchanged to the inner pages, so field edits, error clearing, completion and
 * popping are handled by the caller.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
fun NavGraphBuilder.registerNavGraph(
    rootName: String,
    directDebitRegistrationViewModel: DirectDebitRegistrationViewModel,
    contractViewModel: ContractViewModel,
    nextNavigationStep: DirectDebitNavigator,
    onPhoneNumberChanged: (String) -> Unit,
    onSsnChanged: (String) -> Unit,
    onErrorsCleared: () -> Unit,
    onRegistrationCompleted: () -> Unit,
    onPopped: () -> Unit,
) = composable(rootName) {
    // This is read again on each recomposition of the outer destination. The lambdas below capture
    // it, so they use the phone number and SSN from the latest composition.
    val value = state(directDebitRegistrationViewModel).value
    WithNavigation { controller ->
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            val context = LocalContext.current
            // Binds the current `context` into a plain string callback so that `paymentNavGraph`
            // can open links without needing an Android context.
            val onOpenUrl: (String) -> Unit = { url ->
                openUrl(context, url)
            }
            // Entering `rootName` always shows the introduction page first, because it is the
            // start destination.
            TapsiAnimatedNavHost(
                navController = LocalNavigation.current,
                startDestination = DirectDebitRoute.RegistrationRoute.IntroductionRoute.navigationName(),
            ) {
                composable(DirectDebitRoute.RegistrationRoute.IntroductionRoute.navigationName()) {
                    // Submitting pushes the phone-number page on top of the introduction, so going
                    // back returns to the introduction.
                    DirectDebitIntroductionPage(
                        onSubmit = {
                            controller.navigate(DirectDebitRoute.RegistrationRoute.PhoneNumberRegistrationRoute.navigationName())
                        },
                        onPopped = onPopped,
                    )
                }
                composable(DirectDebitRoute.RegistrationRoute.PhoneNumberRegistrationRoute.navigationName()) {
                    logOnce(directDebitRegistrationPhoneNumberScreen)
                    val directDebitViewModel: DirectDebitPhoneNumberViewModel = getViewModel()
                    val state = state(directDebitViewModel).value
                    val focusManager = LocalFocusManager.current
                    // Validation runs on the outer view model first. Focus is cleared and the
                    // phone-number view model is called only when `attemptSubmitPhoneNumber`
                    // returns true. The `!!` assertions throw if `value` still holds a null phone
                    // number or SSN at that point.
                    val onNext = {
                        val valid = directDebitRegistrationViewModel.attemptSubmitPhoneNumber()
                        if (valid) {
                            focusManager.clearFocus()
                            directDebitViewModel.submitPhoneNumber(
                                phoneNumber = value.phoneNumber!!,
                                ssn = value.ssn!!,
                            )
                        }
                    }
                    // The confirmation destination is built from the current phone number and SSN.
                    // `navigationComplete` is called after `navigate` is issued.
                    val onNextRoute = {
                        controller.navigate(
                            DirectDebitRoute.RegistrationRoute.PhoneNumberConfirmationRoute.getDestination(
                                value.phoneNumber!!,
                                value.ssn!!,
                            ),
                        )
                        directDebitViewModel.navigationComplete()
                    }
                    // Used when the submission result is `NextStep.Payment`. It skips the
                    // confirmation screen and goes straight to the payment route.
                    val onHavePaymentMethods = {
                        controller.navigate(DirectDebitRoute.RegistrationRoute.PaymentRoute.navigationName())
                        directDebitViewModel.navigationComplete()
                    }
                    // Keyed on the step value, so the effect reruns only when that value changes.
                    // For example, a change from null to `Confirmation` navigates once, and later
                    // recompositions that keep `Confirmation` do not navigate again. Null or any
                    // other value does nothing.
                    LaunchedEffect(state.needsConfirmation.data) {
                        when (state.needsConfirmation.data) {
                            NextStep.Confirmation -> onNextRoute()
                            NextStep.Payment -> onHavePaymentMethods()
                            else -> Unit
                        }
                    }
                    // When the error shown from `needsConfirmation` is dismissed, errors are
                    // cleared in both the phone-number view model and the outer flow, through
                    // `onErrorsCleared`.
                    state.needsConfirmation.showErrors {
                        directDebitViewModel.clearErrors()
                        onErrorsCleared()
                    }
                    // Inside this `with` block, the `clearErrors()` in `onErrorsAwareness`
                    // resolves to the phone-number view model, not to the outer one.
                    with(directDebitViewModel) {
                        // Loading is shown while the registration state is still `Loading`.
                        DirectDebitPhoneNumberRegistrationPage(
                            phoneNumber = stable(value.phoneNumber),
                            phoneNumberError = value.phoneNumberError,
                            onPhoneNumberChanged = onPhoneNumberChanged,
                            ssn = value.ssn,
                            ssnError = value.ssnError,
                            onSsnChanged = onSsnChanged,
                            loading = value.registrationState is Loading,
                            onNext = onNext,
                            needsConfirmation = state.needsConfirmation,
                            totalSteps = value.totalSteps,
                            onErrorsAwareness = { clearErrors() },
                        )
                    }
                }
                // Only `phoneNumber` is declared here. The body also reads `ssn` from the entry's
                // arguments, and each `!!` throws if its argument or the bundle is absent.
                composable(
                    DirectDebitRoute.RegistrationRoute.PhoneNumberConfirmationRoute.navigationName(),
                    arguments = listOf(
                        navArgument("phoneNumber") {
                            type = NavType.StringType
                        },
                    ),
                ) {
                    // The raw string is wrapped as `PhoneNumber` for the view model parameters.
                    // `.value` turns it back into a string for the page and for resubmission.
                    val phoneNumber = PhoneNumber(it.arguments!!.getString("phoneNumber")!!)
                    val ssn = it.arguments!!.getString("ssn")!!
                    // Koin's `parametersOf` passes the phone number and SSN, in that order, to the
                    // confirmation view model's definition.
                    val directDebitRegistrationConfirmationViewModel: DirectDebitConfirmationViewModel =
                        getViewModel(
                            parameters = {
                                parametersOf(phoneNumber, ssn)
                            },
                        )
                    // Fetched here so that Retry can resubmit the number, and so that its state
                    // can be passed to the page as `registrationState`.
                    val directDebitViewModel: DirectDebitPhoneNumberViewModel = getViewModel()
                    val directDebitVM = state(directDebitRegistrationConfirmationViewModel).value
                    // Not remembered: a new requester is created on every recomposition
                    val focusRequester = FocusRequester()
                    // Dismissing a confirmation error clears it only in the confirmation view
                    // model. The outer flow's errors are left as they are.
                    directDebitVM.confirmationState.showErrors {
                        directDebitRegistrationConfirmationViewModel.clearErrors()
                    }
                    val focusManager = LocalFocusManager.current
                    val keyboardController = LocalSoftwareKeyboardController.current
                    val onCodeChanged: (String) -> Unit = {
                        directDebitRegistrationConfirmationViewModel.confirmationCodeUpdated(it)
                    }
                    // Asks for a new code, then clears focus and hides the keyboard.
                    // `keyboardController` may be null, in which case the hide is skipped.
                    val onResend: () -> Unit = {
                        directDebitRegistrationConfirmationViewModel.sendConfirmationCode()
                        focusManager.clearFocus()
                        keyboardController?.hide()
                    }
                    // Retry goes back through the phone-number view model with the same phone
                    // number and SSN. It does not use the confirmation view model.
                    val onSubmit = {
                        directDebitViewModel.submitPhoneNumber(
                            phoneNumber = phoneNumber.value,
                            ssn = ssn,
                        )
                    }
                    // Editing the number pops the confirmation entry, which returns to the
                    // phone-number page it was pushed from.
                    val onBackPressed: () -> Unit = {
                        controller.popBackStack()
                    }
                    // The confirmation entry is popped before payment is pushed, so pressing back
                    // on payment goes to the phone-number page and not to the code screen.
                    val onPaymentSkipped: () -> Unit = {
                        controller.popBackStack()
                        controller.navigate(DirectDebitRoute.RegistrationRoute.PaymentRoute.navigationName()) {}
                    }
                    // `collectAsState` turns the timer flow into Compose state, so each emission
                    // recomposes this page with the new `timerState`.
                    val timerState by directDebitRegistrationConfirmationViewModel.timerState().collectAsState()
                    DirectDebitPhoneNumberConfirmationPage(
                        phoneNumber = phoneNumber.value,
                        codeUpdated = onCodeChanged,
                        focusRequester = focusRequester,
                        sendConfirmationCode = onResend,
                        onRetryClicked = onSubmit,
                        registrationState = state(directDebitViewModel).value,
                        state = directDebitVM,
                        timerState = timerState,
                        onCompleted = onPaymentSkipped,
                        onEditPhoneNumber = onBackPressed,
                    )
                }
                // Payment destinations are registered in the same nested host. They receive the
                // `value` captured in this composition, along with the completion and URL
                // callbacks.
                paymentNavGraph(
                    controller,
                    directDebitRegistrationViewModel,
                    contractViewModel,
                    value,
                    nextNavigationStep,
                    onRegistrationCompleted,
                    onOpenUrl,
                )
            }
        }
    }
}
