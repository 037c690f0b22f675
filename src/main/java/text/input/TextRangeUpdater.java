package text.input;

import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.TextRangeKt;

public final class TextRangeUpdater {
    /**
     * Returns the range shifted and trimmed as if the deleted text were removed. A deletion wholly
     * after the range leaves it unchanged.
     */
    public static final long updateRangeAfterDelete_pWDy79M(long range, long deleted) {
        int start = TextRange.getMin_impl(range);
        int end = TextRange.getMax_impl(range);
        if (TextRange.intersects_5zc_tL8(deleted, range)) {
            if (TextRange.contains_5zc_tL8(deleted, range)) {
                // The deleted region contains this entire range.  Collapse to the start of the
                // deleted region.
                start = TextRange.getMin_impl(deleted);
                end = start;
            } else if (TextRange.contains_5zc_tL8(range, deleted)) {
                end -= TextRange.getLength_impl(deleted);
            } else if (TextRange.contains_impl(deleted, start)) {
                start = TextRange.getMin_impl(deleted);
                end -= TextRange.getLength_impl(deleted);
            } else {
                // The deletion covers only the tail. For example, range 5..10 with deleted 8..12
                // gives 5..8.
                end = TextRange.getMin_impl(deleted);
            }
        } else if (end > TextRange.getMin_impl(deleted)) {
            // The deleted section is entirely before the start of this range.
            start -= TextRange.getLength_impl(deleted);
            end -= TextRange.getLength_impl(deleted);
        }
        return TextRangeKt.TextRange(start, end);
    }
}
