package app.navigation4

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavHostController
import app.bottomsheet.BottomSheetNavigator
import app.bottomsheet.FullContentExpandableBottomSheet
import app.bottomsheet.rememberBottomSheetNavigator
import app.pack.getBottomSheet
import com.google.accompanist.navigation.animation.rememberAnimatedNavController

/**
 * Reading this outside ProvideNavigation fails at once instead of handing back an unset
 * controller.
 */
val LocalNavigation = compositionLocalOf<NavHostController> {
    throw IllegalStateException(
        "Navigation not set"
    )
}

@Composable
fun ProvideNavigation(
    navController: NavHostController = rememberAnimatedNavController(),
    sheetNavigator: BottomSheetNavigator = rememberBottomSheetNavigator(),
    content: @Composable (navHostController: NavHostController) -> Unit
) {
    // Descendants, including the sheet content, get the same controller that is passed to content.
    CompositionLocalProvider(LocalNavigation provides navController) {
        // The sheet navigator must be in the provider before content builds a graph with
        // bottom-sheet destinations. This runs again on each recomposition of this block.
        navController.navigatorProvider.addNavigator(sheetNavigator)
        FullContentExpandableBottomSheet(
            sheetContent = sheetNavigator.sheetContent,
            sheetState = sheetNavigator.sheetState,
            sheetShape = getBottomSheet(shapes = MaterialTheme.shapes),
            sheetContentColor = Color.Unspecified,
        ) {
            content(navController)
        }
    }
}
