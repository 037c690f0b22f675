/*
 * Creates a measured grid item from its index, key, span, line and placeables.
 */
package lazygrid;

import androidx.compose.ui.layout.Placeable;

public interface LazyGridMeasuredItemFactory {
    LazyGridMeasuredItem createItem_PU_OBEw(int index, Object key, int span, int line, Placeable[] placeables);
}
