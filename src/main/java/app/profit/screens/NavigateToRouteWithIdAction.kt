/*
 * Callback that navigates to the AutoChargePromotionRoute route built from the held routeId.
 */
package app.profit.screens

import androidx.navigation.NavHostController
import app.directdebit.nav.DirectDebitRoute

class NavigateToRouteWithIdAction(
    private val routeId: Int?,
    private val navController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        // With a null routeId, invoking this does nothing at all.
        if (routeId != null)
            navController.navigate(DirectDebitRoute.AutoChargePromotionRoute.getNavigationRoute(routeId))
    }
}
