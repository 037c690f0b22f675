/*
 * Back-press callback that pops the navigation back stack once.
 */
package app.profit.screens

import androidx.navigation.NavHostController

class ZennoVoCloseAction(
    private val navController: NavHostController
) : () -> Unit {

    override fun invoke() {
        navController.popBackStack()
    }
}
