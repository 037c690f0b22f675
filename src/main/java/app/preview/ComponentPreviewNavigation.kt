/*
 * Sets up a Compose navigation graph that opens on the component list and routes to one preview
 * page per component.
 */
package app.preview

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.colorpicker.ColorPickerPreview
import app.colorpicker.ComponentListPage
import app.colorpicker.DropDownPreview
import app.colorpicker.SwitchPreview
import navigation.Destination

private const val COMPONENT_LIST_ROUTE = "components"

/** The component catalogue: its list of components, and each component's page at [Destination.ComponentRoute] + its route. */
@Composable
fun ComponentPreviewNavigation() {
    val navController = rememberNavController()
    NavHost(navController = navController, startDestination = COMPONENT_LIST_ROUTE) {
        // The list page gets the controller so it can navigate to the routes below.
        composable(COMPONENT_LIST_ROUTE) { ComponentListPage(navController) }
        // Routes are plain concatenation: the list page must navigate to exactly
        // ComponentRoute.route followed by colorPicker for this page to open.
        composable(Destination.ComponentRoute.route + "colorPicker") { ColorPickerPreview() }
        composable(Destination.ComponentRoute.route + "dropDown") { DropDownPreview() }
        composable(Destination.ComponentRoute.route + "switch") { SwitchPreview() }
    }
}
