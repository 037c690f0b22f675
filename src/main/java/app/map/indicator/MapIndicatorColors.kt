/*
 * Holds five fixed colors and serves them as an IndicatorColorSource, mapping each route icon kind
 * to one indicator color and sharing a single connector color.
 */
package app.map.indicator

import androidx.compose.ui.graphics.Color
import app.nav.config.RouteIcon

class MapIndicatorColors(
    val originIndicatorColor: Color,
    val destinationIndicatorColor: Color,
    val addDestinationIndicatorColor: Color,
    val customIndicatorColor: Color,
    val connectorColor: Color
) : IndicatorColorSource {

    override fun indicatorColor(icon: RouteIcon): Color =
        when (icon) {
            RouteIcon.OriginIcon -> originIndicatorColor
            RouteIcon.DestinationIcon -> destinationIndicatorColor
            RouteIcon.PlusIcon -> addDestinationIndicatorColor
            is RouteIcon.Custom -> customIndicatorColor
        }

    override fun indicatorConnectorColor(): Color = connectorColor
}
