/*
 * Copies twenty-nine R.id view ids into public static final fields of a class with a private
 * constructor, so callers read them as app.di.id.
 */
package app.di;

import taxi.tapsi.passengers.R;

/** View resource ids under the names the code reads them by. */
public final class id {
    /**
     * Holds the same int as R.id.chatAppBar, as each field here matches the R.id entry of its
     * name. Removing a view id from the layouts breaks this line at compile time, not at lookup.
     */
    public static final int chatAppBar = R.id.chatAppBar;
    public static final int chatMessageSubmitLayout = R.id.chatMessageSubmitLayout;
    public static final int hearingImpairedDismissButton = R.id.hearingImpairedDismissButton;
    public static final int hearingImpairedHeaderImage = R.id.hearingImpairedHeaderImage;
    public static final int hearingImpairedTitleText = R.id.hearingImpairedTitleText;
    public static final int rateLoyaltyStoreImageView = R.id.rateLoyaltyStoreImageView;
    public static final int rateLoyaltyStoreTextView = R.id.rateLoyaltyStoreTextView;
    public static final int rateRideInfoAccessibilityRateView = R.id.rateRideInfoAccessibilityRateView;
    public static final int rateRideInfoDescription = R.id.rateRideInfoDescription;
    public static final int rateRideInfoLoyaltyStoreContainer = R.id.rateRideInfoLoyaltyStoreContainer;
    public static final int rateRideInfoRateTripView = R.id.rateRideInfoRateTripView;
    public static final int rateRideInfoSafetyFab = R.id.rateRideInfoSafetyFab;
    public static final int rateRideInfoToolbar = R.id.rateRideInfoToolbar;
    /**
     * R.id values are global per name, so this id is the same in every layout that declares a view
     * with it.
     */
    public static final int receiptBottomSheet = R.id.receiptBottomSheet;
    public static final int receiptImagePayIcon = R.id.receiptImagePayIcon;
    public static final int receiptLayoutRoot = R.id.receiptLayoutRoot;
    public static final int receiptRecyclerItems = R.id.receiptRecyclerItems;
    public static final int receiptTextTitle = R.id.receiptTextTitle;
    public static final int receiptViewSeparate = R.id.receiptViewSeparate;
    public static final int rideQuestionView = R.id.rideQuestionView;
    public static final int rideRatingDriverCard = R.id.rideRatingDriverCard;
    public static final int rideReceiptOverlayView = R.id.rideReceiptOverlayView;
    public static final int rideReceiptViewHandler = R.id.rideReceiptViewHandler;
    public static final int suggestedReplyList = R.id.suggestedReplyList;
    public static final int suggestedReplyShadowLayout = R.id.suggestedReplyShadowLayout;
    /**
     * This generic name maps to the one id R assigns to toolbar, shared by all layouts that use
     * that id.
     */
    public static final int toolbar = R.id.toolbar;
    public static final int toolbarText = R.id.toolbarText;
    public static final int velbeTixCallButton = R.id.velbeTixCallButton;
    public static final int velbeTixList = R.id.velbeTixList;

    /**
     * Private and empty, so no instance can be made.
     */
    private id() {
    }
}
