/*
 * Callback that pops the navigation back stack and serves as CreditHistoryContent's back-click
 * handler.
 */
package app.profit.screens

import androidx.navigation.NavHostController

class CreditNavigateBack(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
