package app.resources;

import taxi.tapsi.passengers.R;

/** Colour resource ids under the names the code reads them by. */
public final class AnnouncementBannerCardBinding {
    public static final int subTitle = R.color.subTitle;

    private AnnouncementBannerCardBinding() {
    }
}
