package app.di;

import taxi.tapsi.passengers.R;

/** Theme attribute ids under the names the code reads them by. */
public final class AttrRes {
    public static final int colorTextSecondary = R.attr.colorTextSecondary;

    private AttrRes() {
    }
}
