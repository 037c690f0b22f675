/*
 * Exposes view ids as int constants read from R.id when the class loads, grouped by name prefix;
 * findViewById with one of them finds that view in an inflated hierarchy that contains it.
 */
package app.resources6;

import taxi.tapsi.passengers.R;

/** View resource ids under the names the code reads them by. */
public final class IdResources {
    public static final int action_select_favorite_icon = R.id.action_select_favorite_icon;
    /**
     * Each name must exist as an R.id entry; deleting or renaming the id in the layouts breaks the
     * build at its field here.
     */
    public static final int addFavoriteCancelButton = R.id.addFavoriteCancelButton;
    public static final int addFavoriteChooseIconButton = R.id.addFavoriteChooseIconButton;
    /**
     * A separate id from addFavoriteChooseIconButton, so looking it up gives a different view from
     * the button's.
     */
    public static final int addFavoriteChooseIconButtonTriangle = R.id.addFavoriteChooseIconButtonTriangle;
    public static final int addFavoriteContainerLayout = R.id.addFavoriteContainerLayout;
    public static final int addFavoriteDetailsInfoText = R.id.addFavoriteDetailsInfoText;
    public static final int addFavoriteDetailsInput = R.id.addFavoriteDetailsInput;
    /**
     * Distinct from addFavoriteDetailsInput; the same holds for the TitleInput and
     * TitleInputLayout pair below.
     */
    public static final int addFavoriteDetailsInputLayout = R.id.addFavoriteDetailsInputLayout;
    public static final int addFavoriteHeaderIcon = R.id.addFavoriteHeaderIcon;
    public static final int addFavoriteHeaderTitle = R.id.addFavoriteHeaderTitle;
    public static final int addFavoriteHomeFavoriteTypeButton = R.id.addFavoriteHomeFavoriteTypeButton;
    public static final int addFavoriteOtherFavoriteTypeButton = R.id.addFavoriteOtherFavoriteTypeButton;
    public static final int addFavoritePageLoading = R.id.addFavoritePageLoading;
    public static final int addFavoriteSaveButton = R.id.addFavoriteSaveButton;
    public static final int addFavoriteTitleInput = R.id.addFavoriteTitleInput;
    public static final int addFavoriteTitleInputLayout = R.id.addFavoriteTitleInputLayout;
    public static final int addFavoriteWorkFavoriteTypeButton = R.id.addFavoriteWorkFavoriteTypeButton;
    public static final int chooseFavoriteIconHeaderIcon = R.id.chooseFavoriteIconHeaderIcon;
    public static final int chooseFavoriteIconHeaderTitle = R.id.chooseFavoriteIconHeaderTitle;
    public static final int chooseFavoriteIconList = R.id.chooseFavoriteIconList;
    /**
     * R.id names share one namespace over all layouts, so a name used in several layouts has one
     * value here and finds whichever view is in the searched hierarchy.
     */
    public static final int favoriteButtonIconImageView = R.id.favoriteButtonIconImageView;
    public static final int favoriteButtonTitleTextView = R.id.favoriteButtonTitleTextView;
    public static final int favoriteButtonToolsImageView = R.id.favoriteButtonToolsImageView;
    public static final int removeFavoriteDescription = R.id.removeFavoriteDescription;
    public static final int removeFavoriteHandleBottomSheetIcon = R.id.removeFavoriteHandleBottomSheetIcon;
    public static final int removeFavoriteNegative = R.id.removeFavoriteNegative;
    public static final int removeFavoritePositive = R.id.removeFavoritePositive;
    public static final int removeFavoriteTitle = R.id.removeFavoriteTitle;
    /**
     * findViewById with a torveVik id returns null unless the searched hierarchy comes from a
     * layout that declares it.
     */
    public static final int torveVikAcceptButton = R.id.torveVikAcceptButton;
    public static final int torveVikBackButton = R.id.torveVikBackButton;
    public static final int torveVikBottomView = R.id.torveVikBottomView;
    public static final int torveVikCancelButton = R.id.torveVikCancelButton;
    public static final int torveVikDescriptionText = R.id.torveVikDescriptionText;
    public static final int torveVikIconImageView = R.id.torveVikIconImageView;
    public static final int torveVikMap = R.id.torveVikMap;
    public static final int torveVikProgress = R.id.torveVikProgress;
    public static final int torveVikRemindMeLaterTextView = R.id.torveVikRemindMeLaterTextView;
    public static final int torveVikTitleText = R.id.torveVikTitleText;

    /**
     * Id values are generated at build time and may change between builds, so they are meant for
     * use while the app runs, not for saving.
     */
    private IdResources() {
    }
}
