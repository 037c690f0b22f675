package app.bnpl;

import taxi.tapsi.passengers.R;

/** Drawable resource ids under the names the code reads them by. */
public final class BnplDrawables {
    public static final int ic_back_primary = R.drawable.ic_back_primary;
    public static final int ic_successful_tonal = R.drawable.ic_successful_tonal;

    private BnplDrawables() {
    }
}
