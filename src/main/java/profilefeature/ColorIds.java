package profilefeature;

import taxi.tapsi.passengers.R;

/** Theme colour attribute ids under the names the code reads them by. */
public final class ColorIds {
    public static final int colorError = R.attr.colorError;
    public static final int colorInfo = R.attr.colorInfo;
    public static final int colorSuccess = R.attr.colorSuccess;

    private ColorIds() {
    }
}
