package resources;

import taxi.tapsi.passengers.R;

/** Color resource ids under the names the code reads them by. */
public final class ColorResources {
    public static final int white_mellow = R.color.white_mellow;

    private ColorResources() {
    }
}
