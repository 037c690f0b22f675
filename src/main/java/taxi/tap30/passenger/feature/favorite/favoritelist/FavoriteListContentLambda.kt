package taxi.tap30.passenger.feature.favorite.favoritelist

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.navigation4.LocalNavigation
import app.navigation4.WithNavigation
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import favoritedata.FavoriteScreenPassingData
import favorite.route.FavoriteRoute
import navhost.TapsiAnimatedNavHost
import taxi.tap30.Favorite

/**
 * Hosts the favorites nav graph and starts at the list route. Each destination receives the same
 * screen and nav controller.
 */
class FavoriteListContentLambda(private val screen: FavoriteListScreen) {
    @OptIn(ExperimentalAnimationApi::class, ExperimentalMaterialNavigationApi::class)
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .composed {
                    // Wrapped in composed because rememberInsetsPaddingValues must run during
                    // composition. Only the status-bar top inset is applied, so content starts
                    // below the status bar.
                    padding(
                        rememberInsetsPaddingValues(
                            LocalWindowInsets.current.statusBars,
                            applyTop = true
                        )
                    )
                }
        ) {
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                WithNavigation { navHostController ->
                    var sheetResult by remember { mutableStateOf<Boolean?>(null) }
                    TapsiAnimatedNavHost(
                        LocalNavigation.current,
                        FavoriteRoute.FavoriteListRoute.routeName()
                    ) {
                        // Values handed from one destination of the graph to another.
                        var pendingItem: FavoriteScreenPassingData.UpdateAddFavoritesiOnChangePassingData? = null
                        var selectedFavorite: Favorite? = null
                        // These are plain captured locals, not Compose state, so writing them
                        // triggers no recomposition. A destination reads whatever was last
                        // assigned, or null if nothing was.
                        var editItem: FavoriteScreenPassingData.UpdateAddFavoritesiOnChangePassingData? = null

                        composable(FavoriteRoute.FavoriteListRoute.routeName()) {
                            FavoriteListScreenContent(
                                screen,
                                navHostController,
                                { pendingItem = it },
                                { editItem = it }
                            )
                        }
                        // The update screen gets the current sheetResult and a callback that
                        // resets it to null, so it can consume one answer and clear it.
                        composable(FavoriteRoute.UpdateFavoriteRoute.routeName()) {
                            UpdateFavoriteContent(
                                screen,
                                navHostController,
                                sheetResult,
                                { selectedFavorite = it },
                                { sheetResult = null }
                            )
                        }
                        bottomSheet(FavoriteRoute.FavoriteAddDeliveryTitleRoute.routeName()) {
                            AddToFavoritesSheet(screen, navHostController)
                        }
                        // editItem stays null unless the list screen handed one over before
                        // navigating here.
                        composable(FavoriteRoute.FavoriteAddRoute.routeName()) {
                            AddFavoriteContent(editItem, screen, navHostController)
                        }
                        bottomSheet(FavoriteRoute.ConfirmRemoveFavoriteRoute.routeName()) {
                            // The sheet's answer goes into sheetResult, which the update screen
                            // then reads.
                            ConfirmRemoveFavoriteSheet(selectedFavorite, navHostController) {
                                sheetResult = it
                            }
                        }
                        // The route declares a string "id" argument, but the sheet's content comes
                        // from pendingItem, not from that argument.
                        bottomSheet(
                            FavoriteRoute.ConfirmDuplicateFavoriteRoute.routeName(),
                            arguments = listOf(navArgument("id") { type = NavType.StringType })
                        ) {
                            ConfirmDuplicateFavoriteSheet(pendingItem, navHostController)
                        }
                    }
                }
            }
        }
    }
}
