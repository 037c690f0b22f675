/*
 * Gives layout resource ids as int fields copied from R.layout at class load, for passing to a
 * layout inflater or a screen's content view.
 */
package app.resources6;

import taxi.tapsi.passengers.R;

/** Layout resource ids under the names the code reads them by. */
public final class LayoutResources {
    /**
     * Removing or renaming a layout file removes its R.layout field and fails the build here.
     */
    public static final int dialog_removefavorite = R.layout.dialog_removefavorite;
    public static final int dialog_screen_add_favorite = R.layout.dialog_screen_add_favorite;
    public static final int dialog_screen_choose_favorite_icon = R.layout.dialog_screen_choose_favorite_icon;
    public static final int fragment_add_favorite_submit = R.layout.fragment_add_favorite_submit;
    public static final int fragment_favorite_list = R.layout.fragment_favorite_list;
    public static final int screen_favorite_suggestion = R.layout.screen_favorite_suggestion;
    public static final int screen_select_favorite_on_map = R.layout.screen_select_favorite_on_map;
    public static final int view_favorite_button = R.layout.view_favorite_button;

    private LayoutResources() {
    }
}
