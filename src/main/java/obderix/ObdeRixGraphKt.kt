/*
 * Builds a navigation destination that hosts a nested wallet flow covering onboarding, activation,
 * payment, result screens and settings bottom sheets. One outer destination gets four view models
 * once and shares them with every nested screen through closures, so all screens read and change
 * the same state. Each composition of the outer destination first checks that shared state: a
 * successful deactivation leaves the flow, and registration or purchase outcomes push the matching
 * result screen and then reset the state. The nested host then picks its start route from the
 * flags and shows whichever screen is on its own back stack.
 */
package obderix

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import app.animation.OnBoarding
import app.animation.OutcomeStatus
import app.animation.ResultScreen
import app.compose.TapsiAnimatedNavHost
import app.compose.state
import app.di.StringResources
import app.navigation4.WithNavigation
import app.payment.PaymentCheck
import app.payment2.PaymentRoute
import app.ride.preview.TaraErrorBottomSheet
import app.ride.preview.TaraPayment
import app.ride.preview.BralaVexRegistration
import app.ride.preview2.SelectBralaVexBottomSheet
import app.state.Fail
import app.state.Success
import app.bralavex.viewmodel.OnBoardingTaraViewModel
import app.bralavex.viewmodel.TaraSettingsViewModel
import app.bralavex.viewmodel.TaraPaymentViewModel
import app.bralavex.viewmodel.BralaVexRegistrationViewModel
import app.bralavex.viewmodel.WalletSettingsItem
import app.credit2.openUrl
import app.payment2.PaymentLambdas
import androidx.navigation.compose.composable
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf
import ride.wallet.preview.FailedBralaVexPaymentScreen
import ride.wallet.preview.SuccessfulBralaVexPaymentScreen
import ride.wallet.preview.BralaVexDeactivationBottomSheet
import ride.wallet.preview.BralaVexSettingsBottomSheet
import tara.model.TaraErrorType

