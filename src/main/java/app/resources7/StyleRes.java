package app.resources7;

import taxi.tapsi.passengers.R;

/** Style resource ids under the names the code reads them by. */
public final class StyleRes {
    public static final int TorvaVexVerticalTitle_Bold = R.style.TorvaVexVerticalTitle_Bold;
    public static final int TorvaVexVerticalTitle_Normal = R.style.TorvaVexVerticalTitle_Normal;

    private StyleRes() {
    }
}
