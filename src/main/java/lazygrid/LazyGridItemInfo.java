/*
 * Describes one item placed in a lazy grid: its index, key, row, column, offset and size, where -1
 * marks an unknown row or column.
 */
package lazygrid;

public interface LazyGridItemInfo {
    /**
     * The companion repeats the -1 unknown row and column constants, so they can also be reached
     * through Companion.INSTANCE.
     */
    public static final Companion Companion = lazygrid.LazyGridItemInfo.Companion.INSTANCE;
    public static final int UnknownRow = -1;
    public static final int UnknownColumn = -1;

    int getColumn();

    int getIndex();

    Object getKey();

    long getOffset_nOcc_ac();

    int getRow();

    long getSize_YbymL2g();

    public static final class Companion {
        public static final Companion INSTANCE = new Companion();
        public static final int UnknownRow = -1;
        public static final int UnknownColumn = -1;
    }
}
