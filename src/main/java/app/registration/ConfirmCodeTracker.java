/*
 * Logs one confirm-code analytics event built from a URL hash and a screen-load flag.
 */
package app.registration;

import analytics2.AnalyticsKt;

import analytics3.AuthAnalytics;

public final class ConfirmCodeTracker {
    public static final int $stable = 0;

    public final void execute(int urlHash, boolean screenLoadResult) {
        AnalyticsKt.log(AuthAnalytics.confirmCodeEvent(urlHash, screenLoadResult));
    }
}
