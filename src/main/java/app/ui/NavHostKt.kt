/*
 * Provides two navigation host wrappers built on Accompanist: an animated NavHost that takes its
 * arguments as they are, and a layout that lets a navigation controller show destinations as modal
 * bottom sheets. The bottom-sheet navigator is registered on the given controller and then drives
 * the ModalBottomSheetLayout around the content, so the content is expected to host the graph that
 * uses that same controller.
 */
package app.ui

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.pack.getBottomSheet
import com.google.accompanist.navigation.animation.AnimatedNavHost
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator

/**
 * Passes every argument unchanged to AnimatedNavHost.
 */
@ExperimentalAnimationApi
@Composable
fun TapsiAnimatedNavHost(
    navController: NavHostController,
    startDestination: String,
    modifier: Modifier = Modifier,
    route: String? = null,
    builder: NavGraphBuilder.() -> Unit
) {
    AnimatedNavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier,
        route = route,
        builder = builder
    )
}

/**
 * The default navigator is remembered, so each recomposition registers and lays out the same
 * instance.
 */
@ExperimentalMaterialNavigationApi
@Composable
@ExperimentalMaterialApi
fun WithBottomSheetNavigation(
    navHostController: NavHostController,
    bottomSheetNavigator: BottomSheetNavigator = rememberBottomSheetNavigator(),
    content: @Composable () -> Unit
) {
    // Registration happens before the content composes, so a graph built inside it can declare and
    // navigate to bottom-sheet destinations that this navigator handles.
    navHostController.navigatorProvider.addNavigator(bottomSheetNavigator)
    ModalBottomSheetLayout(
        bottomSheetNavigator = bottomSheetNavigator,
        sheetShape = getBottomSheet(MaterialTheme.shapes),
        sheetContentColor = Color.Unspecified,
        content = content
    )
}
