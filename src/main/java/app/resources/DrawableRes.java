package app.resources;

import taxi.tapsi.passengers.R;

/** Drawable resource ids under the names the code reads them by. */
public final class DrawableRes {
    public static final int ic_arrow = R.drawable.ic_arrow;
    public static final int order_illustartion = R.drawable.order_illustartion;

    private DrawableRes() {
    }
}
