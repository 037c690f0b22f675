package app.bnpl;

import taxi.tapsi.passengers.R;

/** String resource ids under the names the code reads them by. */
public final class BnplStrings {
    public static final int activation_of_credit_payment = R.string.activation_of_credit_payment;
    public static final int bnpl_registration_ssn = R.string.bnpl_registration_ssn;
    public static final int bnpl_registration_ssn_placeholder = R.string.bnpl_registration_ssn_placeholder;
    public static final int understand = R.string.understand;

    private BnplStrings() {
    }
}
