package app.resources7;

import taxi.tapsi.passengers.R;

/** Color resource ids under the names the code reads them by. */
public final class ColorResources {
    public static final int black = R.color.black;
    public static final int loyalty_store_star_background_green = R.color.loyalty_store_star_background_green;
    public static final int subTitle = R.color.subTitle;
    public static final int white = R.color.white;

    private ColorResources() {
    }
}
