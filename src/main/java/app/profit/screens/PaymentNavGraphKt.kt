/*
 * Builds the direct-debit registration payment flow as a nested navigation graph inside a single
 * destination of a parent graph. The outer destination hosts an inner animated nav host whose
 * screens are the payment page, the auto-charge page and several bottom sheets. All of these
 * screens share one registration view model. Each sheet reads the view model's current state,
 * pushes the chosen value back into it and then pops itself. Moving to the next step is left to a
 * DirectDebitNavigator, while back on the payment page pops the parent graph and leaves the whole
 * flow.
 */
package app.profit.screens

import directdebit.DirectDebitScreenNames
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.compose.TapsiAnimatedNavHost
import app.compose.logOnce
import app.compose.state
import app.directdebit.nav.DirectDebitNavigator
import app.directdebit.nav.DirectDebitRoute
import app.directdebit.payment.DirectDebitPaymentPage
import app.directdebit2.DirectDebitAutoChargePage
import app.directdebit2.onAutoChargeSelected
import bank.selection.BankSelectionBottomSheet
import bank.selection.ContractDurationBottomSheet
import bank.selection.DailyTransactionCountBottomSheet
import bank.selection.TransactionMaxLimitBottomSheet
import bank.selection.onBankSelected
import androidx.navigation.compose.composable
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import androidx.compose.animation.ExperimentalAnimationApi
import directdebit4.DirectDebitRegistrationViewModel
import feature.directdebit.contract.ContractViewModel
import app.navigation4.LocalNavigation
import app.navigation4.WithNavigation
import org.koin.androidx.compose.get

@OptIn(ExperimentalAnimationApi::class, ExperimentalMaterialNavigationApi::class)
fun NavGraphBuilder.paymentNavGraph(
    parentNavGraph: NavHostController,
    directDebitRegistrationViewModel: DirectDebitRegistrationViewModel,
    contractViewModel: ContractViewModel,
    registrationState: DirectDebitRegistrationViewModel.RegistrationState,
    nextNavigationStep: DirectDebitNavigator,
    onRegistrationCompleted: () -> Unit,
    onOpenUrl: (String) -> Unit
) {
    // The outer route and the inner start destination use the same name: the outer one lives in
    // the caller's graph and the inner one lives in the nested host built below.
    composable(DirectDebitRoute.RegistrationRoute.PaymentRoute.navigationName()) {
        WithNavigation { navHost ->
            val navigator = get<DirectDebitNavigator>()
            // The nested host takes its controller from LocalNavigation, while the screens below
            // navigate through the navHost that WithNavigation supplies.
            TapsiAnimatedNavHost(
                navController = LocalNavigation.current,
                startDestination = DirectDebitRoute.RegistrationRoute.PaymentRoute.navigationName()
            ) {
                // Built once and shared by both pages, this handler gives the Koin-resolved
                // navigator the view model and navHost together with the requested step.
                val navigationStepHandler: (DirectDebitRoute) -> Unit = { navigationStep ->
                    navigator.navigateToNext(
                        directDebitRegistrationViewModel,
                        navHost,
                        navigationStep
                    )
                }
                // Marks the contract as opened in the view model before handing the URL to the
                // caller's opener, so both pages record the same event in the same order.
                val contractOpenedHandler: (String) -> Unit = { url ->
                    directDebitRegistrationViewModel.contractOpened()
                    onOpenUrl(url)
                }

                composable(DirectDebitRoute.RegistrationRoute.PaymentRoute.navigationName()) {
                    // Logs this screen's name through logOnce each time the destination is
                    // composed.
                    logOnce(DirectDebitScreenNames.directDebitRegistrationPaymentScreen)
                    // Each selector pushes a route onto the nested host. For bank selection,
                    // getDestination builds the route from isLastStep, and the sheet at that route
                    // reads a boolean shouldContinueProgress argument.
                    DirectDebitPaymentPage(
                        onBackPressed = { parentNavGraph.popBackStack() },
                        onSelectBank = { isLastStep ->
                            navHost.navigate(
                                DirectDebitRoute.RegistrationRoute.BankSelectionRoute.getDestination(
                                    isLastStep
                                )
                            )
                        },
                        onSelectMaxDailyTransactionCount = {
                            navHost.navigate(
                                DirectDebitRoute.RegistrationRoute.TransactionLimitRoute.navigationName()
                            )
                        },
                        onSelectMaxTransactionLimit = {
                            navHost.navigate(
                                DirectDebitRoute.RegistrationRoute.TransactionMaxRoute.navigationName()
                            )
                        },
                        onSelectContractDuration = {
                            navHost.navigate(DirectDebitRoute.RegistrationRoute.ContractDurationRoute.navigationName())
                        },
                        registrationState = registrationState,
                        onRedirect = contractOpenedHandler,
                        onRegistrationCompleted = onRegistrationCompleted,
                        onErrorsShown = { directDebitRegistrationViewModel.clearErrors() },
                        onNavigateToNext = navigationStepHandler
                    )
                }

                // Registers the bank, contract-duration, daily-count and max-limit sheets in this
                // nested graph. They receive the parameter navigator rather than the Koin-resolved
                // one used by navigationStepHandler.
                updatePaymentBottomSheets(
                    navHost,
                    directDebitRegistrationViewModel,
                    nextNavigationStep
                )

                composable(DirectDebitRoute.RegistrationRoute.AutoChargeRoute.navigationName()) {
                    logOnce(DirectDebitScreenNames.directDebitRegistrationAutoChargeScreen)
                    // Reuses the same redirect, completion, error-clearing and next-step handlers
                    // as the payment page, so both pages behave alike on those events.
                    DirectDebitAutoChargePage(
                        registrationState = registrationState,
                        onAutoChargeUpdated = {
                            directDebitRegistrationViewModel.autoChargeSelectionUpdated(it)
                        },
                        onAutoChargeSelectionClicked = {
                            navHost.navigate(DirectDebitRoute.RegistrationRoute.AutoChargeSelectionRoute.navigationName())
                        },
                        onRedirect = contractOpenedHandler,
                        onRegistrationCompleted = onRegistrationCompleted,
                        onErrorsShown = { directDebitRegistrationViewModel.clearErrors() },
                        onNavigateToNext = navigationStepHandler
                    )
                }
                // The sheet pops itself first, then onAutoChargeSelected applies the choice using
                // both the registration and the contract view models.
                autoChargeBottomSheet(
                    directDebitRegistrationViewModel
                ) { autoCharge ->
                    navHost.popBackStack()
                    onAutoChargeSelected(
                        autoCharge,
                        directDebitRegistrationViewModel,
                        contractViewModel
                    )
                }
            }
        }
    }
}

