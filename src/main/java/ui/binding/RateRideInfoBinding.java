/*
 * Holds typed references to the views needed from one inflated layout whose root is a
 * CoordinatorLayout. These include a toolbar, a description, a loyalty store row, a rate trip
 * view, a safety button, receipt views with a list and a title, and two nested bindings. inflate
 * builds the tree and passes it to bind, which looks up eighteen children by id in a fixed order.
 * bind builds the binding only when every child is found; the first absent one aborts with an
 * exception naming its id. Callers then reach the views through the final fields or getRoot.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import app.di.id;
import databinding.LayoutRideRateDriverCardBinding;

import com.google.android.material.card.MaterialCardView;

import taxi.tap30.passenger.feature.ride.rate.widget.RateTripView;
import taxi.tap30.passenger.feature.ride.safetyv2.SafetyFabButton;

public final class RateRideInfoBinding implements ViewBinding {
    public final ImageView rateLoyaltyStoreImageView;
    public final TextView rateLoyaltyStoreTextView;
    public final LinearLayout rateRideInfoAccessibilityRateView;
    public final TextView rateRideInfoDescription;
    public final ConstraintLayout rateRideInfoLoyaltyStoreContainer;
    public final RateTripView rateRideInfoRateTripView;
    public final SafetyFabButton rateRideInfoSafetyFab;
    public final Toolbar rateRideInfoToolbar;
    public final MaterialCardView receiptBottomSheet;
    public final ImageView receiptImagePayIcon;
    public final ConstraintLayout receiptLayoutRoot;
    public final RecyclerView receiptRecyclerItems;
    public final TextView receiptTextTitle;
    /**
     * Typed as plain View because bind only checks that a view with this id exists, not its class;
     * the same holds for the two View fields below.
     */
    public final View receiptViewSeparate;
    /**
     * The same object bind received as rootView, cast to CoordinatorLayout; getRoot returns it.
     */
    public final CoordinatorLayout root;
    /**
     * A nested binding produced by RideQuestionBinding.bind over the child found at this id, not
     * the raw child view. Whatever checks that bind makes run while this binding is being built.
     */
    public final RideQuestionBinding rideQuestionView;
    /**
     * Likewise a nested binding, built by LayoutRideRateDriverCardBinding.bind over the child
     * found at its id.
     */
    public final LayoutRideRateDriverCardBinding rideRatingDriverCard;
    public final View rideReceiptOverlayView;
    public final View rideReceiptViewHandler;

    /**
     * Stores each reference as given, with no null checks of its own. Non-null values are ensured
     * only when the binding comes from bind, so direct callers must supply real views.
     */
    public RateRideInfoBinding(CoordinatorLayout root, ImageView rateLoyaltyStoreImageView, TextView rateLoyaltyStoreTextView, LinearLayout rateRideInfoAccessibilityRateView, TextView rateRideInfoDescription, ConstraintLayout rateRideInfoLoyaltyStoreContainer, RateTripView rateRideInfoRateTripView, SafetyFabButton rateRideInfoSafetyFab, Toolbar rateRideInfoToolbar, MaterialCardView receiptBottomSheet, ImageView receiptImagePayIcon, ConstraintLayout receiptLayoutRoot, RecyclerView receiptRecyclerItems, TextView receiptTextTitle, View receiptViewSeparate, RideQuestionBinding rideQuestionView, LayoutRideRateDriverCardBinding rideRatingDriverCard, View rideReceiptOverlayView, View rideReceiptViewHandler) {
        this.root = root;
        this.rateLoyaltyStoreImageView = rateLoyaltyStoreImageView;
        this.rateLoyaltyStoreTextView = rateLoyaltyStoreTextView;
        this.rateRideInfoAccessibilityRateView = rateRideInfoAccessibilityRateView;
        this.rateRideInfoDescription = rateRideInfoDescription;
        this.rateRideInfoLoyaltyStoreContainer = rateRideInfoLoyaltyStoreContainer;
        this.rateRideInfoRateTripView = rateRideInfoRateTripView;
        this.rateRideInfoSafetyFab = rateRideInfoSafetyFab;
        this.rateRideInfoToolbar = rateRideInfoToolbar;
        this.receiptBottomSheet = receiptBottomSheet;
        this.receiptImagePayIcon = receiptImagePayIcon;
        this.receiptLayoutRoot = receiptLayoutRoot;
        this.receiptRecyclerItems = receiptRecyclerItems;
        this.receiptTextTitle = receiptTextTitle;
        this.receiptViewSeparate = receiptViewSeparate;
        this.rideQuestionView = rideQuestionView;
        this.rideRatingDriverCard = rideRatingDriverCard;
        this.rideReceiptOverlayView = rideReceiptOverlayView;
        this.rideReceiptViewHandler = rideReceiptViewHandler;
    }

    /**
     * Narrows the View type that ViewBinding declares to CoordinatorLayout, so callers need no
     * cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    public CoordinatorLayout getRoot() {
        return this.root;
    }

    /**
     * Inflates with a null parent and without attaching, so the inflater has no container to build
     * layout params for the root.
     */
    public static RateRideInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always passes false to the inflater so that it returns the inflated root rather than the
     * parent, then attaches the root by hand when attachToParent is true. A null parent with
     * attachToParent true throws NullPointerException at addView.
     */
    public static RateRideInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.screen_rate_ride_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * viewId is reassigned just before each lookup. When any null check fails, control falls out
     * of the nested ifs with viewId holding the id of the first missing view, which the thrown
     * message then names. Lookups run in the same order as the fields are declared, with root left
     * out.
     */
    public static RateRideInfoBinding bind(View rootView) {
        int viewId = id.rateLoyaltyStoreImageView;
        // The cast expects an ImageView at this id and throws ClassCastException if the layout
        // puts another view class there; every later cast follows the same rule.
        ImageView rateLoyaltyStoreImageView = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (rateLoyaltyStoreImageView != null) {
            viewId = id.rateLoyaltyStoreTextView;
            TextView rateLoyaltyStoreTextView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (rateLoyaltyStoreTextView != null) {
                viewId = id.rateRideInfoAccessibilityRateView;
                LinearLayout rateRideInfoAccessibilityRateView = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
                if (rateRideInfoAccessibilityRateView != null) {
                    viewId = id.rateRideInfoDescription;
                    TextView rateRideInfoDescription = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                    if (rateRideInfoDescription != null) {
                        viewId = id.rateRideInfoLoyaltyStoreContainer;
                        ConstraintLayout rateRideInfoLoyaltyStoreContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
                        if (rateRideInfoLoyaltyStoreContainer != null) {
                            viewId = id.rateRideInfoRateTripView;
                            RateTripView rateRideInfoRateTripView = (RateTripView) ViewBindings.findChildViewById(rootView, viewId);
                            if (rateRideInfoRateTripView != null) {
                                viewId = id.rateRideInfoSafetyFab;
                                SafetyFabButton rateRideInfoSafetyFab = (SafetyFabButton) ViewBindings.findChildViewById(rootView, viewId);
                                if (rateRideInfoSafetyFab != null) {
                                    viewId = id.rateRideInfoToolbar;
                                    Toolbar rateRideInfoToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, viewId);
                                    if (rateRideInfoToolbar != null) {
                                        viewId = id.receiptBottomSheet;
                                        // Example: if the layout lacked this card, viewId would
                                        // already hold id.receiptBottomSheet when the null check
                                        // fails. The thrown message would then end with that
                                        // entry's resource name, and none of the later lookups
                                        // would run.
                                        MaterialCardView receiptBottomSheet = (MaterialCardView) ViewBindings.findChildViewById(rootView, viewId);
                                        if (receiptBottomSheet != null) {
                                            viewId = id.receiptImagePayIcon;
                                            ImageView receiptImagePayIcon = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                                            if (receiptImagePayIcon != null) {
                                                viewId = id.receiptLayoutRoot;
                                                ConstraintLayout receiptLayoutRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
                                                if (receiptLayoutRoot != null) {
                                                    viewId = id.receiptRecyclerItems;
                                                    RecyclerView receiptRecyclerItems = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
                                                    if (receiptRecyclerItems != null) {
                                                        viewId = id.receiptTextTitle;
                                                        TextView receiptTextTitle = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                        if (receiptTextTitle != null) {
                                                            viewId = id.receiptViewSeparate;
                                                            // Only presence is required here; the result stays
                                                            // an untyped View.
                                                            View receiptViewSeparate = ViewBindings.findChildViewById(rootView, viewId);
                                                            if (receiptViewSeparate != null) {
                                                                viewId = id.rideQuestionView;
                                                                View rideQuestionView = ViewBindings.findChildViewById(rootView, viewId);
                                                                if (rideQuestionView != null) {
                                                                    // The child is wrapped at once, before the next
                                                                    // lookup, so any exception raised inside
                                                                    // RideQuestionBinding.bind propagates from here
                                                                    // before the remaining children are checked.
                                                                    RideQuestionBinding bind = RideQuestionBinding.bind(rideQuestionView);
                                                                    viewId = id.rideRatingDriverCard;
                                                                    View rideRatingDriverCard = ViewBindings.findChildViewById(rootView, viewId);
                                                                    if (rideRatingDriverCard != null) {
                                                                        // Also wrapped as soon as it is found. The locals
                                                                        // bind and bind2 carry these two nested bindings
                                                                        // into the constructor in place of their raw views.
                                                                        LayoutRideRateDriverCardBinding bind2 = LayoutRideRateDriverCardBinding.bind(rideRatingDriverCard);
                                                                        viewId = id.rideReceiptOverlayView;
                                                                        View rideReceiptOverlayView = ViewBindings.findChildViewById(rootView, viewId);
                                                                        if (rideReceiptOverlayView != null) {
                                                                            viewId = id.rideReceiptViewHandler;
                                                                            View rideReceiptViewHandler = ViewBindings.findChildViewById(rootView, viewId);
                                                                            if (rideReceiptViewHandler != null) {
                                                                                // Reached only when all eighteen lookups succeed.
                                                                                // rootView is cast to CoordinatorLayout only here,
                                                                                // so a different root type fails with
                                                                                // ClassCastException after every child check has
                                                                                // passed.
                                                                                return new RateRideInfoBinding((CoordinatorLayout) rootView, rateLoyaltyStoreImageView, rateLoyaltyStoreTextView, rateRideInfoAccessibilityRateView, rateRideInfoDescription, rateRideInfoLoyaltyStoreContainer, rateRideInfoRateTripView, rateRideInfoSafetyFab, rateRideInfoToolbar, receiptBottomSheet, receiptImagePayIcon, receiptLayoutRoot, receiptRecyclerItems, receiptTextTitle, receiptViewSeparate, bind, bind2, rideReceiptOverlayView, rideReceiptViewHandler);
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
        // Runs only after a failed lookup. getResourceName turns viewId into its full resource
        // name, and the NullPointerException carries that name to the caller of inflate or bind.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
