package app.indicator

import androidx.compose.ui.unit.Dp

/**
 * Sizes a route indicator is drawn with.
 */
interface IndicatorSizes {
    fun indicatorConnectorStrokeWidth(): Float

    fun indicatorTopPadding(): Float

    fun indicatorIconSize(): Float

    fun indicatorWidth(): Dp
}
