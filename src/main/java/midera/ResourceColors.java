package midera;

import taxi.tapsi.passengers.R;

/** Color resource ids under the names the code reads them by. */
public final class ResourceColors {
    public static final int midera_error = R.color.midera_error;
    public static final int midera_success = R.color.midera_success;

    private ResourceColors() {
    }
}
