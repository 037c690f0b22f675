package home;

import taxi.tapsi.passengers.R;

/** Color resource ids under the names the code reads them by. */
public final class ColorResources {
    public static final int colorDisabled = R.color.colorDisabled;
    public static final int textSecondary = R.color.textSecondary;

    private ColorResources() {
    }
}
