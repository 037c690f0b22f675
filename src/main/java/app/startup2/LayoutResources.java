package app.startup2;

import taxi.tapsi.passengers.R;

/** Layout resource ids under the names the code reads them by. */
public final class LayoutResources {
    public static final int optional_update_screen = R.layout.optional_update_screen;

    private LayoutResources() {
    }
}
