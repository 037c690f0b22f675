/*
 * Draws one route row from a RouteConfig: a state indicator on the left, the route content
 * stretched over the remaining width, an 8 dp gap, and a fixed slot that shows the config's action
 * icon when there is one. Colours and sizes come from the caller, so a list can give every row the
 * same look. The row is as tall as its tallest child, so the indicator column fills the full row
 * height.
 */
package app.nav.config

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import app.compose.conditional
import app.indicator.IndicatorSizes
import app.nav.defaults.RouteDefaults
import app.ui.theme.PassengerThemePreview

@Composable
fun RouteItem(
    data: RouteConfig,
    indicatorColor: Color,
    indicatorConnectorColor: Color,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    sizes: IndicatorSizes = RouteDefaults.defaultSizes(),
) {
    // When clickable, a null onClick still makes the row take clicks, but nothing runs.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        // Only items with an action or the add entry react to clicks
        modifier = modifier.height(IntrinsicSize.Max).conditional(Modifier.clickable { onClick?.invoke() }, data.action != null || data.type == RouteType.AddType),
    ) {
        RouteIndicator(
            state = data.state,
            icon = data.icon.getImageVector(),
            iconTint = indicatorColor,
            backgroundColor = indicatorConnectorColor,
            modifier = Modifier.width(sizes.indicatorWidth()),
        )
        // The weight gives the content all width left after the indicator, the spacer and the 60
        // dp slot.
        RouteContent(data.type, Modifier.weight(1f))
        Spacer(Modifier.width(8.dp))
        // The slot is drawn even with no action, so content width stays the same on every row.
        Box(Modifier.height(44.dp).width(60.dp), contentAlignment = Alignment.Center) {
            data.action?.let {
                val icon = it.getIcon(currentComposer, 0)
                // The vector's name doubles as the accessibility description.
                Icon(icon, contentDescription = icon.name, modifier = Modifier.size(20.dp))
            }
        }
    }
}

/**
 * Renders one row per config from RoutePreviewProvider, with default colours and no click handler.
 */
@Preview
@Composable
fun RouteItemPreview(@PreviewParameter(RoutePreviewProvider::class) data: RouteConfig) {
    PassengerThemePreview {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            RouteItem(
                data = data,
                indicatorColor = RouteDefaults.defaultColors().indicatorColor(data.icon),
                indicatorConnectorColor = RouteDefaults.defaultColors().indicatorConnectorColor(),
                sizes = RouteDefaults.defaultSizes(),
            )
        }
    }
}
