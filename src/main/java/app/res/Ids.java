package app.res;

import taxi.tapsi.passengers.R;

/** Id resource ids under the names the code reads them by. */
public final class Ids {
    public static final int design_bottom_sheet = R.id.design_bottom_sheet;

    private Ids() {
    }
}
