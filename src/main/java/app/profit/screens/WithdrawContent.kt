/*
 * Composes the withdraw screen as a full-width request bottom sheet with settlement errors layered
 * over it. Input entered in the sheet goes through WithdrawRequestAction into requestWithdraw, and
 * the sheet's back action pops the navigation stack. Each error display receives a callback that
 * marks the matching error as shown in the view model. The sheet and the settlement errors read
 * the passed state snapshot.
 */
package app.profit.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.compose.state
import app.snackbar.showErrors
import invest.withdraw.viewmodel.InvestWithdrawViewModel
import app.invest.WithdrawRequestBottomSheet

@Composable
fun WithdrawContent(
    viewModel: InvestWithdrawViewModel,
    state: InvestWithdrawViewModel.State,
    navController: NavHostController
) {
    // Request errors are read from the live view model state, not from the passed snapshot
    viewModel.state().value.withdrawRequest.showErrors(ShowRequestErrorsAction(viewModel))
    Box(contentAlignment = Alignment.TopStart) {
        WithdrawRequestBottomSheet(
            state.userSettlement,
            state.withdrawRequest,
            state.currentBalance,
            Modifier.fillMaxWidth(),
            WithdrawRequestAction(viewModel),
            NavigateBackAction(navController)
        )
        // The nested Box is drawn after the sheet inside the outer Box, so settlement errors stack
        // on top of it, anchored to the top start.
        Box(contentAlignment = Alignment.TopStart) {
            state.withdraw.showErrors(ShowSettlementErrorAction(viewModel))
        }
    }
}
