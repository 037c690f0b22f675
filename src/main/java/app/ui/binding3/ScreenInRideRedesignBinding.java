/*
 * Collects typed references to the screen built from R.layout.screen_in_ride_redesign. inflate
 * produces the root, and bind walks a fixed list of 25 IDs under it, casting each view it finds to
 * its expected class. Four entries are stored as binding objects instead of views: the header, the
 * line price row and the two bottom sheet parts. bind hands the view found for each to that part's
 * own binding class and keeps the result. The first ID with no matching view stops the walk and
 * raises a NullPointerException naming that ID, so a successful bind leaves every field non-null.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.core.ui.tooltip.TooltipView;
import taxi.tapsi.passengers.R;

public final class ScreenInRideRedesignBinding implements ViewBinding {
    public final TextView balanceStatusText;
    public final ImageView driverBigPicture;
    public final FrameLayout driverPictureView;
    /**
     * Holds a binding object, not a view. bind finds the view with ID header, passes it to
     * InRideHeaderBinding.bind and stores the result. linePriceLayout, bottomSheet and
     * bottomSheetRelated are filled the same way, each from the view under its own ID.
     */
    public final InRideHeaderBinding header;
    public final NestedScrollView inRideBottomSheetScrollableLayout;
    public final CoordinatorLayout inRideCoordinator;
    public final FrameLayout inRideMapLayout;
    public final ConstraintLayout inRidePaymentContainer;
    public final TooltipView inRideTooltip;
    public final PrimaryButton increaseCreditButton;
    public final FragmentContainerView map;
    public final ComposeView originComposableView;
    public final TextView priceTextView;
    public final ImageView rideBottomSheetBackground;
    public final TextView successfulPaymentTextView;
    /**
     * The view passed to bind, cast to ConstraintLayout; it is the only field not found by ID.
     */
    public final ConstraintLayout rootView;
    public final FrameLayout container;
    /**
     * Found under its own ID, separately from inRideBottomSheetScrollableLayout and from the
     * bottomSheet binding's root.
     */
    public final ConstraintLayout inRideBottomSheetLayout;
    public final LinePriceBinding linePriceLayout;
    public final TextView priceCurrencyView;
    public final LinearLayout priceInfoLayout;
    public final LinearLayout priceLayout;
    public final ComposeView composeContainer;
    public final ContentInRideBottomSheetBinding bottomSheet;
    public final ContentInRideBottomSheetRelatedBinding bottomSheetRelated;
    /**
     * Typed as plain View, so bind stores whatever view carries this ID without a cast.
     */
    public final View dividerView;

    /**
     * Parameters are ordered by name after rootView, not in field order. Several share a type, for
     * example the four TextViews and the three FrameLayouts, so swapping two of them in a call
     * still compiles and silently binds the wrong views. The single call in bind must follow this
     * order exactly.
     */
    public ScreenInRideRedesignBinding(ConstraintLayout rootView, TextView balanceStatusText, ContentInRideBottomSheetBinding bottomSheet, ContentInRideBottomSheetRelatedBinding bottomSheetRelated, ComposeView composeContainer, FrameLayout container, View dividerView, ImageView driverBigPicture, FrameLayout driverPictureView, InRideHeaderBinding header, ConstraintLayout inRideBottomSheetLayout, NestedScrollView inRideBottomSheetScrollableLayout, CoordinatorLayout inRideCoordinator, FrameLayout inRideMapLayout, ConstraintLayout inRidePaymentContainer, TooltipView inRideTooltip, PrimaryButton increaseCreditButton, LinePriceBinding linePriceLayout, FragmentContainerView map, ComposeView originComposableView, TextView priceCurrencyView, LinearLayout priceInfoLayout, LinearLayout priceLayout, TextView priceTextView, ImageView rideBottomSheetBackground, TextView successfulPaymentTextView) {
        this.rootView = rootView;
        this.balanceStatusText = balanceStatusText;
        this.bottomSheet = bottomSheet;
        this.bottomSheetRelated = bottomSheetRelated;
        this.composeContainer = composeContainer;
        this.container = container;
        this.dividerView = dividerView;
        this.driverBigPicture = driverBigPicture;
        this.driverPictureView = driverPictureView;
        this.header = header;
        this.inRideBottomSheetLayout = inRideBottomSheetLayout;
        this.inRideBottomSheetScrollableLayout = inRideBottomSheetScrollableLayout;
        this.inRideCoordinator = inRideCoordinator;
        this.inRideMapLayout = inRideMapLayout;
        this.inRidePaymentContainer = inRidePaymentContainer;
        this.inRideTooltip = inRideTooltip;
        this.increaseCreditButton = increaseCreditButton;
        this.linePriceLayout = linePriceLayout;
        this.map = map;
        this.originComposableView = originComposableView;
        this.priceCurrencyView = priceCurrencyView;
        this.priceInfoLayout = priceInfoLayout;
        this.priceLayout = priceLayout;
        this.priceTextView = priceTextView;
        this.rideBottomSheetBackground = rideBottomSheetBackground;
        this.successfulPaymentTextView = successfulPaymentTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent-derived layout parameters and is not
     * attached.
     */
    public static ScreenInRideRedesignBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScreenInRideRedesignBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false. When attachToParent is true, the root is added with
        // addView afterwards, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.screen_in_ride_redesign, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if bind throws, the root has already been added to
        // parent.
        return bind(root);
    }

    /**
     * Checks 25 IDs in a fixed order, each inside the previous check, and returns only when every
     * one resolves. Each lookup searches only below rootView.
     */
    public static ScreenInRideRedesignBinding bind(View rootView) {
        // i is overwritten just before each lookup and read only at the end, so it always names
        // the last ID tried. When a lookup returns null, control skips every remaining check and
        // reaches the throw with that ID.
        int i = R.id.balanceStatusText;
        TextView balanceStatusText = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (balanceStatusText != null) {
            i = R.id.bottomSheet;
            // Kept as a plain View because only the nested binding, not this view, is stored in a
            // field.
            View bottomSheetView = ViewBindings.findChildViewById(rootView, i);
            if (bottomSheetView != null) {
                // The nested bind runs right away, before later IDs are searched. If it throws,
                // that exception leaves this method directly and the message at the end is never
                // built. If a later lookup fails instead, the nested binding already made is
                // simply dropped.
                ContentInRideBottomSheetBinding bottomSheet = ContentInRideBottomSheetBinding.bind(bottomSheetView);
                i = R.id.bottomSheetRelated;
                View bottomSheetRelatedView = ViewBindings.findChildViewById(rootView, i);
                if (bottomSheetRelatedView != null) {
                    // Same two-step pattern as bottomSheet: find the view by ID, then wrap it with
                    // its own binding class.
                    ContentInRideBottomSheetRelatedBinding bottomSheetRelated = ContentInRideBottomSheetRelatedBinding.bind(bottomSheetRelatedView);
                    i = R.id.composeContainer;
                    // ComposeView is an ordinary View subclass here, found and cast like any other
                    // child.
                    ComposeView composeContainer = (ComposeView) ViewBindings.findChildViewById(rootView, i);
                    if (composeContainer != null) {
                        i = R.id.container;
                        FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                        if (container != null) {
                            i = R.id.dividerView;
                            // No cast, matching the plain View field type.
                            View dividerView = ViewBindings.findChildViewById(rootView, i);
                            if (dividerView != null) {
                                i = R.id.driverBigPicture;
                                ImageView driverBigPicture = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                if (driverBigPicture != null) {
                                    i = R.id.driverPictureView;
                                    FrameLayout driverPictureView = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                                    if (driverPictureView != null) {
                                        i = R.id.header;
                                        View headerView = ViewBindings.findChildViewById(rootView, i);
                                        if (headerView != null) {
                                            // Created mid-chain like the other nested bindings, so
                                            // a missing header view reports R.id.header at the end
                                            // of this method.
                                            InRideHeaderBinding header = InRideHeaderBinding.bind(headerView);
                                            i = R.id.inRideBottomSheetLayout;
                                            ConstraintLayout inRideBottomSheetLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                                            if (inRideBottomSheetLayout != null) {
                                                i = R.id.inRideBottomSheetScrollableLayout;
                                                NestedScrollView inRideBottomSheetScrollableLayout = (NestedScrollView) ViewBindings.findChildViewById(rootView, i);
                                                if (inRideBottomSheetScrollableLayout != null) {
                                                    i = R.id.inRideCoordinator;
                                                    CoordinatorLayout inRideCoordinator = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, i);
                                                    if (inRideCoordinator != null) {
                                                        i = R.id.inRideMapLayout;
                                                        FrameLayout inRideMapLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                                                        if (inRideMapLayout != null) {
                                                            i = R.id.inRidePaymentContainer;
                                                            ConstraintLayout inRidePaymentContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                                                            if (inRidePaymentContainer != null) {
                                                                i = R.id.inRideTooltip;
                                                                // Cast to TooltipView; a view with this ID but
                                                                // another class fails the cast with
                                                                // ClassCastException instead of the missing-view
                                                                // error.
                                                                TooltipView inRideTooltip = (TooltipView) ViewBindings.findChildViewById(rootView, i);
                                                                if (inRideTooltip != null) {
                                                                    i = R.id.increaseCreditButton;
                                                                    PrimaryButton increaseCreditButton = (PrimaryButton) ViewBindings.findChildViewById(rootView, i);
                                                                    if (increaseCreditButton != null) {
                                                                        i = R.id.linePriceLayout;
                                                                        View linePriceLayoutView = ViewBindings.findChildViewById(rootView, i);
                                                                        if (linePriceLayoutView != null) {
                                                                            // Last nested binding; every later lookup is a
                                                                            // direct view with a cast.
                                                                            LinePriceBinding linePriceLayout = LinePriceBinding.bind(linePriceLayoutView);
                                                                            i = R.id.map;
                                                                            // Only the FragmentContainerView itself is looked
                                                                            // up; bind does nothing with any fragment it may
                                                                            // host.
                                                                            FragmentContainerView map = (FragmentContainerView) ViewBindings.findChildViewById(rootView, i);
                                                                            if (map != null) {
                                                                                i = R.id.originComposableView;
                                                                                ComposeView originComposableView = (ComposeView) ViewBindings.findChildViewById(rootView, i);
                                                                                if (originComposableView != null) {
                                                                                    i = R.id.priceCurrencyView;
                                                                                    TextView priceCurrencyView = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                    if (priceCurrencyView != null) {
                                                                                        i = R.id.priceInfoLayout;
                                                                                        LinearLayout priceInfoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                        if (priceInfoLayout != null) {
                                                                                            i = R.id.priceLayout;
                                                                                            LinearLayout priceLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                            if (priceLayout != null) {
                                                                                                i = R.id.priceTextView;
                                                                                                TextView priceTextView = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                if (priceTextView != null) {
                                                                                                    i = R.id.rideBottomSheetBackground;
                                                                                                    ImageView rideBottomSheetBackground = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                                                                                    if (rideBottomSheetBackground != null) {
                                                                                                        i = R.id.successfulPaymentTextView;
                                                                                                        TextView successfulPaymentTextView = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                        if (successfulPaymentTextView != null) {
                                                                                                            // Reached only after all 25 lookups succeed. The
                                                                                                            // root is cast to ConstraintLayout only now, so a
                                                                                                            // root of another type still runs every search
                                                                                                            // before failing with ClassCastException.
                                                                                                            return new ScreenInRideRedesignBinding((ConstraintLayout) rootView, balanceStatusText, bottomSheet, bottomSheetRelated, composeContainer, container, dividerView, driverBigPicture, driverPictureView, header, inRideBottomSheetLayout, inRideBottomSheetScrollableLayout, inRideCoordinator, inRideMapLayout, inRidePaymentContainer, inRideTooltip, increaseCreditButton, linePriceLayout, map, originComposableView, priceCurrencyView, priceInfoLayout, priceLayout, priceTextView, rideBottomSheetBackground, successfulPaymentTextView);
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if priceLayout is absent, i was last set to R.id.priceLayout and the three
        // later IDs are never searched. getResourceName then turns that ID into its
        // package:type/name text for the message.
        String missingId = rootView.getResources().getResourceName(i);
        // The exception type is NullPointerException although nothing was dereferenced; the
        // message is what tells which view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
