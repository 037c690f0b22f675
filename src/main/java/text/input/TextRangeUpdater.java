package text.input;

import text.j0_2;
import text.k0_2;

public final class TextRangeUpdater {
    /**
     * Returns the range shifted and trimmed as if the deleted text were removed. A deletion wholly
     * after the range leaves it unchanged.
     */
    public static final long updateRangeAfterDelete_pWDy79M(long range, long deleted) {
        int start = j0_2.getMin_impl(range);
        int end = j0_2.getMax_impl(range);
        if (j0_2.intersects_5zc_tL8(deleted, range)) {
            if (j0_2.contains_5zc_tL8(deleted, range)) {
                // The deleted region contains this entire range.  Collapse to the start of the
                // deleted region.
                start = j0_2.getMin_impl(deleted);
                end = start;
            } else if (j0_2.contains_5zc_tL8(range, deleted)) {
                end -= j0_2.getLength_impl(deleted);
            } else if (j0_2.contains_impl(deleted, start)) {
                start = j0_2.getMin_impl(deleted);
                end -= j0_2.getLength_impl(deleted);
            } else {
                // The deletion covers only the tail. For example, range 5..10 with deleted 8..12
                // gives 5..8.
                end = j0_2.getMin_impl(deleted);
            }
        } else if (end > j0_2.getMin_impl(deleted)) {
            // The deleted section is entirely before the start of this range.
            start -= j0_2.getLength_impl(deleted);
            end -= j0_2.getLength_impl(deleted);
        }
        return k0_2.TextRange(start, end);
    }
}
