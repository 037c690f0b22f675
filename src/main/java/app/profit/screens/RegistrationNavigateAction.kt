/*
 * No-argument callback that navigates to the route named Registration and logs a screen name.
 */
package app.profit.screens

import analytics2.log
import androidx.navigation.NavHostController
import directdebit.DirectDebitScreenNames

class RegistrationNavigateAction(
    private val navController: NavHostController
): Function0<Unit> {
    /**
     * Navigation happens before logging DirectDebitScreenNames.directDebitActivationFromInRide.
     */
    override fun invoke() {
        navController.navigate("Registration")
        log(DirectDebitScreenNames.directDebitActivationFromInRide)
    }
}
