/*
 * Exposes drawable resource ids as int fields assigned from the generated R class when this class
 * is first loaded; it holds no other state and cannot be instantiated.
 */
package app.resources3;

import taxi.tapsi.passengers.R;

/** Drawable resource ids under the names the code reads them by. */
public final class DrawableRes {
    /**
     * Each field must keep the exact name of its drawable: removing or renaming the drawable makes
     * R.drawable lack the field and the build fails here.
     */
    public static final int handle_bottom_sheet = R.drawable.handle_bottom_sheet;
    /**
     * Holds the same id as the ic_arrow field of app.resources.DrawableRes, since both read
     * R.drawable.ic_arrow.
     */
    public static final int ic_arrow = R.drawable.ic_arrow;
    public static final int ic_calendar = R.drawable.ic_calendar;
    public static final int ic_call_pack = R.drawable.ic_call_pack;
    public static final int ic_chat_message_pack = R.drawable.ic_chat_message_pack;
    public static final int ic_close = R.drawable.ic_close;
    public static final int ic_destination_black_pack = R.drawable.ic_destination_black_pack;
    public static final int ic_destination_pack = R.drawable.ic_destination_pack;
    public static final int ic_discount = R.drawable.ic_discount;
    public static final int ic_info = R.drawable.ic_info;
    public static final int ic_menu_credit = R.drawable.ic_menu_credit;
    public static final int ic_more_vertical = R.drawable.ic_more_vertical;
    public static final int ic_note_new_pack = R.drawable.ic_note_new_pack;
    public static final int ic_order_details = R.drawable.ic_order_details;
    public static final int ic_origin_pack = R.drawable.ic_origin_pack;
    public static final int ic_pin = R.drawable.ic_pin;
    public static final int ic_plus_pack = R.drawable.ic_plus_pack;
    public static final int ic_profile_place_holder = R.drawable.ic_profile_place_holder;
    public static final int ic_search = R.drawable.ic_search;
    public static final int ic_support = R.drawable.ic_support;
    public static final int ic_time_new = R.drawable.ic_time_new;
    public static final int tick = R.drawable.tick;

    /**
     * A separate drawable from ic_arrow; its place after the blank line has no effect on its
     * value.
     */
    public static final int ic_arrow_blue = R.drawable.ic_arrow_blue;
    private DrawableRes() {
    }
}
