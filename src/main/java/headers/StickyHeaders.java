package headers;

import android.view.View;

/**
 * Describes section headers for a list: which positions start a section, which header each item
 * falls under, and how to inflate and fill a header view for a header position.
 */
public interface StickyHeaders {

    /**
     * Checks whether a position is the top of a header section.
     *
     * @param itemPosition int. Position of an item.
     * @return true, if item at the position is the beginning of a new section.
     */
    public boolean isHeader(int itemPosition);

    /**
     * Get the position of a section header that the item belongs to.
     *
     * @param itemPosition int. Position of an item.
     * @return int. Position of a header that the item belongs to.
     */
    public int getHeaderPositionForItem(int itemPosition);

    /**
     * Get the layout resource id of a header view under the given position.
     *
     * @param headerPosition int. Position of a header view.
     */
    public int getHeaderLayout(int headerPosition);

    /**
     * Setup the header layout for a position.
     *
     * @param header Header view.
     * @param headerPosition Position of the section.
     */
    public void bindHeaderData(View header, int headerPosition);
}
