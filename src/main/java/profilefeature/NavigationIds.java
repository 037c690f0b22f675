package profilefeature;

import taxi.tapsi.passengers.R;

/** Navigation action ids under the names the code reads them by. */
public final class NavigationIds {
    public static final int action_profile_to_edit_profile_screen = R.id.action_profile_to_edit_profile_screen;
    public static final int action_profile_to_upload_profile_picture_screen = R.id.action_profile_to_upload_profile_picture_screen;

    private NavigationIds() {
    }
}
