package safetyresources;

import taxi.tapsi.passengers.R;

/** String resource ids under the names the code reads them by. */
public final class SafetyStrings {
    public static final int safety_in_progress = R.string.safety_in_progress;

    private SafetyStrings() {
    }
}
