/*
 * Builds the credit section's navigation graph and the screens it hosts. The credit route picks
 * between an investment-aware credit page and a stand-alone debit credit screen; the other routes
 * host the deposit, history, withdraw, authorization and direct debit promotion screens as
 * composables, bottom sheets and dialogs. The view models passed to creditNavGraph are shared by
 * all destinations, so a result set in one sheet can drive navigation in another. A withdrawal
 * moves through these steps: the withdraw click, NewCreditPage's effect, which opens the
 * requirement, request or authorization route, then the request sheet, which opens the
 * confirmation once the request loads, and then the success or error dialog.
 */
package app.profit.screens

import analytics2.log
import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.navArgument
import directdebit.promotion.AutoChargePromotionBottomSheet
import androidx.navigation.compose.composable
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import androidx.compose.animation.ExperimentalAnimationApi
import app.compose.LaunchOnce
import app.compose.fullWidthDialog
import app.compose.state
import app.credit3.CreditMainPage
import app.credit3.DebitCreditViewModel
import app.credit3.DirectDebitUiState
import app.credit3.InRideCreditPage
import credit.history.CreditHistoryViewModel
import directdebit.events.creditDirectDebitConfigButton
import directdebit.events.creditSelectDirectDebit
import directdebit.events.creditSelectIPG
import directdebit.events.directDebitActivationFromMenu
import app.wallet.ui.CreditDepositBottomSheet
import directdebit3.DirectDebitFullPage
import app.snackbar.showErrors
import app.feature.FeatureFlags
import invest.withdraw.viewmodel.InvestWithdrawViewModel
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf
import directdebit.payment.DirectDebitPayment
import app.profit.viewmodel.ProfitViewModel
import app.credit.ui2.ProfitableCreditPage
import app.credit.ProfitStatus
import app.alert.OnPromotionAvailable
import app.state.Fail
import app.state.Success
import resources.R
import app.directdebit.nav.DirectDebitRoute
import taxi.tap30.api.HintKey
import taxi.tap30.passenger.domain.entity.RideId
import app.ui.theme.PassengerNewTheme
import app.credit2.openUrl

/**
 * Credit page shown when investment is enabled. The withdraw button only notifies
 * investWithdrawViewModel. Navigation waits until the view model reports
 * withdrawClickedNavigationReady as Success, and then the LaunchedEffect below chooses the
 * destination from `status` and the user's settlement data.
 */
@Composable
fun NewCreditPage(
    investWithdrawViewModel: InvestWithdrawViewModel,
    status: ProfitStatus,
    profitViewModel: ProfitViewModel,
    navController: NavHostController,
    onHistoryClicked: () -> Unit,
    activity: Activity?,
    viewModel: DebitCreditViewModel,
    onActivateDirectDebit: () -> Unit,
    onContractClicked: () -> Unit,
    onPaymentShown: () -> Unit,
) {
    val state = investWithdrawViewModel.state()
    val withdrawClickedNavigationReady = state.value.withdrawClickedNavigationReady

    // Receives the whole debit credit state on every recomposition, together with the callback
    // that reports the payment as shown.
    DirectDebitPayment(viewModel.state().value, onPaymentShown)

    // The effect is keyed on the readiness value, so it restarts only when that value changes.
    // withdrawClickCompleted is called before any navigation.
    LaunchedEffect(withdrawClickedNavigationReady) {
        if (withdrawClickedNavigationReady is Success<*>) {
            investWithdrawViewModel.withdrawClickCompleted()
            // `status` is the value passed in when the effect starts. An Inactive profit goes to
            // WithdrawRequirement. That dialog casts the profit state to Inactive without a check, so
            // this branch is the only path that should open it.
            when (status) {
                is ProfitStatus.Inactive -> {
                    navController.navigate(DirectDebitRoute.WithdrawRequirementRoute.navigationName())
                }

                else -> {
                    // Withdrawal needs an authorized SSN; otherwise authorization comes first.
                    val userSettlement =
                        investWithdrawViewModel.currentState.userSettlement.data
                    // Settlement data that is null counts as unauthorized. This is the case when
                    // it has not loaded or the load failed, and it sends the user to
                    // AuthorizationRoute, not WithdrawRequestRoute.
                    if (userSettlement != null &&
                        userSettlement.ssnAuthorized
                    ) {
                        navController.navigate(DirectDebitRoute.WithdrawRequestRoute.navigationName())
                    } else {
                        navController.navigate(DirectDebitRoute.AuthorizationRoute.navigationName())
                    }
                }
            }
        }
    }

    // The error callback calls shownSettlementError, so the view model can mark the settlement
    // error as handled.
    state.value.userSettlement.showErrors {
        investWithdrawViewModel.shownSettlementError()
    }

    PassengerNewTheme {
        // The back action does nothing when activity is null. History is delegated to
        // onHistoryClicked, and deposit and profit open their routes directly.
        ProfitableCreditPage(
            viewState = status,
            modifier = Modifier.fillMaxSize(),
            openTransactionHistoryClicked = {
                onHistoryClicked()
            },
            onBackPressed = { activity?.finish() },
            balanceContent = { ProfitableCreditPageContent() },
            bottomContent = {
                ProfitableCreditPageContent(
                    viewModel,
                    onActivateDirectDebit,
                    onContractClicked,
                )
            },
            onDepositClicked = {
                navController.navigate(DirectDebitRoute.DepositRoute.navigationName())
            },
            onWithdrawClicked = {
                investWithdrawViewModel.withDrawClicked()
            },
            onProfitClicked = {
                navController.navigate(DirectDebitRoute.InvestMenuRoute.navigationName())
            }
        )
    }
}

