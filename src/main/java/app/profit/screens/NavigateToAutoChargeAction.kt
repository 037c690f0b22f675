/*
 * No-argument callback that navigates to DirectDebitRoute.RegistrationRoute.FullPageRoute, using
 * its navigationName as the route string.
 */
package app.profit.screens

import androidx.navigation.NavHostController
import app.directdebit.nav.DirectDebitRoute

class NavigateToAutoChargeAction(
    private val navController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        navController.navigate(DirectDebitRoute.RegistrationRoute.FullPageRoute.navigationName())
    }
}
