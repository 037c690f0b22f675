/*
 * Renders a page that lists component entries from a Koin-provided view model, each shown as a
 * bordered, rounded, clickable row. ComponentListPage reads the list from the view model's state
 * and passes it to ComponentList. ComponentList emits one ComponentItem per entry. A click sends
 * the item's route back up through the callbacks to the page, which appends it to a fixed
 * destination prefix and navigates there.
 */
package app.colorpicker

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import componentpreview.R
import app.compose.safeClickable
import app.compose.state
import app.theme.AppTheme
import navigation.Destination
import org.koin.androidx.compose.getViewModel
import theme.RouteItem
import theme.ColorPalette.gray300
import viewmodel.ComponentsViewModel

@Composable
fun ComponentItem(component: RouteItem,
                  onComponentClicked: (route: String) -> Unit) {
    // Modifiers apply from the outside in. The first two paddings space rows apart outside the
    // border, and the final padding(16.dp) sits inside the border and click area, insetting the
    // icon and title.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 8.dp
            )
            .padding(vertical = 4.dp)
            .border(
                2.dp,
                gray300,
                AppTheme.shapes.round8
            )
            .clip(AppTheme.shapes.round8)
            .safeClickable(onClick = { onComponentClicked(component.route) })
            .padding(16.dp)
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it.
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_left),
            contentDescription = null,

            )
        // weight(1f) lets the title take all width left after the icon, so TextAlign.End pushes
        // the text to the row's right edge.
        Text(
            text = component.title,
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.End,
            style = AppTheme.typography.label.medium
        )
    }

}

@Composable
fun ComponentList(components: List<RouteItem>,
                  onItemClicked: (route: String) -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()

    ) {
        // Rows are emitted in list order, and an empty list leaves the Column empty.
        components.forEach { component ->
            ComponentItem(component) { route -> onItemClicked(route) }
        }

    }
}


@Composable
fun ComponentListPage(navController: NavController) {

    // Resolved through Koin rather than constructed here.
    val viewModel: ComponentsViewModel = getViewModel()
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Text(
            text = "Components",
            modifier = Modifier
                .padding(
                    horizontal = 8.dp
                )
                .padding(vertical = 12.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Left,
            style = AppTheme.typography.headline.medium
        )
        // The target is plain string concatenation of Destination.ComponentRoute.route and the
        // item's route, so any separator must already be in one of the two strings.
        ComponentList(
            components = viewModel.state().value.components,
            onItemClicked = { itemRoute ->
                navController.navigate(Destination.ComponentRoute.route + itemRoute)
            })
    }
}
