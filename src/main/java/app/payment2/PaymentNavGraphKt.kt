/*
 * Hosts the payment-change screen and its follow-up flows in one navigation host, connecting three
 * Koin-provided view models to composables and to the caller's callbacks. The change-payment view
 * model's state drives the method chooser, two tip/top-up sheets and an optional onboarding
 * overlay. A finished change surfaces through onLoad, which either shows a message and notifies
 * the caller or opens the Tara flow, then clears the status. Promotion hints and the more-methods
 * sheet route either to caller callbacks or to the Tara graph, and a pending transaction URL is
 * opened by a keyed effect.
 */
package app.payment2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DontMemoize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.compose.TapsiAnimatedNavHost
import app.compose.state
import app.di.StringResources
import app.navigation4.LocalNavigation
import app.navigation4.WithNavigation
import app.animation.OnBoarding
import app.payment3.ChoosePaymentMethod
import app.payment3.MorePaymentBottomSheet
import app.payment3.TipTopUpBottomSheet
import app.paymentmethod.viewmodel.ChangePaymentViewModel
import app.paymentmethod.viewmodel.MorePaymentMethodsViewModel
import app.credit2.openUrl
import app.snackbar.showErrors
import app.state.ValueState
import app.bralavex.viewmodel.OnBoardingTaraViewModel
import androidx.navigation.compose.composable
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import org.koin.androidx.compose.getViewModel
import obderix.obdeRixGraph
import taxi.tap30.api.Hint
import taxi.tap30.passenger.domain.entity.PurchaseMethod

