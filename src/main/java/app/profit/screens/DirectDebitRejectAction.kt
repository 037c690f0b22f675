/*
 * Logs the pop-up reject event and pops the back stack once; unlike accept, it navigates nowhere
 * else.
 */
package app.profit.screens

import directdebit.DirectDebitScreenNames
import androidx.navigation.NavHostController

class DirectDebitRejectAction(
    private val navController: NavHostController
) : () -> Unit {

    override fun invoke() {
        analytics2.log(DirectDebitScreenNames.directDebitAutoChargePopUpReject)
        navController.popBackStack()
    }
}
