package resources;

import taxi.tapsi.passengers.R;

/** Color resource ids under the names the code reads them by. */
public final class Colors {
    public static final int tooltip_background = R.color.tooltip_background;
    public static final int tooltip_textcolor = R.color.tooltip_textcolor;

    private Colors() {
    }
}
