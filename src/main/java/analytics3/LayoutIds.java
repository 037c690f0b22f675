package analytics3;

import taxi.tapsi.passengers.R;

/** Layout resource ids under the names the code reads them by. */
public final class LayoutIds {
    public static final int screen_login = R.layout.screen_login;
    public static final int screen_signup = R.layout.screen_signup;
    public static final int view_confirmcode = R.layout.view_confirmcode;

    private LayoutIds() {
    }
}
