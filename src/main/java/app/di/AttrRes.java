package app.di;

import taxi.tapsi.passengers.R;

/** Theme attribute ids under the names the code reads them by. */
public final class AttrRes {
    public static final int colorTextSecondary = R.attr.colorTextSecondary;
    public static final int colorPrimary = R.attr.colorPrimary;
    public static final int selectableItemBackground = R.attr.selectableItemBackground;

    private AttrRes() {
    }
}
