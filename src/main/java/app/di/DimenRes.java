package app.di;

import taxi.tapsi.passengers.R;

/** Dimen resource ids under the names the code reads them by. */
public final class DimenRes {
    public static final int button_height_small = R.dimen.button_height_small;
    public static final int tip_contact_min_height = R.dimen.tip_contact_min_height;
    public static final int tip_height = R.dimen.tip_height;

    private DimenRes() {
    }
}
