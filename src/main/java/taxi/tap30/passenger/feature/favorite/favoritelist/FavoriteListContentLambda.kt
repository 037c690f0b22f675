/*
 * Builds the favourites screen in Compose: a full-size column, padded below the status bar, holds
 * one animated navigation host whose graph starts at the favourite list. Each destination is drawn
 * by a separate renderer object built from the shared screen and navigation controller. Two
 * mutable references created with the graph, plus one remembered state, are handed to several
 * destinations, so a value one destination stores can be read by another.
 */
package taxi.tap30.passenger.feature.favorite.favoritelist

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.navigation4.LocalNavigation
import app.navigation4.WithNavigation
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import androidx.navigation.compose.composable
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import app.favorite2.FavoriteItem
import kotlin.jvm.internal.Ref
import favorite.route.FavoriteRoute
import app.compose.TapsiAnimatedNavHost
import taxi.tap30.Favorite

/**
 * The screen goes to the list, update, add-title and add renderers, but not to the two
 * confirmation sheets.
 */
class FavoriteListContentLambda(private val screen: FavoriteListScreen) {
    @OptIn(ExperimentalAnimationApi::class, ExperimentalMaterialNavigationApi::class)
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .composed {
                    // composed lets the modifier call the composable rememberInsetsPaddingValues;
                    // only applyTop is set, so just the top edge gets the status-bar height and
                    // the other sides stay unpadded.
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
                // showDuplicate is remembered here, outside the graph builder, so its value
                // survives recompositions of this block; it starts as null.
                WithNavigation { navHostController ->
                    // The duplicate sheet's answer, read once by the add route.
                    val showDuplicate = remember { mutableStateOf<Boolean?>(null) }
                    // The host takes its controller from LocalNavigation.current, while the
                    // renderers get navHostController from WithNavigation; the list route is the
                    // start destination, so it is shown first.
                    TapsiAnimatedNavHost(
                        LocalNavigation.current,
                        FavoriteRoute.FavoriteListRoute.routeName()
                    ) {
                        // Values handed from one destination of the graph to another: the item the
                        // remove and edit callbacks last tapped, and the favourite found twice.
                        val selectedItem = Ref.ObjectRef<FavoriteItem.RegularFavoriteItem?>()
                        // Both references start out holding null and are created anew each time
                        // this builder block runs, so any value left in them does not carry over
                        // to a rebuilt graph.
                        val duplicate = Ref.ObjectRef<Favorite?>()

                        composable(FavoriteRoute.FavoriteListRoute.routeName()) {
                            // Each renderer is constructed during composition and then called with
                            // this destination's scope and its back-stack entry.
                            FavoriteListScreenContent(screen, selectedItem, navHostController, selectedItem)(this, it)
                        }
                        composable(FavoriteRoute.UpdateFavoriteRoute.routeName()) {
                            // The update destination gets the same selectedItem reference as the
                            // list renderer, so it sees whatever item was stored there.
                            FavoriteListContentRenderer(selectedItem, screen, navHostController)(this, it)
                        }
                        bottomSheet(FavoriteRoute.FavoriteAddDeliveryTitleRoute.routeName()) {
                            // Inside with, invoke resolves to AddToFavoritesSheet's own invoke,
                            // which receives only the back-stack entry.
                            with(AddToFavoritesSheet(screen, navHostController)) { invoke(it) }
                        }
                        composable(FavoriteRoute.FavoriteAddRoute.routeName()) {
                            // The add route gets both duplicate and showDuplicate, the same two
                            // holders that the duplicate-confirmation sheet receives.
                            AddFavoriteRoute(screen, duplicate, navHostController, showDuplicate)(this, it)
                        }
                        // The id argument is declared as IntType, so this sheet's back-stack entry
                        // exposes id as an Int; the renderer also gets the tapped item through
                        // selectedItem.
                        bottomSheet(
                            FavoriteRoute.ConfirmRemoveFavoriteRoute.routeName(),
                            arguments = listOf(navArgument("id") { type = NavType.IntType })
                        ) {
                            FavoriteRemoveSheetRenderer(selectedItem, navHostController)(this, it)
                        }
                        bottomSheet(FavoriteRoute.ConfirmDuplicateFavoriteRoute.routeName()) {
                            // Besides the add route, this is the only destination that receives
                            // showDuplicate.
                            DuplicateFavoriteSheetRenderer(duplicate, navHostController, showDuplicate)(this, it)
                        }
                    }
                }
            }
        }
    }
}
