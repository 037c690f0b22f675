/*
 * Each constant copies the R.string id of the same name, so code reads the resource through this
 * class. The class only holds these ids.
 */
package authmodule;

import taxi.tapsi.passengers.R;

/** String resource ids under the names the code reads them by. */
public final class StringIds {
    public static final int errorparser_internetconnectionerror = R.string.errorparser_internetconnectionerror;
    public static final int privacy_policy = R.string.privacy_policy;
    public static final int read_privacy_policy = R.string.read_privacy_policy;
    public static final int settings_arabic = R.string.settings_arabic;
    public static final int settings_azari = R.string.settings_azari;
    public static final int settings_english = R.string.settings_english;
    public static final int settings_persian = R.string.settings_persian;

    /**
     * Private so that the class cannot be instantiated.
     */
    private StringIds() {
    }
}
