/*
 * Modifier extensions for a box's children: one aligns a child within the box, and one sizes it to
 * match the box.
 */
package app.ui.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public interface BoxScope {
    Modifier align(Modifier modifier, Alignment alignment);

    Modifier matchParentSize(Modifier modifier);
}
