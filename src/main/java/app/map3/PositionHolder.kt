/*
 * Mutable holder for one LayoutCoordinates that is read and replaced through ScreenPositionHolder;
 * the setter overwrites the stored value without checks.
 */
package app.map3

import androidx.compose.ui.layout.LayoutCoordinates

internal class PositionHolder(
    private var position: LayoutCoordinates,
) : ScreenPositionHolder {
    override fun getPositionInTheScreen(): LayoutCoordinates = position

    override fun setPositionInTheScreen(positionInTheScreen: LayoutCoordinates) {
        position = positionInTheScreen
    }
}
