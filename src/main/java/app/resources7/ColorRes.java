/*
 * Gives theme attribute ids, copied from R.attr at class load; no instances can be made.
 */
package app.resources7;

import taxi.tapsi.passengers.R;

/** Theme colour attribute ids under the names the code reads them by. */
public final class ColorRes {
    /**
     * These are attribute ids, not colour ids: the colour must be resolved against a theme first,
     * since getColor expects an R.color id.
     */
    public static final int colorBackground = R.attr.colorBackground;
    public static final int colorInvalid = R.attr.colorInvalid;
    public static final int colorOnBackgroundSecondaryDark = R.attr.colorOnBackgroundSecondaryDark;
    public static final int colorSecondary = R.attr.colorSecondary;
    public static final int colorTextDisabled = R.attr.colorTextDisabled;
    public static final int colorTextSecondary = R.attr.colorTextSecondary;
    public static final int titleTextColor = R.attr.titleTextColor;

    private ColorRes() {
    }
}
