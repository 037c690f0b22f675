/*
 * Navigates to the Registration route, then logs the full-page button event, so the event is
 * logged after navigation is requested.
 */
package app.profit.screens

import analytics2.log
import directdebit.DirectDebitScreenNames
import androidx.navigation.NavHostController

class DirectDebitRegistrationAction(
    private val navController: NavHostController
) : () -> Unit {

    override fun invoke() {
        navController.navigate("Registration")
        log(DirectDebitScreenNames.directDebitFullPageButton)
    }
}
