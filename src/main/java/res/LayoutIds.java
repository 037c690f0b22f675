package res;

import taxi.tapsi.passengers.R;

/** Layout resource ids under the names the code reads them by. */
public final class LayoutIds {
    public static final int screen_inbox_message_details = R.layout.screen_inbox_message_details;

    private LayoutIds() {
    }
}
