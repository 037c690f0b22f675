package app.inbox;

import taxi.tapsi.passengers.R;

/** Layout resource ids under the names the code reads them by. */
public final class LayoutIds {
    public static final int inbox_message_item = R.layout.inbox_message_item;
    public static final int screen_inbox_messages = R.layout.screen_inbox_messages;

    private LayoutIds() {
    }
}
