/*
 * No-argument callback that navigates to the route named Contract, then logs
 * DirectDebitScreenNames.creditDirectDebitAutoChargeConfigButton through analytics.
 */
package app.profit.screens

import analytics2.log
import androidx.navigation.NavHostController
import directdebit.DirectDebitScreenNames

class ContractNavigateAction(
    private val navController: NavHostController
): Function0<Unit> {
    override fun invoke() {
        navController.navigate("Contract")
        log(DirectDebitScreenNames.creditDirectDebitAutoChargeConfigButton)
    }
}
