package app.profit.screens

import androidx.compose.runtime.Composable
import zennovo.ZennoVoFullPageScreen
import taxi.tap30.passenger.datastore.Education
import androidx.navigation.NavHostController

class ZennoVoPageContent(
    private val education: Education?,
    private val navController: NavHostController
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Education may still be null here; it is handed to the screen as is.
        ZennoVoFullPageScreen(
            education = education,
            onCloseClicked = ZennoVoCloseAction(navController)
        )
    }
}
