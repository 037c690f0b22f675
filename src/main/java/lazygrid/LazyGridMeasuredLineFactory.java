/*
 * Builds a measured line from its items, their spans and the main axis spacing.
 */
package lazygrid;

import java.util.List;

public interface LazyGridMeasuredLineFactory {
    LazyGridMeasuredLine createLine_H9FfpSk(int index, LazyGridMeasuredItem[] items, List spans, int mainAxisSpacing);
}