/**
 * Credit screen used when investment is off or no profit state is available. It renders
 * CreditMainPage, routes credit and payment errors back to the view model, and may trigger one of
 * the direct debit promotions.
 */
@Composable
fun DebitStandAloneCreditScreen(
    viewModel: DebitCreditViewModel,
    onActivateDirectDebit: () -> Unit,
    onPay: () -> Unit,
    onPaymentMethodChanged: (Boolean) -> Unit,
    onHistoryClicked: () -> Unit,
    onContractClicked: () -> Unit,
    onBackPressed: () -> Unit,
    onPaymentShown: () -> Unit,
    navHost: NavHostController,
) {
    val state = viewModel.state().value
    val context = LocalContext.current
    // Marks the URL as opened in the view model before opening it with the composable's context.
    val onUrlClicked: (String) -> Unit = {
        viewModel.urlOpened()
        openUrl(context, it)
    }
    // Arguments are positional, so their order must match CreditMainPage's parameters. The auto
    // charge action goes to the plain "Contract" route, and amount edits go straight to the view
    // model.
    CreditMainPage(
        state,
        state.canShowAutoChargeButton,
        { navHost.navigate("Contract") },
        { viewModel.amountChanged(it) },
        onActivateDirectDebit,
        onPay,
        onPaymentMethodChanged,
        onHistoryClicked,
        onContractClicked,
        onUrlClicked,
        onBackPressed,
        onPaymentShown,
    )

    // Credit errors and payment errors both use the same clearErrors callback.
    state.credit.showErrors {
        viewModel.clearErrors()
    }

    state.payment.showErrors {
        viewModel.clearErrors()
    }
    val directDebitState = state.directDebitCreditState
    // The threshold exists only when the direct debit state is Available. In every other state it
    // is null, and the auto charge promotion callback below then does nothing.
    val autoChargeMinThreshold =
        (directDebitState as? DirectDebitUiState.Available)?.autoChargeMinThreshold

    DirectDebitPromotion(
        isDirectDebitFeatureEnabled = state.isDirectDebitFeatureEnabled,
        shouldShowFullPage = state.shouldShowDirectDebitFullPage,
        shouldShowAutoChargePromotion =
        state.shouldShowDirectDebitAutoChargePromotion,
        onFullPagePromotion = {
            navHost.navigate(DirectDebitRoute.RegistrationRoute.FullPageRoute.navigationName())
        },
        onAutoChargePromotion = {
            if (autoChargeMinThreshold != null) {
                // The threshold is placed into the route. For example, a threshold of 50 gives a
                // route whose minimumAmount Int argument the auto charge bottom sheet reads back
                // as 50.
                navHost.navigate(DirectDebitRoute.AutoChargePromotionRoute.getNavigationRoute(autoChargeMinThreshold))
            }
        }
    )
}

