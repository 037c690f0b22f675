package app.map3

import androidx.compose.ui.layout.LayoutCoordinates

/**
 * The screen position is a var, so it can be reassigned after construction.
 */
internal class PositionHolder(
    override var positionInTheScreen: LayoutCoordinates,
) : ScreenPositionHolder
