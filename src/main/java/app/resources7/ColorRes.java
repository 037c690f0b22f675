package app.resources7;

import taxi.tapsi.passengers.R;

/** Color resource ids under the names the code reads them by. */
public final class ColorRes {
    public static final int colorBackground = R.color.colorBackground;
    public static final int colorInvalid = R.color.colorInvalid;
    public static final int colorOnBackgroundSecondaryDark = R.color.colorOnBackgroundSecondaryDark;
    public static final int colorSecondary = R.color.colorSecondary;
    public static final int colorTextDisabled = R.color.colorTextDisabled;
    public static final int colorTextSecondary = R.color.colorTextSecondary;
    public static final int titleTextColor = R.color.titleTextColor;

    private ColorRes() {
    }
}
