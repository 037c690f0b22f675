package bnpl.navigation

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.material.bottomSheet
import compose.TapsiAnimatedNavHost
import app.compose.state
import app.navigation4.LocalNavigation
import app.navigation4.WithNavigation
import org.koin.androidx.compose.getViewModel
import app.state.Fail
import app.state.Success
import screens.BNPLCancellation
import screens.BNPLHome
import screens.BNPLSetting
import app.bnpl3.PenaltyDetails
import setting.BNPLSettingItem
import snackbar.showErrors
import app.transactions.ui.TransactionHistory
import app.text2.BatteryChecks
import bnpl.registration.viewmodel.BNPLHomeViewModel
import bnpl.registration.viewmodel.TransactionHistoryViewModel

/**
 * Registers the root destination, which holds a nested nav host that starts at Home and shows
 * Setting, Penalty and Cancellation as bottom sheets.
 */
fun NavGraphBuilder.homeNavGraph(
    rootName: String,
    onFAQPressed: () -> Unit,
    onError: (String) -> Unit,
    onBackPressed: () -> Unit,
) {
    composable(rootName) {
        // Obtained at the root destination, so Home, Penalty, Cancellation and Setting all share
        // this one view model instance.
        val bnplHomeViewModel = getViewModel<BNPLHomeViewModel>()
        val bnplHomeState = bnplHomeViewModel.state()
        val context = LocalContext.current
        // Opens the payment URL whenever the pay-debt result changes, then resets the state.
        val payDebtUrl = (bnplHomeState.value.payDebt as? Success<String>)?.data ?: ""
        // Keyed on the URL, so the effect restarts only when the URL value changes. Resetting the
        // state afterwards changes the key, so a later identical URL opens again.
        LaunchedEffect(payDebtUrl) {
            BatteryChecks.openUrl(context, payDebtUrl)
            bnplHomeViewModel.clearedState()
        }
        // After a pay-debt error is shown, the state is reset so the same error is not shown
        // again.
        bnplHomeState.value.payDebt.showErrors { bnplHomeViewModel.clearedState() }
        WithNavigation { navHost ->
            TapsiAnimatedNavHost(
                navGraph = LocalNavigation.current,
                current = BnplNavigation.BnplRoute.Home.navigationName(),
            ) {
                composable(BnplNavigation.BnplRoute.Home.navigationName()) {
                    BNPLHome(
                        bnplContractResource = bnplHomeState.value.bnplContract,
                        providerConfigResource = bnplHomeState.value.providerConfig,
                        reminderDataResource = bnplHomeState.value.reminderData,
                        payDebtResource = bnplHomeState.value.payDebt,
                        onTransactionHistoryPressed = {},
                        onBackPressed = onBackPressed,
                        onSettingsPressed = { navHost.navigate(BnplNavigation.BnplRoute.Setting.navigationName()) },
                        onPayDebtPressed = { bnplHomeViewModel.payDebt() },
                        onDebtPenaltyPressed = { navHost.navigate(BnplNavigation.BnplRoute.Penalty.navigationName()) }
                    )
                }

                composable(BnplNavigation.BnplRoute.TransactionHistory.navigationName()) {
                    // Requested inside the nested destination, so this view model belongs to the
                    // transaction history entry rather than the root.
                    val transactionHistoryViewModel = getViewModel<TransactionHistoryViewModel>()
                    TransactionHistory(
                        Modifier,
                        paginationLoadableTransactionItem = transactionHistoryViewModel.state().value.paginationLoadableTransactionItem,
                        loadMore = { transactionHistoryViewModel.onLoadMoreCalled() },
                        onBackPressed = { navHost.popBackStack() }
                    )
                }

                bottomSheet(BnplNavigation.BnplRoute.Penalty.navigationName()) {
                    PenaltyDetails(
                        penalty = bnplHomeViewModel.state().value.penalty,
                        onPayDebtPressed = { navHost.popBackStack() }
                    )
                }

                bottomSheet(BnplNavigation.BnplRoute.Cancellation.navigationName()) {
                    // Checked on every recomposition of the sheet. Success leaves the whole flow,
                    // while Fail closes only this sheet.
                    when (val cancelContract = bnplHomeState.value.cancelContract) {
                        is Success -> onBackPressed()
                        is Fail -> {
                            navHost.popBackStack()
                            // A missing title is reported as an empty string.
                            onError(cancelContract.title ?: "")
                            // Resetting the state stops the Fail branch from running again on the
                            // next recomposition.
                            bnplHomeViewModel.clearedState()
                        }
                        else -> {}
                    }
                    BNPLCancellation(
                        cancelContractResource = bnplHomeViewModel.state().value.cancelContract,
                        onBackPressed = { navHost.popBackStack() },
                        onCancelContractPressed = { bnplHomeViewModel.cancelContract() }
                    )
                }

                bottomSheet(BnplNavigation.BnplRoute.Setting.navigationName()) {
                    BNPLSetting(
                        Modifier,
                        onBackPressed = { navHost.popBackStack() },
                        onClickListener = {
                            navHost.popBackStack()
                            when (it) {
                                BNPLSettingItem.BNPLCancellation ->
                                    navHost.navigate(BnplNavigation.BnplRoute.Cancellation.navigationName())

                                BNPLSettingItem.Faq -> onFAQPressed()
                                BNPLSettingItem.TermsAndCondition -> {
                                    BatteryChecks.openUrl(context = context, bnplHomeViewModel.TACLink)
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
