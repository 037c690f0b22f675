package res;

import taxi.tapsi.passengers.R;

/** Drawable resource ids under the names the code reads them by. */
public final class DrawableRes {
    public static final int forward_driver_is_coming_for_you = R.drawable.forward_driver_is_coming_for_you;
    public static final int forward_driver_is_getting_off = R.drawable.forward_driver_is_getting_off;

    private DrawableRes() {
    }
}
