/*
 * Makes a NavHostController available to composable content through a composition local and wraps
 * that content in a modal bottom sheet layout. On composition, WithNavigation registers a bottom
 * sheet navigator with the controller. It then renders the content inside the sheet layout and
 * also passes the controller to it directly.
 */
package app.navigation4

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.pack.getBottomSheet
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator

/**
 * There is no default value, so reading this outside a WithNavigation subtree throws
 * IllegalStateException with "Navigation not set".
 */
val LocalNavigation = compositionLocalOf<NavHostController> {
    throw IllegalStateException(
        "Navigation not set"
    )
}

@OptIn(ExperimentalMaterialNavigationApi::class, ExperimentalAnimationApi::class)
@Composable
fun WithNavigation(
    modifier: Modifier = Modifier,
    navigator: BottomSheetNavigator = rememberBottomSheetNavigator(),
    navController: NavHostController = rememberAnimatedNavController(),
    content: @Composable (navHostController: NavHostController) -> Unit
) {
    CompositionLocalProvider(LocalNavigation provides navController) {
        // Runs on every recomposition of this block; the navigator has to be registered before a
        // NavHost inside content builds bottom-sheet destinations.
        navController.navigatorProvider.addNavigator(navigator)
        ModalBottomSheetLayout(
            bottomSheetNavigator = navigator,
            modifier = modifier,
            sheetShape = getBottomSheet(shapes = MaterialTheme.shapes),
            sheetContentColor = Color.Unspecified,
        ) {
            // The content receives the same controller that LocalNavigation provides.
            content(navController)
        }
    }
}
