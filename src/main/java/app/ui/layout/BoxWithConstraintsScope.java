/*
 * Box scope that also exposes the incoming constraints, as a packed long, along with their minimum
 * and maximum width and height as float Dp values.
 */
package app.ui.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public interface BoxWithConstraintsScope extends BoxScope {
    @Override
    Modifier align(Modifier modifier, Alignment alignment);

    long getConstraints_msEJaDk();

    float getMaxHeight_D9Ej5fM();

    float getMaxWidth_D9Ej5fM();

    float getMinHeight_D9Ej5fM();

    float getMinWidth_D9Ej5fM();

    @Override
    Modifier matchParentSize(Modifier modifier);
}
