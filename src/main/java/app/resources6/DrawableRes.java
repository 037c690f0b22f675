package app.resources6;

import taxi.tapsi.passengers.R;

/** Drawable resource ids under the names the code reads them by. */
public final class DrawableRes {
    public static final int ic_general_fav = R.drawable.ic_general_fav;
    public static final int ic_home_fav = R.drawable.ic_home_fav;
    public static final int ic_plus_fat = R.drawable.ic_plus_fat;
    public static final int ic_work_fav = R.drawable.ic_work_fav;

    private DrawableRes() {
    }
}
