/*
 * Shows the ZennoVo full-page screen for the given education content; a back press pops the back
 * stack through ZennoVoCloseAction.
 */
package app.profit.screens

import androidx.compose.runtime.Composable
import zennovo.ZennoVoFullPageScreen
import taxi.tap30.passenger.datastore.Education
import androidx.navigation.NavHostController

@Composable
fun ZennoVoPageContent(
    education: Education,
    navController: NavHostController
) {
    ZennoVoFullPageScreen(
        education = education,
        onBackPressed = ZennoVoCloseAction(navController)
    )
}
