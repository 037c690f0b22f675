package widgetres;

import taxi.tapsi.passengers.R;

/** Layout resource ids under the names the code reads them by. */
public final class LayoutRes {
    public static final int widget_setting = R.layout.widget_setting;

    private LayoutRes() {
    }
}
