package app.commonres;

import taxi.tapsi.passengers.R;

/** Drawable resource ids under the names the code reads them by. */
public final class CommonDrawableRes {
    public static final int ic_arrow_blue = R.drawable.ic_arrow_blue;

    private CommonDrawableRes() {
    }
}