/**
 * Emits at most one promotion hook. Nothing is emitted while the feature is disabled. When both
 * flags are true the full page wins, because `when` stops at the first matching branch: true/true
 * gives the full page, and false/true gives auto charge.
 */
@Composable
fun DirectDebitPromotion(
    isDirectDebitFeatureEnabled: Boolean,
    shouldShowFullPage: Boolean,
    shouldShowAutoChargePromotion: Boolean,
    onFullPagePromotion: () -> Unit,
    onAutoChargePromotion: () -> Unit,
) {
    if (isDirectDebitFeatureEnabled) {
        when {
            shouldShowFullPage -> {
                // The hint key identifies which promotion this is. OnPromotionAvailable calls
                // onHintAvailable, which here navigates to the promotion.
                OnPromotionAvailable(
                    HintKey("directDebitFullPage"),
                    onHintAvailable = onFullPagePromotion,
                )
            }

            shouldShowAutoChargePromotion -> {
                OnPromotionAvailable(
                    HintKey("directDebitAutoCharge"),
                    onHintAvailable = onAutoChargePromotion,
                )
            }
        }
    }
}

/**
 * Registers every credit destination on the NavGraphBuilder. It also builds shared callbacks once,
 * which log analytics events and forward actions to DebitCreditViewModel; several destinations
 * reuse them.
 */
