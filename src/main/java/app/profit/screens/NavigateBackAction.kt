/*
 * Callback that pops the NavHostController back stack; WithdrawContent passes it as the last
 * callback to WithdrawRequestBottomSheet.
 */
package app.profit.screens

import androidx.navigation.NavHostController

class NavigateBackAction(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
