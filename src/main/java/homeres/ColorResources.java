package homeres;

import taxi.tapsi.passengers.R;

/** Color resource ids under the names the code reads them by. */
public final class ColorResources {
    public static final int black = R.color.black;
    public static final int colorDivider = R.color.colorDivider;

    private ColorResources() {
    }
}
