package app.passenger.ride;

import taxi.tapsi.passengers.R;

/** Styleable attribute sets under the names the views read them by. */
public final class StyleableAttrs {
    public static final int[] CancelRideLoadableButton = R.styleable.CancelRideLoadableButton;

    private StyleableAttrs() {
    }
}
