package resources;

import taxi.tapsi.passengers.R;

/** Drawable resource ids under the names the code reads them by. */
public final class DrawableIds {
    public static final int ic_contact_new = R.drawable.ic_contact_new;
    public static final int ic_handle_bottom_sheet = R.drawable.ic_handle_bottom_sheet;

    private DrawableIds() {
    }
}
