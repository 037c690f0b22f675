/*
 * Gives a route indicator its colour for each icon and the colour of its connector.
 */
package app.map.indicator

import androidx.compose.ui.graphics.Color
import app.nav.config.RouteIcon

interface IndicatorColorSource {
    fun indicatorColor(icon: RouteIcon): Color

    fun indicatorConnectorColor(): Color
}
