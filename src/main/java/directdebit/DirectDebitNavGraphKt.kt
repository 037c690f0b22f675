/*
 * Builds the direct debit navigation inside a Box. A bottom sheet navigator, backed by a sheet
 * state that starts hidden, is handed to WithNavigation, whose controller drives the registration,
 * contract and credit graphs. View models resolved once from Koin are passed to several graphs, so
 * the registration and contract screens share the same registration and contract state. Completing
 * registration moves to the contract graph. The trailing lambda of the contract graph clears both
 * graphs and shows registration again.
 */
package directdebit

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.SwipeableDefaults
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.BoxScope
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import app.compose.LocalActivity
import app.compose.TapsiAnimatedNavHost
import app.directdebit.nav.DirectDebitNavigator
import app.directdebit.nav.DirectDebitRoute
import feature.directdebit.contract.ContractViewModel
import app.credit3.DebitCreditViewModel
import invest.withdraw.viewmodel.InvestWithdrawViewModel
import app.profit.screens.contractNavGraph
import app.profit.screens.creditNavGraph
import app.profit.screens.registerNavGraph
import app.navigation4.LocalNavigation
import app.navigation4.WithNavigation
import org.koin.androidx.compose.get
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf
import app.profit.viewmodel.ProfitViewModel
import directdebit4.DirectDebitRegistrationViewModel
import taxi.tap30.passenger.domain.entity.RideId

@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterialNavigationApi::class)
@Composable
fun BoxScope.DirectDebitNavGraph(
    onTipButtonClicked: (RideId) -> Unit,
    onHistoryClicked: () -> Unit,
    startDestination: String,
) {
    // With skipHalfExpanded set, the sheet moves between hidden and fully expanded and never rests
    // half open.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        animationSpec = SwipeableDefaults.AnimationSpec,
        skipHalfExpanded = true,
    )
    // Keyed on sheetState, so the same navigator survives recomposition and is rebuilt only when a
    // different sheet state object arrives.
    val navigator = remember(sheetState) {
        BottomSheetNavigator(sheetState)
    }
    WithNavigation(navigator = navigator) { navController ->

        val activity = LocalActivity.current

        // The single true parameter is passed into the Koin definition that builds this view
        // model.
        val creditViewModel: DebitCreditViewModel =
            getViewModel(parameters = { parametersOf(true) })

        val profitViewModel: ProfitViewModel = getViewModel()

        val investViewModel = getViewModel<InvestWithdrawViewModel>()

        val redirectionViewModel: DirectDebitRegistrationViewModel =
            getViewModel()

        val contractViewModel: ContractViewModel = getViewModel()

        val directDebitNavigator: DirectDebitNavigator = get()

        // The activity is read only when back is pressed, so a missing activity throws at that
        // moment rather than during composition.
        val onBackPress: () -> Unit = { activity!!.onBackPressed() }

        // The nav host is driven by the navigation provided through LocalNavigation
        TapsiAnimatedNavHost(
            navController = LocalNavigation.current,
            startDestination = startDestination,
        ) {
            // The rootName strings here and in contractNavGraph must match the literal routes
            // passed to navigate and popBackStack below.
            registerNavGraph(
                rootName = "Registration",
                directDebitRegistrationViewModel = redirectionViewModel,
                contractViewModel = contractViewModel,
                nextNavigationStep = directDebitNavigator,
                onPhoneNumberChanged = redirectionViewModel::phoneNumberUpdated,
                onSsnChanged = redirectionViewModel::ssnUpdated,
                onErrorsCleared = { redirectionViewModel.clearErrors() },
                onRegistrationCompleted = {
                    redirectionViewModel.registrationCompleted()
                    navController.navigate(
                        "Contract"
                    ) {
                        // Pops everything above the credit route but keeps it, so a stack of
                        // Credit then Registration becomes Credit then Contract.
                        popUpTo(DirectDebitRoute.CreditRoute.navigationName()) {
                            this.inclusive = false
                        }
                    }
                },
                onPopped = onBackPress
            )

            contractNavGraph(
                rootName = "Contract",
                navHostController = navController,
                directDebitRegistrationViewModel = redirectionViewModel,
                contractViewModel = contractViewModel,
                nextNavigationStep = directDebitNavigator,
                onBackPressed = onBackPress
            ) {
                // The options lambda runs while the options are built, before the new destination
                // is pushed, so the pops below take effect first.
                navController.navigate(
                    "Registration"
                ) {
                    // Drops the registration and contract pages before registration is shown again
                    navController.popBackStack(
                        route = "Registration",
                        inclusive = true
                    )
                    // If popping Registration inclusively already removed Contract above it, this
                    // call finds no Contract entry and leaves the stack unchanged.
                    navController.popBackStack(
                        route = "Contract",
                        inclusive = true
                    )
                }
            }

            // The credit graph receives the controller directly and navigates through it itself.
            creditNavGraph(
                viewModel = creditViewModel,
                profitViewModel = profitViewModel,
                investWithdrawViewModel = investViewModel,
                navHost = navController,
                onHistoryClicked = onHistoryClicked,
                onTipButtonClicked = onTipButtonClicked,
                activity = activity
            )
        }

        // The empty options block pushes Contract onto the current stack without popping anything.
        DirectDebitResultObserver(navigateToContract = {
            navController.navigate(
                route = "Contract"
            ) {

            }
        })
    }
}
