/*
 * Holds fixed indicator dimensions and exposes them through the IndicatorSizes interface.
 */
package app.indicator

import androidx.compose.ui.unit.Dp

/**
 * Plain holder: each IndicatorSizes getter returns its constructor argument unchanged.
 */
class IndicatorStyle(
    val indicatorStrokeWidth: Float,
    val indicatorTopPadding: Float,
    val indicatorIconSize: Float,
    val indicatorWidth: Dp
) :
    IndicatorSizes {

    /**
     * The interface's connector stroke width comes from the single indicatorStrokeWidth value.
     */
    override fun indicatorConnectorStrokeWidth(): Float = indicatorStrokeWidth

    override fun indicatorTopPadding(): Float = indicatorTopPadding

    override fun indicatorIconSize(): Float = indicatorIconSize

    /**
     * Width is the only size kept as Dp; the other sizes are raw floats.
     */
    override fun indicatorWidth(): Dp = indicatorWidth
}
