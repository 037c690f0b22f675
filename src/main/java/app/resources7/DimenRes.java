package app.resources7;

import taxi.tapsi.passengers.R;

/** Dimen resource ids under the names the code reads them by. */
public final class DimenRes {
    public static final int status_bar_height = R.dimen.status_bar_height;

    private DimenRes() {
    }
}
