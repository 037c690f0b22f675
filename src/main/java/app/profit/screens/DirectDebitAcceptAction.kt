/*
 * Logs the pop-up accept event, then pops the current entry before navigating to Contract, so
 * Contract takes its place.
 */
package app.profit.screens

import directdebit.DirectDebitScreenNames
import androidx.navigation.NavHostController

class DirectDebitAcceptAction(
    private val navController: NavHostController
) : () -> Unit {

    override fun invoke() {
        analytics2.log(DirectDebitScreenNames.directDebitAutoChargePopUpAccept)
        navController.popBackStack()
        navController.navigate("Contract")
    }
}
