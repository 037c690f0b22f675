package app.nav.defaults

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.indicator.IndicatorSizes
import app.indicator.IndicatorStyle
import app.map.indicator.IndicatorColorSource
import app.map.indicator.MapIndicatorColors
import app.theme.AppTheme

/**
 * Colours and sizes a route list uses when its caller gives none: the indicator's own measures
 * (2dp line, 12dp above the icon, 24dp icon, 64dp column) and the theme's primary content colour.
 */
object RouteDefaults {

    @Composable
    fun defaultColors(): IndicatorColorSource = MapIndicatorColors(
        originIndicatorColor = AppTheme.colors.content.primary,
        destinationIndicatorColor = AppTheme.colors.content.primary,
        addDestinationIndicatorColor = AppTheme.colors.content.primary,
        customIndicatorColor = AppTheme.colors.content.primary,
        connectorColor = AppTheme.colors.content.primary,
    )

    fun defaultSizes(): IndicatorSizes = IndicatorStyle(
        indicatorStrokeWidth = 2f,
        indicatorTopPadding = 12f,
        indicatorIconSize = 24f,
        indicatorWidth = 64.dp,
    )
}
