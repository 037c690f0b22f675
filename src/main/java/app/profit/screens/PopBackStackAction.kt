/*
 * Callback that removes the top destination from the NavHostController back stack when invoked.
 */
package app.profit.screens

import androidx.navigation.NavHostController

class PopBackStackAction(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
