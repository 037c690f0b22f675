package profilefeature;

import taxi.tapsi.passengers.R;

/** Color resource ids under the names the code reads them by. */
public final class ColorIds {
    public static final int colorError = R.color.colorError;
    public static final int colorInfo = R.color.colorInfo;
    public static final int colorSuccess = R.color.colorSuccess;

    private ColorIds() {
    }
}
