/*
 * Callback that opens the credit history destination by navigating to the name returned by
 * DirectDebitRoute.CreditHistoryRoute.navigationName().
 */
package app.profit.screens

import androidx.navigation.NavHostController
import app.directdebit.nav.DirectDebitRoute

class NavigateToCreditAction(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(DirectDebitRoute.CreditHistoryRoute.navigationName())
    }
}
