package widgetres;

import taxi.tapsi.passengers.R;

/** Color resource ids under the names the code reads them by. */
public final class ColorRes {
    public static final int colorDivider = R.color.colorDivider;
    public static final int textSecondary = R.color.textSecondary;
    public static final int white = R.color.white;

    private ColorRes() {
    }
}
