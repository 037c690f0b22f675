/*
 * Re-exports string ids from the app's R class as int constants of the loyalty package, such as
 * the tier names and the transaction date format; the private constructor keeps the class from
 * being instantiated.
 */
package loyalty;

import taxi.tapsi.passengers.R;

/** String resource ids under the names the code reads them by. */
public final class StringRes {
    public static final int loyalty_transaction_dateformat = R.string.loyalty_transaction_dateformat;
    public static final int tier_level = R.string.tier_level;
    public static final int tier_with_coefficient = R.string.tier_with_coefficient;
    public static final int earth = R.string.earth;
    public static final int moon = R.string.moon;
    public static final int sun = R.string.sun;
    public static final int galaxy = R.string.galaxy;

    private StringRes() {
    }
}
