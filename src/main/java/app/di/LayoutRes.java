/*
 * Copies sixteen R.layout ids into public static final fields of a class with a private
 * constructor, so callers read them from app.di.LayoutRes.
 */
package app.di;

import taxi.tapsi.passengers.R;

/** Layout resource ids under the names the code reads them by. */
public final class LayoutRes {
    /**
     * Holds the same int as the R.layout entry of the same name, as does every field here.
     * Renaming or removing a layout file changes R, so the matching line fails at compile time
     * rather than at runtime.
     */
    public static final int chat_preview_suggested_reply = R.layout.chat_preview_suggested_reply;
    public static final int dialog_driver_hearing_impaired_intro = R.layout.dialog_driver_hearing_impaired_intro;
    public static final int dialog_driver_is_hearing_impaired = R.layout.dialog_driver_is_hearing_impaired;
    public static final int dialog_forward_ride_bottom_sheet = R.layout.dialog_forward_ride_bottom_sheet;
    public static final int dialog_line_matched_status_bottom_sheet = R.layout.dialog_line_matched_status_bottom_sheet;
    public static final int dialog_line_price_bottom_sheet = R.layout.dialog_line_price_bottom_sheet;
    public static final int dialog_ride_status_bottom_sheet = R.layout.dialog_ride_status_bottom_sheet;
    public static final int dialog_safety_shake = R.layout.dialog_safety_shake;
    public static final int dialog_safety_with_share = R.layout.dialog_safety_with_share;
    public static final int item_chat_driver_card = R.layout.item_chat_driver_card;
    public static final int rate_ride_receipt_item = R.layout.rate_ride_receipt_item;
    public static final int screen_finishridetip = R.layout.screen_finishridetip;
    public static final int screen_nps_extra_question = R.layout.screen_nps_extra_question;
    public static final int screen_rate_ride_info = R.layout.screen_rate_ride_info;
    /**
     * Takes the value of R.layout.screen_ride_chat. A layout referenced here must exist in the
     * app's resources, or the class does not compile.
     */
    public static final int screen_ride_chat = R.layout.screen_ride_chat;
    public static final int screen_safety_confirmation = R.layout.screen_safety_confirmation;

    /**
     * Private and empty, so the class cannot be instantiated.
     */
    private LayoutRes() {
    }
}
