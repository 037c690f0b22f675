/*
 * Each field copies the R.string entry of the same name when the class initializes, so a resource
 * renamed there must be renamed here too.
 */
package analytics3;

import taxi.tapsi.passengers.R;

/** String resource ids under the names the code reads them by. */
public final class StringIds {
    public static final int accept_tac = R.string.accept_tac;
    public static final int rules = R.string.rules;
    public static final int signup_hint_invitation = R.string.signup_hint_invitation;
    public static final int signup_hint_lname = R.string.signup_hint_lname;
    public static final int signup_hint_mail = R.string.signup_hint_mail;
    public static final int signup_hint_name = R.string.signup_hint_name;
    public static final int signup_invalidinput = R.string.signup_invalidinput;

    /**
     * Private, so this constant holder can't be instantiated from outside.
     */
    private StringIds() {
    }
}
