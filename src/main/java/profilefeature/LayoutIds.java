package profilefeature;

import taxi.tapsi.passengers.R;

/** Layout resource ids under the names the code reads them by. */
public final class LayoutIds {
    public static final int controller_profile = R.layout.controller_profile;

    private LayoutIds() {
    }
}
