/*
 * Lets callers store and read the LayoutCoordinates of an on-screen element.
 */
package app.map3;

import androidx.compose.ui.layout.LayoutCoordinates;

public interface ScreenPositionHolder {
    LayoutCoordinates getPositionInTheScreen();

    void setPositionInTheScreen(LayoutCoordinates positionInTheScreen);
}
