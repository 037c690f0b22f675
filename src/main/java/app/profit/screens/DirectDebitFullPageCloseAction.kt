/*
 * Closes the direct debit full page by popping the back stack once.
 */
package app.profit.screens

import androidx.navigation.NavHostController

class DirectDebitFullPageCloseAction(
    private val navController: NavHostController
) : () -> Unit {

    override fun invoke() {
        navController.popBackStack()
    }
}
