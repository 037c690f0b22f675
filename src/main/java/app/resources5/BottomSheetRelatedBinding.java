package app.resources5;

import taxi.tapsi.passengers.R;

/** Layout resource ids under the names the profile bindings read them by. */
public final class BottomSheetRelatedBinding {
    public static final int controller_editprofile = R.layout.controller_editprofile;
    public static final int controller_profile = R.layout.controller_profile;
    public static final int controller_uploadprofilepicture = R.layout.controller_uploadprofilepicture;
}
