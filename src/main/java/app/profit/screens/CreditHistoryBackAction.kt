/*
 * Callback that pops the navigation back stack once when invoked.
 */
package app.profit.screens

import androidx.navigation.NavHostController

class CreditHistoryBackAction(
    private val navController: NavHostController
) : () -> Unit {

    override fun invoke() {
        navController.popBackStack()
    }
}