/**
 * onBNPLButtonClicked always receives the view model's onBoardingShown flag. Every direct-debit
 * request raised inside this graph passes false, while ChoosePaymentMethod gets the caller's
 * callback unchanged and decides its own argument.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
@Composable
internal fun PaymentNavGraph(
    onBNPLButtonClicked: (Boolean) -> Unit,
    onDirectDebitSettingPressed: (fromPayment: Boolean) -> Unit,
    onPaymentChanged: (PurchaseMethod) -> Unit,
    onBackPressed: () -> Unit,
) {
    // The payment state read below is re-read from `.value` inside each lambda, so callbacks see
    // the state at the time they run, not at the time they were created.
    val paymentViewModel: ChangePaymentViewModel = getViewModel()
    val morePaymentMethodsViewModel: MorePaymentMethodsViewModel = getViewModel()
    val moreState = state(morePaymentMethodsViewModel)
    val onBoardingTaraViewModel: OnBoardingTaraViewModel = getViewModel()
    val onBoardingTaraState = state(onBoardingTaraViewModel)
    val state = state(paymentViewModel)
    val context = LocalContext.current
    // After an error in the change status has been displayed, clearedState resets the status.
    state.value.changePaymentStatus.showErrors(onShown = {
        paymentViewModel.clearedState()
    })
    // The effect is keyed on the full URL string, so it runs again only when that string changes;
    // opening the same URL twice in a row does not relaunch it. When the URL is null, the effect
    // body does nothing.
    LaunchedEffect(state.value.transactionUrl?.fullUrl()) {
        state.value.transactionUrl?.fullUrl()?.let {
            openUrl(context, it)
        }
    }
    WithNavigation { navHostController ->
        state.value.changePaymentStatus.onLoad {
            // Cash, DirectDebit/TapsiWallet and BNPL each show their own success text before
            // notifying the caller. TapsiWallet shares the "paid online" text with DirectDebit,
            // and any other method is reported with no message.
            when (it) {
                PurchaseMethod.Cash -> {
                    paymentViewModel.showSuccessMessage(context.getString(StringResources.paid_by_chash_method))
                    onPaymentChanged(it)
                }

                PurchaseMethod.DirectDebit, PurchaseMethod.TapsiWallet -> {
                    paymentViewModel.showSuccessMessage(context.getString(StringResources.paid_online))
                    onPaymentChanged(it)
                }

                PurchaseMethod.BNPL -> {
                    paymentViewModel.showSuccessMessage(context.getString(StringResources.paid_by_bnpl))
                    onPaymentChanged(it)
                }

                // Tara does not report a change here; it opens the Tara flow. The "tara" route
                // must match the name given to obdeRixGraph below.
                PurchaseMethod.TaraIPG -> navHostController.navigate("tara")
                else -> onPaymentChanged(it)
            }
            // This runs after every branch, including the Tara navigation and the fallback, so a
            // handled result is reset whichever way it went.
            paymentViewModel.clearedState()
        }
        // Not memoized: the graph is built again on each recomposition, so the Tara flow gets the current registration,
        // onboarding and price, not those of the first composition (before the payment setting had loaded).
        TapsiAnimatedNavHost(
            navController = LocalNavigation.current,
            startDestination = PaymentRoute.ChangePayment.navigationName(),
        ) @DontMemoize {
            // Arguments are passed in order: whether Tara onboarding is still due, whether the
            // user is registered, the route name and the purchase status. Leaving the Tara flow
            // clears any chosen top-up amount before popping back.
            obdeRixGraph(
                onBoardingTaraState.value.shouldShowOnboarding,
                state.value.isBralaVexRegistered,
                "tara",
                state.value.purchaseStatus,
                onBackPressed = {
                    paymentViewModel.clearTopUpValue()
                    navHostController.popBackStack()
                })
            // This is the start destination, so the chooser is what the host shows first.
            composable(PaymentRoute.ChangePayment.navigationName()) {
                // Sheet visibility lives in this destination's composition rather than in the view
                // model, and each sheet action below sets its flag back to false.
                val isVisibleTipSheet = remember { mutableStateOf(false) }
                val isVisibleTopUpSheet = remember { mutableStateOf(false) }
                Box(modifier = Modifier.fillMaxSize()) {
                    ChoosePaymentMethod(
                        paymentData = state.value.paymentData,
                        changePaymentCheck = state.value.purchaseStatus,
                        purchaseMethod = state.value.selectedMethod,
                        isTipEnabled = state.value.tipTopUpVisibility,
                        changePaymentStatus = state.value.changePaymentStatus,
                        promotionHint = state.value.promotion,
                        tipPayStatus = state.value.tipPayStatus,
                        tipAmount = state.value.selectedTipValue,
                        tipPrice = state.value.selectedTopUpValue,
                        moreMethodsData = moreState.value.moreMethods,
                        onTopUpClicked = { isVisibleTopUpSheet.value = true },
                        onTipClicked = { isVisibleTipSheet.value = true },
                        onSelect = { paymentViewModel.purchaseMethodChanged(it) },
                        onChangePressed = { paymentViewModel.updatePaymentMethod(it) },
                        onBNPLSettingPressed = { onBNPLButtonClicked(state.value.onBoardingShown) },
                        onPromotionClicked = {
                            when (it) {
                                // Promotion keys other than these three are ignored.
                                Hint.BNPLPromotionKey -> onBNPLButtonClicked(state.value.onBoardingShown)
                                Hint.DirectDebitPromotionKey -> onDirectDebitSettingPressed(false)
                                // Opening Tara from a promotion uses the same route as a TaraIPG
                                // result from onLoad.
                                Hint.TaraIpgPromotionKey -> navHostController.navigate("tara")
                                else -> {}
                            }
                        },
                        onDirectDebitSettingPressed = onDirectDebitSettingPressed,
                        onMoreItemsClicked = {
                            navHostController.navigate(PaymentRoute.MorePaymentMethods.navigationName())
                        },
                        onBackPressed = onBackPressed,
                    )
                    // The reset option appears only once a tip has been chosen. For example, a
                    // selectedTipValue of 0 hides it, while any positive amount shows it.
                    TipTopUpBottomSheet(
                        title = stringResource(StringResources.tip_to_driver),
                        items = ValueState(state.value.tipPriceList),
                        subtitle = stringResource(StringResources.tip_description),
                        resetText = stringResource(StringResources.clean_up_tip),
                        visible = isVisibleTipSheet.value,
                        showReset = state.value.selectedTipValue > 0,
                        onSelected = {
                            paymentViewModel.setTipValue(it)
                            isVisibleTipSheet.value = false
                        },
                        onResetPressed = {
                            paymentViewModel.cancelTip()
                            isVisibleTipSheet.value = false
                        },
                        onBackPressed = { isVisibleTipSheet.value = false },
                    )
                    // This top-up sheet has no subtitle. Its reset calls clearTopUpValue, the same
                    // call made when leaving the Tara flow.
                    TipTopUpBottomSheet(
                        title = stringResource(StringResources.more_charge),
                        items = ValueState(state.value.suggestedList),
                        resetText = stringResource(StringResources.clean_up_charge),
                        visible = isVisibleTopUpSheet.value,
                        showReset = state.value.selectedTopUpValue > 0,
                        onSelected = {
                            paymentViewModel.setTopUpValue(it)
                            isVisibleTopUpSheet.value = false
                        },
                        onResetPressed = {
                            paymentViewModel.clearTopUpValue()
                            isVisibleTopUpSheet.value = false
                        },
                        onBackPressed = { isVisibleTopUpSheet.value = false },
                    )
                    // Because it is the last child of the Box, the overlay draws above the chooser
                    // and both sheets.
                    if (state.value.education != null) {
                        // The activate button opens BNPL settings and then marks onboarding as
                        // done. The outlined "later" button only marks it as done, and back leaves
                        // the whole payment screen.
                        OnBoarding(
                            promo = state.value.education?.onBoardingData,
                            outlineButtonText = stringResource(StringResources.active_later),
                            showOutlinedButton = true,
                            primaryButtonText = stringResource(StringResources.activation_of_credit_payment),
                            onBackPressed = { onBackPressed() },
                            onActivatePressed = {
                                onBNPLButtonClicked(state.value.onBoardingShown)
                                paymentViewModel.onBNPLOnBoarded()
                            },
                            onOutlinedClick = { paymentViewModel.onBNPLOnBoarded() },
                            imagePlaceHolder = PaymentLambdas.imagePlaceHolder,
                            iconLoader = PaymentLambdas.iconLoader,
                        )
                    }
                }
            }
            // A bottom-sheet destination, so it shows over the chooser instead of replacing it.
            bottomSheet(PaymentRoute.MorePaymentMethods.navigationName()) {
                MorePaymentBottomSheet(
                    morePaymentMethods = moreState.value.moreMethods,
                    onBackPressed = { navHostController.popBackStack() },
                    onActivateClicked = {
                        navHostController.popBackStack()
                        when (it) {
                            // The sheet has already been popped at this point, so the BNPL and
                            // direct-debit callbacks run with the chooser on top. Methods other
                            // than these three only close the sheet.
                            PurchaseMethod.BNPL -> onBNPLButtonClicked(state.value.onBoardingShown)
                            PurchaseMethod.DirectDebit -> onDirectDebitSettingPressed(false)
                            // Because the pop happens first, the Tara graph is pushed on top of
                            // the chooser rather than on top of the sheet.
                            PurchaseMethod.TaraIPG -> navHostController.navigate("tara")
                            else -> {}
                        }
                    },
                )
            }
        }
    }
}
