/*
 * Exposes view ids as int fields copied from R.id when the class loads, for code that looks up
 * views with findViewById; no instances can be made.
 */
package app.resources5;

import taxi.tapsi.passengers.R;

/** View resource ids under the names the code reads them by. */
public final class BottomSheetBinding {
    /**
     * An id finds a view only within a hierarchy inflated from a layout that declares it;
     * findViewById returns null otherwise.
     */
    public static final int circleiamgeview_profile_profileimage = R.id.circleiamgeview_profile_profileimage;
    /**
     * Id values are generated at build time and can differ between builds, so they should only be
     * used in the running app, not saved.
     */
    public static final int cropimageview_uploadprofilepicture = R.id.cropimageview_uploadprofilepicture;
    public static final int disabled_compose_view = R.id.disabled_compose_view;
    public static final int edittext_editprofile = R.id.edittext_editprofile;
    /**
     * A different id from edittext_editprofile, so the two look up different views.
     */
    public static final int edittext_editprofile_layout = R.id.edittext_editprofile_layout;
    public static final int emailVerificationIcon = R.id.emailVerificationIcon;
    public static final int emailVerificationLayout = R.id.emailVerificationLayout;
    public static final int emailVerificationTitle = R.id.emailVerificationTitle;
    public static final int logout_card = R.id.logout_card;
    public static final int logout_card_container = R.id.logout_card_container;
    public static final int profileEditImage = R.id.profileEditImage;
    public static final int profile_email_field = R.id.profile_email_field;
    public static final int profile_info_card = R.id.profile_info_card;
    public static final int profile_last_name_field = R.id.profile_last_name_field;
    public static final int profile_name_field = R.id.profile_name_field;
    public static final int profile_toolbar = R.id.profile_toolbar;
    public static final int refreshProfileLayout = R.id.refreshProfileLayout;
    public static final int resendVerificationButton = R.id.resendVerificationButton;
    public static final int ride_settings_card = R.id.ride_settings_card;
    public static final int ride_settings_description = R.id.ride_settings_description;
    public static final int ride_settings_icon = R.id.ride_settings_icon;
    public static final int ride_settings_title = R.id.ride_settings_title;
    public static final int ride_settings_title_separator = R.id.ride_settings_title_separator;
    public static final int smartbutton_editprofile = R.id.smartbutton_editprofile;
    public static final int textview_profile_logout = R.id.textview_profile_logout;
    public static final int textview_profile_name = R.id.textview_profile_name;
    public static final int textview_profile_phonenumber = R.id.textview_profile_phonenumber;
    public static final int textview_uploadprofilepicture_save = R.id.textview_uploadprofilepicture_save;
    /**
     * R.id names share one namespace across all layouts, so if toolbarTitle is declared in several
     * layouts this one value finds it in whichever is inflated.
     */
    public static final int toolbarTitle = R.id.toolbarTitle;

    /**
     * The private constructor keeps the class a holder of constants only.
     */
    private BottomSheetBinding() {
    }
}