/**
 * Adds the flow to the receiving graph under rootName. Only the PaymentCheck half of purchaseCheck
 * is read here, to get the amount to pay. onBackPressed is the exit used by every screen that
 * leaves the whole flow.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
fun NavGraphBuilder.obdeRixGraph(
    showOnboarding: Boolean,
    isPayment: Boolean,
    rootName: String,
    purchaseCheck: Pair<PaymentCheck, Boolean>?,
    onBackPressed: () -> Unit,
) {
    // Everything lives inside this one destination. The controller passed in by WithNavigation
    // drives the nested host below, so routes navigated to in this block belong to that inner host
    // and not to the receiving graph.
    composable(rootName) {
        WithNavigation { navHostController ->
            val context = LocalContext.current
            // The view models are created at this level, not inside each nested destination. Every
            // nested screen therefore captures the same instances, which lets the outer outcome
            // checks react to state changes made from any screen.
            val onboardingViewModel = getViewModel<OnBoardingTaraViewModel>()
            val onboardingState = onboardingViewModel.state()
            // The amount to pay is the passenger share only when the check reports insufficient
            // funds. For example, InSufficient with passengerShare 12000 gives 12000, while a null
            // pair or any other check gives 0L.
            val ridePrice = if (purchaseCheck?.first is PaymentCheck.InSufficient) {
                (purchaseCheck.first as PaymentCheck.InSufficient).passengerShare
            } else {
                0L
            }
            // The amount reaches the payment view model as a Koin creation parameter. It is
            // therefore fixed when the instance is first created for this scope.
            val paymentViewModel = getViewModel<TaraPaymentViewModel>(parameters = { parametersOf(ridePrice) })
            val registerViewModel = getViewModel<BralaVexRegistrationViewModel>()
            val deactivationViewModel = getViewModel<TaraSettingsViewModel>()
            val deactivationState = deactivationViewModel.state().value
            // This check runs on every composition of the destination, not only once. clearState
            // is called before onBackPressed, so leaving the flow does not depend on a value that
            // stays at Success.
            if (deactivationState.deactivationState is Success) {
                deactivationViewModel.clearState()
                onBackPressed()
            }
            // remember has no keys, so the start route is worked out once for this composition.
            // Later changes to isPayment or showOnboarding do not move it. isPayment takes
            // priority: isPayment=true with showOnboarding=true still starts at Payment, and both
            // false starts at Activation.
            val initialRoute by remember {
                mutableStateOf(
                    when {
                        isPayment -> PaymentRoute.BralaVex.Payment.navigationName()
                        showOnboarding -> PaymentRoute.BralaVex.Onboarding.navigationName()
                        else -> PaymentRoute.BralaVex.Activation.navigationName()
                    }
                )
            }
            val registerState = registerViewModel.state().value
            // Any Success or Fail seen here pushes a result screen. The branch relies on
            // clearedState moving the state off those values; while they remain, each
            // recomposition would navigate again.
            when (registerState.registerState) {
                is Success -> {
                    navHostController.navigate(PaymentRoute.BralaVex.ActivationSuccessful.navigationName())
                    registerViewModel.clearedState()
                }

                is Fail -> {
                    navHostController.navigate(PaymentRoute.BralaVex.ActivationFailed.navigationName())
                    registerViewModel.clearedState()
                }

                else -> Unit
            }
            val paymentState = paymentViewModel.state().value
            // A Fail whose error code matches neither listed type leaves purchaseState at Fail and
            // does not navigate. The error is then shown by the payment screen through
            // paymentError, and its onErrorShown callback is what resets the state.
            when (paymentState.purchaseState) {
                is Success -> {
                    navHostController.navigate(PaymentRoute.BralaVex.PaymentSuccessful.navigationName())
                    paymentViewModel.resetState()
                }

                is Fail -> {
                    // Only failed or unknown purchase requests lead to the failure screen
                    if (paymentViewModel.state().value.purchaseError?.code == TaraErrorType.BralaVexPurchaseRequestFailed.param ||
                        paymentViewModel.state().value.purchaseError?.code == TaraErrorType.BralaVexPurchaseRequestIsUnknown.param
                    ) {
                        navHostController.navigate(PaymentRoute.BralaVex.PaymentFailed.navigationName())
                        paymentViewModel.resetState()
                    }
                }

                else -> Unit
            }
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart
            ) {
                // initialRoute is only the start destination of the nested host. Screens reached
                // afterwards stack on top of it, so popBackStack inside the sheets returns to the
                // screen beneath.
                TapsiAnimatedNavHost(
                    navHostController,
                    initialRoute,
                ) {
                    composable(PaymentRoute.BralaVex.Onboarding.navigationName()) {
                        // The education data can be null, for example before it has loaded. In
                        // that case a null promo is passed and the screen renders without
                        // onboarding content.
                        val data = onboardingState.value.education.data
                        // Both back and the outlined "later" button leave the whole flow. Activate
                        // pushes the Activation route, which keeps onboarding beneath it on the
                        // nested back stack.
                        OnBoarding(
                            promo = data?.onBoardingData,
                            primaryButtonText = stringResource(StringResources.activate),
                            outlineButtonText = stringResource(StringResources.active_later),
                            showOutlinedButton = true,
                            onBackPressed = onBackPressed,
                            onOutlinedClick = onBackPressed,
                            onActivatePressed = { navHostController.navigate(PaymentRoute.BralaVex.Activation.navigationName()) },
                            imagePlaceHolder = PaymentLambdas.imagePlaceHolder,
                            iconLoader = PaymentLambdas.iconLoader,
                        )
                    }
                    composable(PaymentRoute.BralaVex.Activation.navigationName()) {
                        // State is read inside the destination so the screen recomposes with the
                        // phone number and registration progress. The screen itself does not
                        // navigate on the outcome; the check in the outer block handles that.
                        val state = registerViewModel.state().value
                        BralaVexRegistration(
                            phoneNumber = state.phoneNumber,
                            registerState = state.registerState,
                            onBackPressed = onBackPressed,
                            onActivatePressed = { registerViewModel.registerClicked() },
                            onTACClicked = { openUrl(context, registerViewModel.getTACLink()) },
                        )
                    }
                    // Both activation result screens exit the flow entirely through onBackPressed
                    // instead of popping back to the registration screen.
                    composable(PaymentRoute.BralaVex.ActivationSuccessful.navigationName()) {
                        ResultScreen(
                            status = OutcomeStatus.Successful,
                            titleText = stringResource(StringResources.successfull_activation_of_tara_wallet),
                            subtitleText = stringResource(StringResources.activation_of_tara_wallet_description),
                            onDoneClick = onBackPressed,
                        )
                    }
                    composable(PaymentRoute.BralaVex.ActivationFailed.navigationName()) {
                        ResultScreen(
                            status = OutcomeStatus.Failed,
                            titleText = stringResource(StringResources.failed_activation_of_tara_wallet),
                            subtitleText = stringResource(StringResources.failed_tara_activation_description),
                            onDoneClick = onBackPressed,
                        )
                    }
                    composable(PaymentRoute.BralaVex.Payment.navigationName()) {
                        val state = paymentViewModel.state().value
                        // Most callbacks forward to the payment view model. The account list and
                        // settings open as bottom sheets above this screen. When loading accounts
                        // fails, the account state is reset before the retry sheet opens. Both an
                        // elapsed OTP timer and a shown error go through resetState.
                        TaraPayment(
                            ridePrice = state.ridePrice.toString(),
                            otpCode = state.otpCode,
                            selectedAccount = state.selectedAccount,
                            onSelectAccountsList = { navHostController.navigate(PaymentRoute.BralaVex.AccountSelection.navigationName()) },
                            onClickPayButton = { paymentViewModel.attemptToPurchase() },
                            onClickSettingsButton = { navHostController.navigate(PaymentRoute.BralaVex.Settings.navigationName()) },
                            onBackPressed = { onBackPressed() },
                            onRequestCode = { paymentViewModel.attemptToSendOtp() },
                            onOtpTextChange = { otp -> paymentViewModel.otpUpdated(otp) },
                            onTimerFinished = { paymentViewModel.resetState() },
                            onFailedGettingAccounts = {
                                paymentViewModel.resetAccountState()
                                navHostController.navigate(PaymentRoute.BralaVex.PaymentRetry.navigationName())
                            },
                            onErrorShown = { paymentViewModel.resetState() },
                            accounts = state.accountsState,
                            paymentState = state.purchaseState,
                            otpTimer = state.timerCounter,
                            otpState = state.counterState,
                            paymentError = state.purchaseError,
                        )
                    }
                    // This screen reads ridePrice after the outer block has already called
                    // resetState. The amount shown is whatever ridePrice holds after that reset.
                    composable(PaymentRoute.BralaVex.PaymentSuccessful.navigationName()) {
                        val state = paymentViewModel.state().value
                        SuccessfulBralaVexPaymentScreen(
                            onInfoClose = onBackPressed,
                            amount = state.ridePrice.toLong(),
                        )
                    }
                    // The failure screen shows a fixed message rather than the error returned by
                    // the purchase call.
                    composable(PaymentRoute.BralaVex.PaymentFailed.navigationName()) {
                        FailedBralaVexPaymentScreen(
                            onInfoClose = onBackPressed,
                            message = stringResource(StringResources.failed_tara_purchase_error_message),
                        )
                    }
                    // Picking a wallet records the selection first and then pops back, so the
                    // payment screen below recomposes with the new account. Dismissing only pops
                    // back.
                    bottomSheet(PaymentRoute.BralaVex.AccountSelection.navigationName()) {
                        val state = paymentViewModel.state().value
                        SelectBralaVexBottomSheet(
                            onDismissPressed = { navHostController.popBackStack() },
                            onItemClicked = { wallet ->
                                paymentViewModel.selectedWalletUpdated(wallet)
                                navHostController.popBackStack()
                            },
                            walletOptions = state.accountsState.data,
                        )
                    }
                    bottomSheet(PaymentRoute.BralaVex.Settings.navigationName()) {
                        BralaVexSettingsBottomSheet(
                            onDismissPressed = { navHostController.popBackStack() },
                            onItemClicked = { onClickedItem ->
                                when (onClickedItem) {
                                    // Deactivate opens a second sheet on top of the settings
                                    // sheet. Items other than the two handled here are ignored.
                                    WalletSettingsItem.Deactivate ->
                                        navHostController.navigate(PaymentRoute.BralaVex.SettingsDeactivation.navigationName())

                                    // The terms link shown here comes from the deactivation view
                                    // model's property. The registration screen instead asks the
                                    // registration view model for its link.
                                    WalletSettingsItem.TermsAndConditions ->
                                        openUrl(context, deactivationViewModel.TACLink)

                                    else -> Unit
                                }
                            },
                        )
                    }
                    bottomSheet(PaymentRoute.BralaVex.SettingsDeactivation.navigationName()) {
                        // The sheet only starts deactivation. When deactivationState turns to
                        // Success, the check at the start of the outer destination clears it and
                        // leaves the flow through onBackPressed.
                        BralaVexDeactivationBottomSheet(
                            data = deactivationViewModel.state().value.deactivationState,
                            onDeactivatePressed = { deactivationViewModel.attemptingToDeactivateTara() },
                            onCancelPressed = { navHostController.popBackStack() },
                        )
                    }
                    bottomSheet(PaymentRoute.BralaVex.PaymentRetry.navigationName()) {
                        // Retry asks the view model to observe the accounts again and then pops
                        // back to the payment screen. Cancel leaves the whole flow instead of
                        // returning to payment.
                        TaraErrorBottomSheet(
                            titleText = stringResource(StringResources.error_in_connection_with_tara),
                            onRetryButtonPressed = {
                                paymentViewModel.observeTaraAccounts()
                                navHostController.popBackStack()
                            },
                            onCancelButtonPressed = { onBackPressed() },
                        )
                    }
                }
            }
        }
    }
}
