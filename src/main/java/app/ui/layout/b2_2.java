package app.ui.layout;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public interface b2_2 {
    a_2 Companion = a_2.a;

    /**
     * Results are int values resolved against Density; left and right also need direction.
     */
    int getBottom(Density density);

    int getLeft(Density density, LayoutDirection layoutDirection);

    int getRight(Density density, LayoutDirection layoutDirection);

    int getTop(Density density);

    final class a_2 {
        public static final a_2 a = new a_2();
    }
}
