/*
 * Builds the app's top-level navigation host, where one remembered controller drives five routes
 * and each screen only gets callbacks that navigate or pop on it. The home route hosts the order
 * graph, the credit screen leads to a history screen, and the profile screen leads to an edit
 * page.
 */
package app.navigation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.extensions.phoneCall
import app.credit.history.TransactionsHistoryScreen
import app.home.EditProfilePage
import app.home.UserProfileScreen
import app.resources3.OrderNavGraph
import app.navigation4.AppRoute
import app.ui.LocalActivity
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import credit.screen.CreditScreen

@Composable
fun MainNavGraph() {
    val navController = rememberNavController()
    // The start destination and the first composable both build their route from MainRoute(), so
    // the two strings must match for the home screen to open first.
    NavHost(
        navController = navController,
        startDestination = AppRoute.HomeRoute.MainRoute().route,
        modifier = Modifier
            .fillMaxSize()
            .composed { padding(rememberInsetsPaddingValues(insets = LocalWindowInsets.current.statusBars, applyTop = true)) }
            .composed {
                // Start and end are turned off for the keyboard insets, so only its vertical edges
                // pad the content, on top of the status bar padding applied just before.
                padding(
                    rememberInsetsPaddingValues(
                        insets = LocalWindowInsets.current.ime,
                        applyStart = false,
                        applyEnd = false,
                        applyBottom = true
                    )
                )
            }
    ) {
        composable(AppRoute.HomeRoute.MainRoute().route) {
            val activity = LocalActivity.current
            // OrderNavGraph gets three callbacks in order: open credit increase, pass a fixed
            // number to phoneCall (skipped when no activity is provided), and open the profile
            // screen.
            OrderNavGraph({ navController.navigate(AppRoute.CreditRoute.CreditIncreaseRoute.route) }, {
                activity?.phoneCall("5550")
            }, {
                navController.navigate(AppRoute.HomeRoute.ProfileRoute.ProfileScreenRoute.route)
            })
        }
        composable(route = AppRoute.CreditRoute.CreditIncreaseRoute.route) {
            CreditScreen(onTransactionClicked = {
                navController.navigate(AppRoute.CreditRoute.CreditHistoryRoute.route)
            }, onBackPressed = {
                navController.popBackStack()
            })
        }
        composable(AppRoute.CreditRoute.CreditHistoryRoute.route) {
            TransactionsHistoryScreen(onBackPressed = {
                navController.popBackStack()
            })
        }
        composable(route = AppRoute.HomeRoute.ProfileRoute.ProfileScreenRoute.route) {
            // The profile screen gets its own ViewModelStoreOwner instead of the back stack entry's
            val owner = remember {
                // remember keeps this one store across recompositions of the destination, so view
                // models fetched inside resolve to the same instances while it stays composed.
                object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
            }
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                UserProfileScreen(onEditProfileRequested = {
                    navController.navigate(AppRoute.HomeRoute.ProfileRoute.EditProfileRoute.route)
                }, onBackPressed = {
                    navController.popBackStack()
                })
            }
        }
        composable(route = AppRoute.HomeRoute.ProfileRoute.EditProfileRoute.route) {
            // Saving and going back both pop this entry, which returns to whichever screen pushed
            // it.
            EditProfilePage(onChangeSet = {
                navController.popBackStack()
            }, onBackPressed = {
                navController.popBackStack()
            })
        }
    }
}
