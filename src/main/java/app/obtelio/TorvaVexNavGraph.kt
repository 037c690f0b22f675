/*
 * Hosts the discounted and not-discounted bottom sheets in an animated navigation host that opens
 * at the route passed in. Each sheet's route name comes from NavRoute.TorvaVexRoute, so
 * startDestination has to equal one of those names for a sheet to show. Dismissing either sheet
 * pops it off the back stack and then notifies the caller through onDismiss.
 */
package app.obtelio

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.home.surprise.LormeTroDiscounted
import app.home.surprise.LormeTroNotDiscounted
import app.compose.TapsiAnimatedNavHost
import app.navigation4.WithNavigation
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet

@OptIn(ExperimentalMaterialNavigationApi::class)
@Composable
fun LormeTroTorvaVexNavGraph(
    startDestination: String?,
    onDismiss: () -> Unit,
) {
    // A null start destination renders nothing, and no navigation host is created.
    startDestination?.let { startDestination ->
        WithNavigation { navController ->
            Box(contentAlignment = Alignment.TopStart) {
                TapsiAnimatedNavHost(
                    navController = navController,
                    startDestination = startDestination,
                ) {
                    bottomSheet(route = NavRoute.TorvaVexRoute.DiscountedRoute.navigationName()) {
                        LormeTroDiscounted({
                            // The sheet is popped first, then onDismiss runs; the not-discounted
                            // sheet below uses the same order.
                            navController.popBackStack()
                            onDismiss()
                        })
                    }

                    bottomSheet(route = NavRoute.TorvaVexRoute.NotDiscountedRoute.navigationName()) {
                        LormeTroNotDiscounted(
                            onDismiss = {
                                navController.popBackStack()
                                onDismiss()
                            }
                        )
                    }

                }
            }
        }
    }
}
