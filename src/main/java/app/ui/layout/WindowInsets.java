/*
 * Window insets in integer pixels, resolved against a Density. Left and right also depend on
 * layout direction. The Companion is an empty singleton.
 */
package app.ui.layout;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public interface WindowInsets {
    CompanionObject Companion = CompanionObject.INSTANCE;

    int getBottom(Density density);

    int getLeft(Density density, LayoutDirection layoutDirection);

    int getRight(Density density, LayoutDirection layoutDirection);

    int getTop(Density density);

    final class CompanionObject {
        public static final CompanionObject INSTANCE = new CompanionObject();
    }
}
