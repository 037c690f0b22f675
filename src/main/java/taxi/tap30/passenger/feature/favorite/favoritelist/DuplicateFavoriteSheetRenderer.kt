/*
 * Shows the duplicate-favorite sheet for the favorite held in a shared reference, stores the
 * user's answer in a shared boolean state, then pops the sheet off the back stack. The reference
 * must hold a favorite when this composes, or the non-null assertion throws.
 */
package taxi.tap30.passenger.feature.favorite.favoritelist

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import favorite5.DuplicateFavoriteScreen
import kotlin.jvm.internal.Ref
import taxi.tap30.Favorite
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

class DuplicateFavoriteSheetRenderer(
    private val favoriteRef: Ref.ObjectRef<Favorite?>,
    private val navController: NavController,
    private val showDuplicateDialog: MutableState<Boolean?>
) {
    @Composable
    operator fun invoke(
        scope: ColumnScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Accept stores true and close stores false, and each sets the state before popping the
        // back stack.
        DuplicateFavoriteScreen(
            favorite = favoriteRef.element!!,
            onDuplicateAccept = {
                showDuplicateDialog.value = true
                navController.popBackStack()
            },
            onDuplicateClose = {
                showDuplicateDialog.value = false
                navController.popBackStack()
            })

    }
}
