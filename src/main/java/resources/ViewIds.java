package resources;

import taxi.tapsi.passengers.R;

/** Id resource ids under the names the code reads them by. */
public final class ViewIds {
    public static final int swipeRateTripView = R.id.swipeRateTripView;
    public static final int swipeRateTripViewSwipeableIcon = R.id.swipeRateTripViewSwipeableIcon;

    private ViewIds() {
    }
}
