/*
 * Shows a confirmation dialog for removing the favorite held in a shared reference. The dialog is
 * backed by a delete view model created with the id from the navigation arguments. Accepting asks
 * that view model to remove the favorite, closing only pops the back stack, and shown errors are
 * reported back to it.
 */
package taxi.tap30.passenger.feature.favorite.favoritelist

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.compose.state
import app.favorite2.FavoriteItem
import favorite.remove.DeleteFavoriteViewModel
import favorite.remove.FavoriteRemoveDialog
import kotlin.jvm.internal.Ref
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

class FavoriteRemoveSheetRenderer(
    private val favoriteRef: Ref.ObjectRef<FavoriteItem.RegularFavoriteItem?>,
    private val navController: NavController
) {
    @Composable

    operator fun invoke(
        scope: ColumnScope,
        backStackEntry: NavBackStackEntry
    ) {
        // The arguments bundle must exist or the assertion throws. The id is read untyped and
        // passed as the view model's creation parameter.
        val id = backStackEntry.arguments!!.get("id")
        val removeFavoriteViewModel: DeleteFavoriteViewModel =
            getViewModel<DeleteFavoriteViewModel>(
                parameters = { parametersOf(id) }
            )
        FavoriteRemoveDialog(
            removingLiveData = state(removeFavoriteViewModel).value.removingFavorite,
            favorite = favoriteRef.element,
            onAccept = { removeFavoriteViewModel.removeConfirmed() },
            onClose = { navController.popBackStack() },
            onShownErrors = { removeFavoriteViewModel.errorsShown() }
        )
    }
}
