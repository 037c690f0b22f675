/*
 * Renders the SSN authorization step by resolving an SsnAuthorizer and letting its AuthorizeUser
 * drive an AuthorizeBottomSheet. The sheet gets the authorizer's SSN state and event handler, plus
 * the phone number from the withdraw view model. SSN edits and verify clicks go to the handler;
 * verify clicks are also reported to the profit view model. Other callbacks either reset the
 * verification result, or reset it and swap this screen for the withdraw request route.
 */
package app.profit.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.compose.state
import app.directdebit.nav.DirectDebitRoute
import app.invest.AuthorizeBottomSheet
import app.profit.viewmodel.ProfitViewModel
import invest.withdraw.viewmodel.InvestWithdrawViewModel
import org.koin.java.KoinJavaComponent
import feature.profile.ssn.SsnAuthorizer

@Composable
fun SsnAuthorizationContent(
    navController: NavHostController,
    withdrawViewModel: InvestWithdrawViewModel,
    profitViewModel: ProfitViewModel
) {
    // The authorizer is fetched from Koin on every composition and forced right away through
    // resolveAuthorizer.
    resolveAuthorizer(KoinJavaComponent.inject(SsnAuthorizer::class.java)).AuthorizeUser(
        {
            // First argument to AuthorizeUser, which leaves the screen by popping the back stack.
            navController.popBackStack()
        }
    )
    { ssnState, ssnAuthorizationEventHandler ->
        val phoneNumber = withdrawViewModel.state().value.phoneNumber
        val userVerificationStatus = ssnState.userVerificationStatus
        AuthorizeBottomSheet(
            ssnState.ssn,
            { ssnAuthorizationEventHandler.onSsnChanged(it) },
            phoneNumber,
            userVerificationStatus,
            {
                ssnAuthorizationEventHandler.resetVerificationResult()
            },
            {
                ssnAuthorizationEventHandler.resetVerificationResult()
                navController.popBackStack()
                // Popping before navigating swaps this screen out, so going back from the withdraw
                // request does not land here again.
                navController.navigate(DirectDebitRoute.WithdrawRequestRoute.navigationName())
            }, onClick = {
                profitViewModel.onVerifyClicked()
                ssnAuthorizationEventHandler.verifySsn()
            }
        ) {
            // The sheet's trailing callback only pops the back stack.
            navController.popBackStack()
        }
    }
}

/**
 * Reading value forces the Lazy, so the authorizer is obtained here rather than later.
 */
private fun resolveAuthorizer(lazyAuthorizer: Lazy<SsnAuthorizer>): SsnAuthorizer = lazyAuthorizer.value
