package app.resources7;

import taxi.tapsi.passengers.R;

/** Color resource ids under the names the code reads them by. */
public final class Colors {
    public static final int white = R.color.white;

    private Colors() {
    }
}