@OptIn(ExperimentalAnimationApi::class, ExperimentalMaterialNavigationApi::class)
fun NavGraphBuilder.creditNavGraph(
    viewModel: DebitCreditViewModel,
    profitViewModel: ProfitViewModel,
    investWithdrawViewModel: InvestWithdrawViewModel,
    navHost: NavHostController,
    onHistoryClicked: () -> Unit,
    onTipButtonClicked: (RideId) -> Unit,
    activity: Activity?,
) {
    val onBackPressed: () -> kotlin.Unit = { activity!!.finish() }


    // Declares minimumAmount as an Int navigation argument. The `!!` on arguments relies on this
    // route always being reached through getNavigationRoute with a threshold.
    bottomSheet(
        DirectDebitRoute.AutoChargePromotionRoute.navigationName(),
        arguments = listOf(navArgument("minimumAmount") { type = NavType.IntType }),
    ) {
        AutoChargePromotionBottomSheet(
            amount = it.arguments!!.getInt("minimumAmount"),
            onAccept = {
                navHost.navigate("Registration")
            },
            onReject = {
                navHost.navigate("Registration")
            }
        )
    }
    // Full page direct debit promotion. Both submitting and cancelling lead to the "Contract"
    // route.
    composable(DirectDebitRoute.RegistrationRoute.FullPageRoute.navigationName()) {
        DirectDebitFullPage(
            onSubmit = {
                navHost.navigate("Contract")
            },
            onCancel = {
                navHost.navigate("Contract")
            })
    }

    // Navigates first, then logs the configuration button event.
    val onContractClicked: () -> Unit = {
        navHost.navigate("Contract")
        log(creditDirectDebitConfigButton)
    }
    val onPaymentShown: () -> Unit = { viewModel.shownPaymentCompleted() }
    val onPay: () -> Unit = { viewModel.pay() }
    // Logs whether direct debit or IPG was selected, then forwards the boolean to the view model.
    val onPaymentMethodChanged: (Boolean) -> Unit = { isDirectDebit ->
        if (isDirectDebit) {
            log(creditSelectDirectDebit)
        } else {
            log(creditSelectIPG)
        }
        viewModel.paymentMethodChanged(isDirectDebit)
    }
    val onAmountChanged: (String) -> Unit = { viewModel.amountChanged(it) }
    val onActivateDirectDebit: () -> Unit = {
        navHost.navigate("Registration")
        log(directDebitActivationFromMenu)
    }
    val onUrlClicked: (Context, String) -> Unit = { context, url ->
        viewModel.urlOpened()
        openUrl(context, url)
    }
    val onInRidePredefinedItemChanged: (Int) -> Unit = { viewModel.inRidePredefinedItemChanged(it) }

    composable(DirectDebitRoute.InvestFullPageRoute.navigationName()) {
        // `remember` keeps the education value read at first composition, so later changes in
        // profitViewModel do not update this destination. A null value renders nothing.
        val education = remember { profitViewModel.currentState.education }
        if (education == null) return@composable
        PassengerNewTheme {
            ZennoVoPageContent(education, navHost)
        }
    }

    composable(DirectDebitRoute.ProfitHistoryRoute.navigationName()) {
        // Both history routes obtain CreditHistoryViewModel through Koin. This one passes
        // ProfitHistoryType as the parameter, and the credit history route at 302 passes null.
        val creditHistoryViewModel = getViewModel<CreditHistoryViewModel>(parameters = { parametersOf(CreditHistoryViewModel.ProfitHistoryType) })
        val state = creditHistoryViewModel.state().value
        PassengerNewTheme {
            CreditHistoryContent(state, creditHistoryViewModel, navHost)
        }
    }

    composable(DirectDebitRoute.CreditHistoryRoute.navigationName()) {
        val creditHistoryViewModel = getViewModel<CreditHistoryViewModel>(parameters = { parametersOf(null) })
        val state = creditHistoryViewModel.state().value
        PassengerNewTheme {
            CreditHistoryPageContent(state, creditHistoryViewModel, navHost)
        }
    }

    // Deposit sheet reusing the shared payment callbacks. A URL click pops the sheet before
    // opening the URL, and the close action only pops it.
    bottomSheet(DirectDebitRoute.DepositRoute.navigationName()) {
        val state = viewModel.state().value
        val context = LocalContext.current
        Box {
            CreditDepositBottomSheet(
                state,
                onPay,
                onPaymentMethodChanged,
                onAmountChanged,
                { url ->
                    navHost.popBackStack()
                    onUrlClicked(context, url)
                },
                onPaymentShown,
                { navHost.popBackStack() },
                Modifier.fillMaxWidth(),
            )
            // Credit and payment errors are handled inside the sheet's own Box, each clearing the
            // view model's errors.
            Box {
                state.credit.showErrors { viewModel.clearErrors() }
                state.payment.showErrors { viewModel.clearErrors() }
            }
        }
    }

    composable(DirectDebitRoute.CreditRoute.navigationName()) {
        val profitState = profitViewModel.state().value
        // The investment page is used only when the tapsiInvest flag is enabled and
        // profitViewState is non-null. If either fails, the stand-alone screen is shown, with the
        // graph's onHistoryClicked and the activity-finishing back action.
        if (FeatureFlags.tapsiInvest.enabled && profitState.profitViewState != null) {
            // The page-opened event is sent through LaunchOnce rather than on every recomposition.
            LaunchOnce { CreditPageOpenedCoroutine(profitViewModel) }
            NewCreditPage(
                investWithdrawViewModel,
                profitState.profitViewState,
                profitViewModel,
                navHost,
                { navHost.navigate(DirectDebitRoute.CreditHistoryRoute.navigationName()) },
                activity,
                viewModel,
                onActivateDirectDebit,
                onContractClicked,
                onPaymentShown,
            )
        } else {
            DebitStandAloneCreditScreen(
                viewModel,
                onActivateDirectDebit,
                onPay,
                onPaymentMethodChanged,
                onHistoryClicked,
                onContractClicked,
                onBackPressed,
                onPaymentShown,
                navHost,
            )
        }
    }

    bottomSheet(DirectDebitRoute.WithdrawRequestRoute.navigationName()) {
        val state = investWithdrawViewModel.state().value
        // Once withdrawRequest loads, the confirmation sheet opens.
        state.withdrawRequest.onLoad {
            navHost.navigate(DirectDebitRoute.WithdrawConfirmRoute.navigationName())
        }
        PassengerNewTheme {
            WithdrawContent(investWithdrawViewModel, state, navHost)
        }
    }

    bottomSheet(DirectDebitRoute.WithdrawConfirmRoute.navigationName()) {
        val state = investWithdrawViewModel.state().value
        // The confirmation sheet is popped before the result dialog opens, so going back from
        // the result skips the confirmation; the request is cleared, so the request sheet shown
        // again under the dialog does not reopen the confirmation.
        state.withdraw.onLoad(WithdrawSuccessNavigation(navHost, investWithdrawViewModel))
        // A failed withdrawal goes through WithdrawErrorNavigation, built from the same navHost
        // and view model as the success path.
        state.withdraw.onFailed(WithdrawErrorNavigation(navHost, investWithdrawViewModel))
        PassengerNewTheme {
            WithdrawConfirmContent(state, investWithdrawViewModel, navHost)
        }
    }

    // Investment menu sheet, opened from the profit button on NewCreditPage. It renders with the
    // current profit state.
    bottomSheet(DirectDebitRoute.InvestMenuRoute.navigationName()) {
        val profitState = profitViewModel.state().value
        PassengerNewTheme {
            InvestMenuContent(profitViewModel, navHost, profitState)
        }
    }

    fullWidthDialog(DirectDebitRoute.WithdrawRequirementRoute.navigationName()) {
        // The profit state is read at composition and cast directly.
        val inactiveState = profitViewModel.state().value.profitViewState as ProfitStatus.Inactive
        PassengerNewTheme {
            WithdrawRequirementContent(inactiveState, profitViewModel, navHost)
        }
    }

    // SSN authorization sheet. NewCreditPage opens it when settlement data is missing or not
    // SSN-authorized.
    bottomSheet(DirectDebitRoute.AuthorizationRoute.navigationName()) {
        PassengerNewTheme {
            SsnAuthorizationContent(navHost, investWithdrawViewModel, profitViewModel)
        }
    }

    fullWidthDialog(DirectDebitRoute.SuccessModalRoute.navigationName()) {
        val title = stringResource(R.string.succesful_withdraw)
        // The message comes from the loaded withdraw result. When there is no data, an empty
        // string is shown.
        val message = investWithdrawViewModel.state().value.withdraw.data?.message ?: ""
        PassengerNewTheme {
            InvestSuccessContent(title, message, navHost, investWithdrawViewModel)
        }
    }

    fullWidthDialog(DirectDebitRoute.ErrorModalRoute.navigationName()) {
        val title = stringResource(R.string.failed_withdraw)
        val withdraw = investWithdrawViewModel.state().value.withdraw
        // The failure title is read only when the withdraw state is Fail. Any other state gives an
        // empty string.
        val failTitle = (withdraw as? Fail<*>)?.title ?: ""
        PassengerNewTheme {
            InvestErrorContent(title, failTitle, navHost, investWithdrawViewModel)
        }
    }

    // In-ride credit page. It uses the same payment callbacks, error clearing and promotion logic
    // as the stand-alone screen, and also forwards tip clicks to onTipButtonClicked.
    composable(DirectDebitRoute.InRideCreditRoute.navigationName()) {
        val state = viewModel.state().value
        val context = LocalContext.current
        InRideCreditPage(
            state = state,
            canShowAutoChargeButton = state.canShowAutoChargeButton,
            onAutoChargeClicked = {
                navHost.navigate("Contract")
            },
            onPredefinedItemChanged = {
                viewModel.inRidePredefinedItemChanged(it)
            },
            onActivateDirectDebit = {
                navHost.navigate("Registration")
            },
            onPaymentClicked = onPay,
            paymentMethodChanged = onPaymentMethodChanged,
            onTipButtonClicked = onTipButtonClicked,
            onDirectDebitConfigClicked = onContractClicked,
            onNavigateToUrl = {
                viewModel.urlOpened()
                openUrl(context, it)
            },
            onBackPressed = { activity?.finish() },
            onPaymentCompletedShown = onPaymentShown,
        )
        state.credit.showErrors { viewModel.clearErrors() }
        state.payment.showErrors { viewModel.clearErrors() }
        val directDebitState = state.directDebitCreditState
        // Same rule as the stand-alone screen: without an Available state the threshold is null,
        // and the auto charge promotion does not navigate.
        val autoChargeMinThreshold =
            (directDebitState as? DirectDebitUiState.Available)?.autoChargeMinThreshold
        DirectDebitPromotion(
            isDirectDebitFeatureEnabled = state.isDirectDebitFeatureEnabled,
            shouldShowFullPage = state.shouldShowDirectDebitFullPage,
            shouldShowAutoChargePromotion =
            state.shouldShowDirectDebitAutoChargePromotion,
            onFullPagePromotion = {
                navHost.navigate(DirectDebitRoute.RegistrationRoute.FullPageRoute.navigationName())
            },
            onAutoChargePromotion = {
                if (autoChargeMinThreshold != null) {
                    navHost.navigate(DirectDebitRoute.AutoChargePromotionRoute.getNavigationRoute(autoChargeMinThreshold))
                }
            }
        )
    }
}
