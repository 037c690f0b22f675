package app.di;

import taxi.tapsi.passengers.R;

/** Color resource ids under the names the code reads them by. */
public final class ColorRes {
    public static final int black = R.color.black;
    public static final int colorPrimary = R.color.colorPrimary;
    public static final int grey = R.color.grey;
    public static final int rate_trip_view_background = R.color.rate_trip_view_background;

    private ColorRes() {
    }
}
