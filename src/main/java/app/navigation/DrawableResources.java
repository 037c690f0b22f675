package app.navigation;

import taxi.tapsi.passengers.R;

/** Drawable resource ids under the names the code reads them by. */
public final class DrawableResources {
    public static final int update_image = R.drawable.update_image;

    private DrawableResources() {
    }
}
