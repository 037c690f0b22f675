/*
 * Padding by side, where left and right take a layout direction so that start and end can map to
 * either side.
 */
package app.ui.layout;

import androidx.compose.ui.unit.LayoutDirection;

public interface PaddingValues {
    float calculateBottomPadding_D9Ej5fM();

    float calculateLeftPadding_u2uoSUM(LayoutDirection layoutDirection);

    float calculateRightPadding_u2uoSUM(LayoutDirection layoutDirection);

    float calculateTopPadding_D9Ej5fM();
}
