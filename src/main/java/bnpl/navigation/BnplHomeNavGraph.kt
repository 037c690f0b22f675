/*
 * Builds the BNPL home flow as one root destination that hosts its own nested nav host. That
 * nested host holds the home screen, a transaction history screen and three bottom sheets: penalty
 * details, cancellation and settings. A single home view model, created at the root, is shared by
 * the home screen and all three sheets through its state. Pressing pay on the home screen asks the
 * view model for a payment URL. The root opens that URL and then clears the state. A cancellation
 * result likewise either leaves the whole flow or reports an error.
 */
package bnpl.navigation

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import app.compose.TapsiAnimatedNavHost
import app.compose.state
import app.navigation4.LocalNavigation
import app.navigation4.WithNavigation
import org.koin.androidx.compose.getViewModel
import app.state.Fail
import app.state.Success
import app.bnpl3.BNPLCancellation
import app.bnpl3.BNPLHome
import app.bnpl3.BNPLSetting
import app.bnpl3.PenaltyDetails
import setting.BNPLSettingItem
import app.snackbar.showErrors
import app.transactions.ui.TransactionHistory
import app.credit2.openUrl
import bnpl.registration.viewmodel.BNPLHomeViewModel
import bnpl.registration.viewmodel.TransactionHistoryViewModel

/**
 * Registers the flow under rootName. The caller supplies the FAQ action, an error sink that
 * receives a message string, and the action that leaves the flow.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
fun NavGraphBuilder.homeNavGraph(
    rootName: String,
    onFAQPressed: () -> Unit,
    onError: (String) -> Unit,
    onBackPressed: () -> Unit,
) {
    // The view model is fetched here rather than inside each nested destination, so home and every
    // sheet below read and change the same instance.
    composable(rootName) {
        val bnplHomeViewModel = getViewModel<BNPLHomeViewModel>()
        val bnplHomeState = bnplHomeViewModel.state()
        val context = LocalContext.current
        // Opens the payment URL whenever the pay-debt result changes, then resets the state.
        val payDebtUrl = (bnplHomeState.value.payDebt as? Success<String>)?.data ?: ""
        // Keyed on the URL, so the effect restarts only when the URL value changes. Resetting the
        // state afterwards changes the key, so a later identical URL opens again. No URL, nothing opens.
        LaunchedEffect(payDebtUrl) {
            if (payDebtUrl.isEmpty()) return@LaunchedEffect
            openUrl(context, payDebtUrl)
            bnplHomeViewModel.clearedState()
        }
        // The pay-debt result is passed to showErrors with clearedState as its callback, so the
        // same reset used after a successful URL also follows an error.
        bnplHomeState.value.payDebt.showErrors { bnplHomeViewModel.clearedState() }
        // The nested host starts at Home, so Home is the bottom of its back stack. Backing out of
        // Home goes to onBackPressed, which leaves the whole flow.
        WithNavigation { navHost ->
            TapsiAnimatedNavHost(
                navController = LocalNavigation.current,
                startDestination = BnplNavigation.BnplRoute.Home.navigationName(),
            ) {
                composable(BnplNavigation.BnplRoute.Home.navigationName()) {
                    BNPLHome(
                        bnplInfo = bnplHomeState.value.bnplContract,
                        info = bnplHomeState.value.providerConfig,
                        reminder = bnplHomeState.value.reminderData,
                        payStatus = bnplHomeState.value.payDebt,
                        imageLoader = CreditPaymentLambdas.imageLoader,
                        onBackPressed = onBackPressed,
                        onSettingPressed = { navHost.navigate(BnplNavigation.BnplRoute.Setting.navigationName()) },
                        onPayDebtPressed = { bnplHomeViewModel.payDebt() },
                        onPenaltyDetailClicked = { navHost.navigate(BnplNavigation.BnplRoute.Penalty.navigationName()) }
                    )
                }

                // This view model is fetched inside its own destination rather than at the root,
                // unlike the home view model. The screen is reached only from the settings sheet.
                composable(BnplNavigation.BnplRoute.TransactionHistory.navigationName()) {
                    val transactionHistoryViewModel = getViewModel<TransactionHistoryViewModel>()
                    TransactionHistory(
                        Modifier,
                        paginationLoadableTransactionItem = transactionHistoryViewModel.state().value.paginationLoadableTransactionItem,
                        onLoadMore = { transactionHistoryViewModel.onLoadMoreCalled() },
                        onBackPressed = { navHost.popBackStack() }
                    )
                }

                // Reads penalty straight from the shared view model's state each time the sheet
                // composes.
                bottomSheet(BnplNavigation.BnplRoute.Penalty.navigationName()) {
                    PenaltyDetails(
                        penalty = bnplHomeViewModel.state().value.penalty,
                        onDismiss = { navHost.popBackStack() }
                    )
                }

                bottomSheet(BnplNavigation.BnplRoute.Cancellation.navigationName()) {
                    // Runs during composition of the sheet. Success leaves the whole flow. Failure
                    // closes the sheet and reports the title, or an empty string if there is none.
                    // Both then clear the state, so the branch does not fire again on the next
                    // recomposition. Loading or idle states fall to else and do nothing.
                    when (val cancelContract = bnplHomeState.value.cancelContract) {
                        is Success -> {
                            onBackPressed()
                            bnplHomeViewModel.clearedState()
                        }
                        is Fail -> {
                            navHost.popBackStack()
                            onError(cancelContract.title ?: "")
                            bnplHomeViewModel.clearedState()
                        }
                        else -> {}
                    }
                    // Confirming calls cancelContract on the view model, and its result comes back
                    // through the when above.
                    BNPLCancellation(
                        state = bnplHomeViewModel.state().value.cancelContract,
                        onNavigateBack = { navHost.popBackStack() },
                        onCancelBnplSubscription = { bnplHomeViewModel.cancelContract() }
                    )
                }

                bottomSheet(BnplNavigation.BnplRoute.Setting.navigationName()) {
                    BNPLSetting(
                        Modifier,
                        onDismissPressed = { navHost.popBackStack() },
                        onItemClicked = {
                            navHost.popBackStack()
                            when (it) {
                                // The settings sheet has already been popped, so Cancellation and
                                // TransactionHistory are pushed on top of Home. Backing out of
                                // them returns to Home, not to settings.
                                BNPLSettingItem.BNPLCancellation ->
                                    navHost.navigate(BnplNavigation.BnplRoute.Cancellation.navigationName())

                                BNPLSettingItem.Faq -> onFAQPressed()
                                BNPLSettingItem.TermsAndCondition -> {
                                    // Opens the view model's TACLink with the context captured at
                                    // the root destination.
                                    openUrl(context, bnplHomeViewModel.TACLink)
                                }

                                BNPLSettingItem.TransactionHistory ->
                                    navHost.navigate(BnplNavigation.BnplRoute.TransactionHistory.navigationName())
                            }
                        }
                    )
                }
            }
        }
    }
}
