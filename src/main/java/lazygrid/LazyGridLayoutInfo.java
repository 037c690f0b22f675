/*
 * Reports a lazy grid's layout: its orientation, direction, content padding, viewport size and
 * offsets, total item count, and the items now visible.
 */
package lazygrid;

import java.util.List;

import androidx.compose.foundation.gestures.Orientation;

public interface LazyGridLayoutInfo {
    int getAfterContentPadding();

    int getBeforeContentPadding();

    Orientation getOrientation();

    boolean getReverseLayout();

    int getTotalItemsCount();

    long getViewportSize_YbymL2g();

    int getViewportStartOffset();

    List<LazyGridItemInfo> getVisibleItemsInfo();

    int getViewportEndOffset();
}
