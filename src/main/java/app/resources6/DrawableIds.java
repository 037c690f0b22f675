/*
 * Gives drawable resource ids as int fields copied from R.drawable at class load; no instances can
 * be made.
 */
package app.resources6;

import taxi.tapsi.passengers.R;

/** Drawable resource ids under the names the code reads them by. */
public final class DrawableIds {
    public static final int ic_empty_favorite_list = R.drawable.ic_empty_favorite_list;
    /**
     * ic_fav_general and ic_general_fav are two distinct drawables, each field taking the id of
     * its exact name; the same holds for the home and work pairs.
     */
    public static final int ic_fav_general = R.drawable.ic_fav_general;
    public static final int ic_fav_home_inside = R.drawable.ic_fav_home_inside;
    public static final int ic_fav_work_inside = R.drawable.ic_fav_work_inside;
    public static final int ic_general_fav = R.drawable.ic_general_fav;
    public static final int ic_home_fav = R.drawable.ic_home_fav;
    public static final int ic_option_fav = R.drawable.ic_option_fav;
    public static final int ic_tick = R.drawable.ic_tick;
    public static final int ic_work_fav = R.drawable.ic_work_fav;

    private DrawableIds() {
    }
}
