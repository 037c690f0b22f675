package app.di;

import taxi.tapsi.passengers.R;

/** Drawable resource ids under the names the code reads them by. */
public final class DrawableResources {
    public static final int icon_zarinpal = R.drawable.icon_zarinpal;

    private DrawableResources() {
    }
}
