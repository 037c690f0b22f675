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
import com.google.accompanist.navigation.material.bottomSheet
import directdebit.registration.viewmodel.DirectDebitRegistrationViewModel
import org.koin.androidx.compose.getViewModel


@Composable
fun BNPLNavGraph(
    isPull: Boolean,
    onFAQPressed: () -> Unit,
    onBackPressed: () -> Unit,
) {
    val viewModel: DirectDebitRegistrationViewModel = getViewModel()
    val directDebitState by viewModel.state()
    // Registered users start in the home graph, others in registration.
    val startDestination =
        if (directDebitState.isRegistered)
            "home"
        else
            "registration"


    WithNavigation { navHost ->
        TapsiAnimatedNavHost(
            navigation = LocalNavigation.current,
            startDestination = startDestination
        ) {
            registerNavGraph(
                navGraphBuilder = this@TapsiAnimatedNavHost,
                isPull = isPull,
                route = "registration",
                onFinishCallback = {
                    navHost.navigate("home")
                },
                onMoreInfoCallback = { navigateToDestination(navHost, it) },
                onBackPress = onBackPressed
            )
            homeNavGraph(
                navGraphBuilder = this@TapsiAnimatedNavHost,
                route = "home",
                onFAQPressed = onFAQPressed,
                navigate = { navigateToDestination(navHost, it) },
                onBackPress = { onBackPressed() }
            )

            // Both sub-graphs reach this sheet through navigateToDestination.
            bottomSheet(
                route = BnplDestination.ErrorBottomSheet.navigationName(),
                arguments = listOf(
                    navArgument("message") { type = NavType.StringType },
                )
            ) {
                // The message argument is declared as a string; a missing arguments bundle or
                // message throws here.
                val message = it.arguments!!.getString("message")!!
                BNPLErrorBottomSheet(
                    message = message,
                    close = { navHost.popBackStack() }
                )
            }
        }
    }
}

/**
 * Every request passed here opens the error bottom sheet. The string is handed to that
 * destination's getDestination.
 */
private fun navigateToDestination(navController: NavHostController, route: String) {
    navController.navigate(BnplDestination.ErrorBottomSheet.getDestination(route))
}
