/*
 * Renders a vertical list of route rows, one per config in list order, with the same colour source
 * and sizes for every row. A click on a row is passed to onClick with that row's config.
 */
package app.nav.config

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import app.indicator.IndicatorSizes
import app.map.indicator.IndicatorColorSource
import app.nav.defaults.RouteDefaults
import app.ui.theme.PassengerThemePreview

@Composable
fun Route(
    data: List<RouteConfig>,
    onClick: (RouteConfig) -> Unit,
    modifier: Modifier = Modifier,
    colors: IndicatorColorSource = RouteDefaults.defaultColors(),
    sizes: IndicatorSizes = RouteDefaults.defaultSizes(),
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        // An empty list leaves an empty column.
        for (b in data) {
            RouteItem(
                data = b,
                indicatorColor = colors.indicatorColor(b.icon),
                indicatorConnectorColor = colors.indicatorConnectorColor(),
                onClick = { onClick(b) },
                sizes = sizes,
            )
        }
    }
}

/**
 * Shows the list built from RoutePreviewSeriesProvider with a click handler that does nothing.
 */
@Preview
@Composable
fun RouteListPreview(@PreviewParameter(RoutePreviewSeriesProvider::class) data: List<RouteConfig>) {
    PassengerThemePreview {
        Route(data, onClick = {})
    }
}
