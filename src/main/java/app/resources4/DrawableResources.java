package app.resources4;

import taxi.tapsi.passengers.R;

/** Drawable resource ids under the names the code reads them by. */
public final class DrawableResources {
    public static final int ic_auto_charge = R.drawable.ic_auto_charge;
    public static final int ic_auto_charge_promotion = R.drawable.ic_auto_charge_promotion;
    public static final int ic_direct_debit_config = R.drawable.ic_direct_debit_config;

    private DrawableResources() {
    }
}
