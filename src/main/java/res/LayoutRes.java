package res;

import taxi.tapsi.passengers.R;

/** Layout resource ids under the names the code reads them by. */
public final class LayoutRes {
    public static final int dialog_guide = R.layout.dialog_guide;
    public static final int item_guide_disclaimer = R.layout.item_guide_disclaimer;
    public static final int item_guide_rule = R.layout.item_guide_rule;

    private LayoutRes() {
    }
}
