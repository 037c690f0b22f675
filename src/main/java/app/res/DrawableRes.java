/*
 * Maps drawable names to int identifiers through one public static final field per name, each
 * unique, sharing the upper bits 0x7f08 and rising in declaration order, with gaps where no field
 * is declared. Most fields are compile-time constants, so code in other classes that reads them
 * gets the number baked in and keeps the old value until it is recompiled. Eight fields are blank
 * finals set in the static block when the class initializes, and those are fetched from this class
 * at run time.
 */
package app.res;

/**
 * The class has no methods and no instance state, so its only behavior is initializing the blank
 * finals below.
 */
public final class DrawableRes {
    /**
     * The lowest value in the table is 0x7f080007; low halves 0x0000 through 0x0006 are not used
     * by any field here, so no name maps to them.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
    public static final int abc_action_bar_item_background_material = 0x7f080008;
    public static final int abc_btn_borderless_material = 0x7f080009;
    public static final int abc_btn_check_material = 0x7f08000a;
    public static final int abc_btn_check_material_anim = 0x7f08000b;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
    public static final int abc_btn_colored_material = 0x7f08000e;
    public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
    public static final int abc_btn_radio_material = 0x7f080010;
    public static final int abc_btn_radio_material_anim = 0x7f080011;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
    public static final int abc_cab_background_internal_bg = 0x7f080016;
    public static final int abc_cab_background_top_material = 0x7f080017;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
    public static final int abc_control_background_material = 0x7f080019;
    public static final int abc_dialog_material_background = 0x7f08001a;
    public static final int abc_edit_text_material = 0x7f08001b;
    public static final int abc_ic_ab_back_material = 0x7f08001c;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
    public static final int abc_ic_clear_material = 0x7f08001e;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
    public static final int abc_ic_go_search_api_material = 0x7f080020;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
    public static final int abc_ic_menu_overflow_material = 0x7f080023;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
    public static final int abc_ic_search_api_material = 0x7f080027;
    public static final int abc_ic_voice_search_api_material = 0x7f080028;
    public static final int abc_item_background_holo_dark = 0x7f080029;
    public static final int abc_item_background_holo_light = 0x7f08002a;
    public static final int abc_list_divider_material = 0x7f08002b;
    public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;
    public static final int abc_list_focused_holo = 0x7f08002d;
    public static final int abc_list_longpressed_holo = 0x7f08002e;
    public static final int abc_list_pressed_holo_dark = 0x7f08002f;
    public static final int abc_list_pressed_holo_light = 0x7f080030;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080034;
    public static final int abc_list_selector_holo_dark = 0x7f080035;
    public static final int abc_list_selector_holo_light = 0x7f080036;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;
    public static final int abc_popup_background_mtrl_mult = 0x7f080038;
    public static final int abc_ratingbar_indicator_material = 0x7f080039;
    public static final int abc_ratingbar_material = 0x7f08003a;
    public static final int abc_ratingbar_small_material = 0x7f08003b;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;
    public static final int abc_seekbar_thumb_material = 0x7f080041;
    public static final int abc_seekbar_tick_mark_material = 0x7f080042;
    public static final int abc_seekbar_track_material = 0x7f080043;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;
    public static final int abc_spinner_textfield_background_material = 0x7f080045;
    /**
     * The value jumps from 0x7f080045 to 0x7f080048, leaving 0x46 and 0x47 without a name; a new
     * field must take a number not already used, since two names with one value could not be told
     * apart as keys.
     */
    public static final int abc_switch_thumb_material = 0x7f080048;
    public static final int abc_switch_track_mtrl_alpha = 0x7f080049;
    public static final int abc_tab_indicator_material = 0x7f08004a;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;
    public static final int abc_text_cursor_material = 0x7f08004c;
    /**
     * Another gap: after 0x7f08004c the next value is 0x7f080050, so 0x4d through 0x4f are
     * unassigned.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;
    public static final int abc_textfield_search_material = 0x7f080054;
    public static final int abc_vector_test = 0x7f080055;
    /**
     * Values jump from 0x7f080055 to 0x7f08005e here, and further on to 0x7f0800c3, so the numbers
     * are not contiguous and cannot be turned into array indexes by subtracting the first one.
     */
    public static final int avd_hide_password = 0x7f08005e;
    public static final int avd_show_password = 0x7f08005f;
    /**
     * The eight btn_checkbox and btn_radio fields take consecutive values 0x7f0800c3 through
     * 0x7f0800ca.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f0800c3;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800c4;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f0800c5;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800c6;
    public static final int btn_radio_off_mtrl = 0x7f0800c7;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800c8;
    public static final int btn_radio_on_mtrl = 0x7f0800c9;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800ca;
    public static final int design_fab_background = 0x7f0800fc;
    public static final int design_ic_visibility = 0x7f0800fd;
    public static final int design_ic_visibility_off = 0x7f0800fe;
    /**
     * This is a blank final; its value 0x7f0800ff, set in the static block, lies between the
     * inline 0x7f0800fe above and 0x7f080100 below, so the ascending order holds across both kinds
     * of field.
     */
    public static final int design_password_eye;
    public static final int design_snackbar_background = 0x7f080100;
    /**
     * The next three values jump widely, to 0x7f0801b1, 0x7f080247 and 0x7f08028c, so neighbouring
     * fields in this list need not be neighbours in number.
     */
    public static final int ic_clock_black_24dp = 0x7f0801b1;
    public static final int ic_keyboard_black_24dp = 0x7f080247;
    public static final int ic_mtrl_checked_circle = 0x7f08028c;
    public static final int ic_mtrl_chip_checked_black = 0x7f08028d;
    public static final int ic_mtrl_chip_checked_circle = 0x7f08028e;
    public static final int ic_mtrl_chip_close_circle = 0x7f08028f;
    public static final int material_cursor_drawable = 0x7f0803c8;
    /**
     * This blank final is set to 0x7f0803c9 in the static block; with material_ic_edit_black_24dp
     * at 0x7f0803cb, it interleaves with the inline 0x7f0803c8 and 0x7f0803ca.
     */
    public static final int material_ic_calendar_black_24dp;
    public static final int material_ic_clear_black_24dp = 0x7f0803ca;
    public static final int material_ic_edit_black_24dp;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0803cc;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0803cd;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0803ce;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0803cf;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0803d0;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0803d1;
    public static final int mtrl_dialog_background = 0x7f0803dc;
    /**
     * mtrl_dropdown_arrow, mtrl_ic_arrow_drop_down, mtrl_ic_cancel and
     * mtrl_navigation_bar_item_background are blank finals, so code that reads them triggers class
     * initialization and cannot use them in switch case labels or annotation values.
     */
    public static final int mtrl_dropdown_arrow;
    public static final int mtrl_ic_arrow_drop_down;
    public static final int mtrl_ic_arrow_drop_up = 0x7f0803df;
    public static final int mtrl_ic_cancel;
    public static final int mtrl_ic_error = 0x7f0803e1;
    public static final int mtrl_navigation_bar_item_background;
    public static final int mtrl_popupmenu_background = 0x7f0803e3;
    public static final int mtrl_popupmenu_background_dark = 0x7f0803e4;
    public static final int mtrl_tabs_default_indicator = 0x7f0803e5;
    /**
     * This blank final is set to 0x7f0803e8; 0x7f0803e6 and 0x7f0803e7 have no field.
     */
    public static final int navigation_empty_icon;
    public static final int notification_action_background = 0x7f0803ec;
    public static final int notification_bg = 0x7f0803ed;
    public static final int notification_bg_low = 0x7f0803ee;
    public static final int notification_bg_low_normal = 0x7f0803ef;
    public static final int notification_bg_low_pressed = 0x7f0803f0;
    public static final int notification_bg_normal = 0x7f0803f1;
    public static final int notification_bg_normal_pressed = 0x7f0803f2;
    public static final int notification_icon_background = 0x7f0803f3;
    /**
     * This skips 0x7f0803f4: notification_icon_background is 0x7f0803f3 and this one is
     * 0x7f0803f5.
     */
    public static final int notification_template_icon_bg = 0x7f0803f5;
    public static final int notification_template_icon_low_bg = 0x7f0803f6;
    public static final int notification_tile_bg = 0x7f0803f7;
    public static final int notify_panel_notification_icon_bg = 0x7f0803f8;
    /**
     * The last three values are 0x7f08045c, 0x7f080464 and 0x7f080465, which makes 0x7f080465 the
     * highest identifier in the table.
     */
    public static final int test_custom_background = 0x7f08045c;
    public static final int tooltip_frame_dark = 0x7f080464;
    public static final int tooltip_frame_light = 0x7f080465;

    static {
        // Assigns the eight blank finals in ascending order of value; leaving any one unassigned,
        // or assigning one twice, is a compile error for a static final field.
        design_password_eye = 0x7f0800ff;
        material_ic_calendar_black_24dp = 0x7f0803c9;
        material_ic_edit_black_24dp = 0x7f0803cb;
        mtrl_dropdown_arrow = 0x7f0803dd;
        mtrl_ic_arrow_drop_down = 0x7f0803de;
        mtrl_ic_cancel = 0x7f0803e0;
        mtrl_navigation_bar_item_background = 0x7f0803e2;
        // This is the last assignment; once the block finishes, every field in the class holds its
        // final value and later reads see no change.
        navigation_empty_icon = 0x7f0803e8;
    }
}
