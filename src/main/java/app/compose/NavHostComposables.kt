/*
 * Provides two navigation hosts. One is a NavHost whose transitions pair fades with horizontal
 * slides from the locale helpers. The other is a wrapper that adds a bottom-sheet navigator and
 * shows its destinations in a modal sheet layout. Forward navigation uses the plain slides and
 * back navigation uses the Reverse ones.
 */
package app.compose

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.plusAssign
import app.ui.theme.bottomSheet
import androidx.navigation.compose.NavHost
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator

/**
 * Animated nav host using locale-aware horizontal slides combined with fades.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun TapsiAnimatedNavHost(
    navController: NavHostController,
    startDestination: String,
    modifier: Modifier = Modifier,
    route: String? = null,
    builder: NavGraphBuilder.() -> Unit
) {
    // The four slides are read during composition. Each transition lambda below is remembered with
    // its slide as the key, so it is rebuilt only when that slide value changes.
    val slideInHorizontally = localeSlideInHorizontally()
    val slideOutHorizontally = localeSlideOutHorizontally()
    val slideInReverse = localeSlideInHorizontallyReverse()
    val slideOutReverse = localeSlideOutHorizontallyReverse()

    // Each transition joins a fade to a slide with plus, so both run together. The pop variants
    // apply when entries are popped off the back stack.
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier,
        contentAlignment = Alignment.TopCenter,
        route = route,
        enterTransition = remember(slideInHorizontally) {
            { fadeIn().plus(slideInHorizontally) }
        },

        exitTransition = remember(slideOutHorizontally) {
            { fadeOut().plus(slideOutHorizontally) }
        },

        popEnterTransition = remember(slideInReverse) {
            { fadeIn().plus(slideInReverse) }
        },

        popExitTransition = remember(slideOutReverse) {
            { fadeOut().plus(slideOutReverse) }
        },
        builder = builder
    )
}

@OptIn(ExperimentalMaterialNavigationApi::class)
@Composable
fun WithBottomSheetNavigation(
    navHostController: NavHostController,
    navigator: BottomSheetNavigator = rememberBottomSheetNavigator(),
    content: @Composable () -> Unit
) {
    // Registers the navigator on the controller's provider before content composes, so a NavHost
    // inside content can resolve bottom-sheet destinations.
    navHostController.navigatorProvider += navigator
    // Sheets take their shape from the theme's bottomSheet extension and use Color.Unspecified as
    // the content color instead of a themed one.
    ModalBottomSheetLayout(
        bottomSheetNavigator = navigator,
        sheetShape = MaterialTheme.shapes.bottomSheet,
        sheetContentColor = Color.Unspecified,
        content = content
    )
}
