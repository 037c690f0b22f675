/*
 * Hosts the BNPL screens in one navigation host. It chooses "home" as the start when the
 * eligibility state reports a contract, and "registration" otherwise. It then registers the
 * registration and home subgraphs and an error bottom sheet. Errors from either subgraph go
 * through navigateToDestination, which opens the sheet with the error text.
 */
package bnpl.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.bnpl3.BNPLErrorBottomSheet
import app.compose.TapsiAnimatedNavHost
import app.compose.state
import app.navigation4.LocalNavigation
import app.navigation4.WithNavigation
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import viewmodel.BnplEligibilityViewModel
import org.koin.androidx.compose.getViewModel


@OptIn(ExperimentalMaterialNavigationApi::class)
@Composable
fun BNPLNavGraph(
    isPull: Boolean,
    onFAQPressed: () -> Unit,
    onBackPressed: () -> Unit,
) {
    val viewModel: BnplEligibilityViewModel = getViewModel()
    val bnplState by viewModel.state()
    val startDestination =
        if (bnplState.hasContract)
            "home"
        else
            "registration"


    // navHost, used by all the callbacks below, should be the same controller that LocalNavigation
    // supplies to the host.
    WithNavigation { navHost ->
        TapsiAnimatedNavHost(
            navController = LocalNavigation.current,
            startDestination = startDestination
        ) {
            registerNavGraph(
                showIntro = isPull,
                rootName = "registration",
                onActivatePressed = {
                    navHost.navigate("home")
                },
                onError = { navigateToDestination(navHost, it) },
                onBackPressed = onBackPressed
            )
            homeNavGraph(
                rootName = "home",
                onFAQPressed = onFAQPressed,
                onError = { navigateToDestination(navHost, it) },
                onBackPressed = { onBackPressed() }
            )

            // The sheet reads its text from the "message" argument, so the route that
            // getDestination builds must supply it.
            bottomSheet(
                route = BnplDestination.ErrorBottomSheet.navigationName(),
                arguments = listOf(
                    navArgument("message") { type = NavType.StringType },
                )
            ) {
                // Both `!!` operators throw if the entry arrives without arguments or without a
                // message.
                val message = it.arguments!!.getString("message")!!
                BNPLErrorBottomSheet(
                    bnplPayInFullError = message,
                    onClose = { navHost.popBackStack() }
                )
            }
        }
    }
}

/**
 * Despite its name, route receives the error text passed to onError.
 */
private fun navigateToDestination(navController: NavHostController, route: String) {
    navController.navigate(BnplDestination.ErrorBottomSheet.getDestination(route))
}