/**
 * Adds four bottom-sheet destinations to the nested graph. Each one is composed from the view
 * model's current state value and writes a single setting back into it.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
fun NavGraphBuilder.updatePaymentBottomSheets(
    navHost: NavHostController,
    directDebitRegistrationViewModel: DirectDebitRegistrationViewModel,
    directDebitNextNavigationStep: DirectDebitNavigator
) {
    bottomSheet(
        DirectDebitRoute.RegistrationRoute.BankSelectionRoute.navigationName(),
        arguments = listOf(navArgument("shouldContinueProgress") { type = NavType.BoolType })
    ) { navBackStackEntry ->
        val state = directDebitRegistrationViewModel.state().value
        // The argument is declared as a boolean with no default, and the !! throws if the entry
        // arrives without an arguments bundle.
        val shouldContinueProgress = navBackStackEntry.arguments!!.getBoolean("shouldContinueProgress")
        // Unlike the other sheets, this one does not pop itself here. onBankSelected receives
        // navHost and shouldContinueProgress and decides whether to close the sheet or move on.
        BankSelectionBottomSheet(
            state = state,
            onBankSelected = { bank ->
                onBankSelected(
                    bank,
                    directDebitRegistrationViewModel,
                    navHost,
                    shouldContinueProgress,
                    directDebitNextNavigationStep
                )
            })
    }

    // The view model is updated before the pop, so the page underneath shows the new contract
    // duration once the sheet closes.
    bottomSheet(DirectDebitRoute.RegistrationRoute.ContractDurationRoute.navigationName()) {
        ContractDurationBottomSheet(
            registrationState = directDebitRegistrationViewModel.state().value,
            onContractUpdated = { contractDurationInYear ->
                directDebitRegistrationViewModel.contractDurationUpdated(
                    contractDurationInYear
                )
                navHost.popBackStack()
            }
        )
    }

    // The chosen daily count is stored through maxDailyTransactionCountUpdated, and the pop then
    // returns to the page.
    bottomSheet(DirectDebitRoute.RegistrationRoute.TransactionLimitRoute.navigationName()) {
        DailyTransactionCountBottomSheet(
            registrationState = directDebitRegistrationViewModel.state().value,
            onDailyTransactionCountUpdated = { transactionLimit ->
                directDebitRegistrationViewModel.maxDailyTransactionCountUpdated(
                    transactionLimit
                )
                navHost.popBackStack()
            }
        )
    }

    // Like the other simple sheets, it saves the new per-transaction limit first and then pops
    // back to the payment page.
    bottomSheet(DirectDebitRoute.RegistrationRoute.TransactionMaxRoute.navigationName()) {
        TransactionMaxLimitBottomSheet(
            registrationState = directDebitRegistrationViewModel.state().value,
            onTransactionLimitUpdated = { maxTransactionLimit ->
                directDebitRegistrationViewModel.transactionLimitUpdated(
                    maxTransactionLimit
                )
                navHost.popBackStack()
            }
        )
    }
}
