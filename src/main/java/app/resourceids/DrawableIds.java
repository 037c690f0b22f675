package app.resourceids;

import taxi.tapsi.passengers.R;

/** Drawable resource ids under the names the code reads them by. */
public final class DrawableIds {
    public static final int ic_delete = R.drawable.ic_delete;
    public static final int ic_edit_fav = R.drawable.ic_edit_fav;

    private DrawableIds() {
    }
}
