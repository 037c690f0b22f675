/*
 * Binds the screen_in_ride layout, rooted in a ConstraintLayout, to typed fields for twenty-four
 * children, four of which are held as nested bindings of included sub-layouts. inflate builds the
 * view tree and hands it to bind. bind walks the ids in a fixed order, and for each included
 * sub-layout it first finds the include's root view and then builds that sub-layout's own binding
 * from it. Only when every lookup succeeds does the constructor store the results; otherwise bind
 * throws, naming the first id it could not find.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

/**
 * The in-ride screen
 */
public final class InRideScreenBinding implements ViewBinding {
    /**
     * This is the object getRoot returns, and every other field is found beneath it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView balanceStatusText;

    /**
     * A nested binding, not a view: it wraps the subtree found under R.id.bottomSheet, and its
     * views are reached through its own fields.
     */
    @NonNull
    public final ContentInRideBottomSheetBinding bottomSheet;

    /**
     * A nested binding over the subtree found under R.id.bottomSheetRelated.
     */
    @NonNull
    public final ContentInRideBottomSheetRelatedBinding bottomSheetRelated;

    @NonNull
    public final FrameLayout container;

    /**
     * Typed as plain View, so the lookup accepts whatever view class the layout uses for it.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final ImageView driverBigPicture;

    @NonNull
    public final FrameLayout driverPictureView;

    /**
     * A nested binding over the subtree found under R.id.header.
     */
    @NonNull
    public final InRideHeaderBinding header;

    @NonNull
    public final ConstraintLayout inRideBottomSheetLayout;

    @NonNull
    public final NestedScrollView inRideBottomSheetScrollableLayout;

    @NonNull
    public final CoordinatorLayout inRideCoordinator;

    @NonNull
    public final FrameLayout inRideMapLayout;

    @NonNull
    public final ConstraintLayout inRidePaymentContainer;

    @NonNull
    public final TooltipView inRideTooltip;

    @NonNull
    public final PrimaryButton increaseCreditButton;

    /**
     * Despite the name, this field holds a LinePriceBinding built from the view with id
     * linePriceLayout, not the view itself.
     */
    @NonNull
    public final LinePriceBinding linePriceLayout;

    @NonNull
    public final FragmentContainerView map;

    @NonNull
    public final ComposeView originComposableView;

    @NonNull
    public final TextView priceCurrencyView;

    @NonNull
    public final LinearLayout priceInfoLayout;

    @NonNull
    public final LinearLayout priceLayout;

    @NonNull
    public final TextView priceTextView;

    @NonNull
    public final ImageView rideBottomSheetBackground;

    @NonNull
    public final TextView successfulPaymentTextView;

    public InRideScreenBinding(@NonNull ConstraintLayout rootView, @NonNull TextView balanceStatusText,
        @NonNull ContentInRideBottomSheetBinding bottomSheet,
        @NonNull ContentInRideBottomSheetRelatedBinding bottomSheetRelated, @NonNull FrameLayout container,
        @NonNull View dividerView, @NonNull ImageView driverBigPicture, @NonNull FrameLayout driverPictureView,
        @NonNull InRideHeaderBinding header, @NonNull ConstraintLayout inRideBottomSheetLayout,
        @NonNull NestedScrollView inRideBottomSheetScrollableLayout,
        @NonNull CoordinatorLayout inRideCoordinator, @NonNull FrameLayout inRideMapLayout,
        @NonNull ConstraintLayout inRidePaymentContainer, @NonNull TooltipView inRideTooltip,
        @NonNull PrimaryButton increaseCreditButton, @NonNull LinePriceBinding linePriceLayout,
        @NonNull FragmentContainerView map, @NonNull ComposeView originComposableView,
        @NonNull TextView priceCurrencyView, @NonNull LinearLayout priceInfoLayout,
        @NonNull LinearLayout priceLayout, @NonNull TextView priceTextView,
        @NonNull ImageView rideBottomSheetBackground, @NonNull TextView successfulPaymentTextView) {
        this.rootView = rootView;
        this.balanceStatusText = balanceStatusText;
        this.bottomSheet = bottomSheet;
        this.bottomSheetRelated = bottomSheetRelated;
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

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InRideScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent leaves the root detached and without layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InRideScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Passing false makes the inflater use parent only for layout params, and attaching
        // happens by hand below. When attachToParent is true, parent must be non-null because
        // addView is called on it.
        View root = inflater.inflate(R.layout.screen_in_ride, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InRideScreenBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out of this labeled block with id holding the absent view's
        // id. Because lookups run in field order, when several views are absent only the first,
        // balanceStatusText if it is among them, is reported.
        missingId: {
            id = R.id.balanceStatusText;
            TextView balanceStatusText = ViewBindings.findChildViewById(rootView, id);
            if (balanceStatusText == null) {
                break missingId;
            }

            id = R.id.bottomSheet;
            // Looked up as a plain View because it is the root of an included layout; typed access
            // comes from the nested binding built next.
            View bottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheet == null) {
                break missingId;
            }
            // The nested binding is built at once, before any later lookup. If that call throws,
            // its exception leaves this method directly and the missingId path below is never
            // used, even though id still holds R.id.bottomSheet.
            ContentInRideBottomSheetBinding bottomSheetBinding = ContentInRideBottomSheetBinding.bind(bottomSheet);

            id = R.id.bottomSheetRelated;
            View bottomSheetRelated = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetRelated == null) {
                break missingId;
            }
            // Same pattern as bottomSheet: the included root is found first, then handed to its
            // own binding's bind.
            ContentInRideBottomSheetRelatedBinding bottomSheetRelatedBinding = ContentInRideBottomSheetRelatedBinding.bind(bottomSheetRelated);

            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.dividerView;
            // Stays a plain View through to the field, so no cast to a narrower type happens here.
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.driverBigPicture;
            ImageView driverBigPicture = ViewBindings.findChildViewById(rootView, id);
            if (driverBigPicture == null) {
                break missingId;
            }

            id = R.id.driverPictureView;
            FrameLayout driverPictureView = ViewBindings.findChildViewById(rootView, id);
            if (driverPictureView == null) {
                break missingId;
            }

            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // The header binding is created here, so any exception from its bind stops the
            // remaining lookups.
            InRideHeaderBinding headerBinding = InRideHeaderBinding.bind(header);

            id = R.id.inRideBottomSheetLayout;
            ConstraintLayout inRideBottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
            if (inRideBottomSheetLayout == null) {
                break missingId;
            }

            id = R.id.inRideBottomSheetScrollableLayout;
            NestedScrollView inRideBottomSheetScrollableLayout = ViewBindings.findChildViewById(rootView, id);
            if (inRideBottomSheetScrollableLayout == null) {
                break missingId;
            }

            id = R.id.inRideCoordinator;
            CoordinatorLayout inRideCoordinator = ViewBindings.findChildViewById(rootView, id);
            if (inRideCoordinator == null) {
                break missingId;
            }

            id = R.id.inRideMapLayout;
            FrameLayout inRideMapLayout = ViewBindings.findChildViewById(rootView, id);
            if (inRideMapLayout == null) {
                break missingId;
            }

            id = R.id.inRidePaymentContainer;
            ConstraintLayout inRidePaymentContainer = ViewBindings.findChildViewById(rootView, id);
            if (inRidePaymentContainer == null) {
                break missingId;
            }

            id = R.id.inRideTooltip;
            TooltipView inRideTooltip = ViewBindings.findChildViewById(rootView, id);
            if (inRideTooltip == null) {
                break missingId;
            }

            id = R.id.increaseCreditButton;
            PrimaryButton increaseCreditButton = ViewBindings.findChildViewById(rootView, id);
            if (increaseCreditButton == null) {
                break missingId;
            }

            id = R.id.linePriceLayout;
            View linePriceLayout = ViewBindings.findChildViewById(rootView, id);
            if (linePriceLayout == null) {
                break missingId;
            }
            // The local binding, not the view found under linePriceLayout, is what the constructor
            // receives for that field.
            LinePriceBinding linePriceBinding = LinePriceBinding.bind(linePriceLayout);

            id = R.id.map;
            FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
            if (map == null) {
                break missingId;
            }

            id = R.id.originComposableView;
            ComposeView originComposableView = ViewBindings.findChildViewById(rootView, id);
            if (originComposableView == null) {
                break missingId;
            }

            id = R.id.priceCurrencyView;
            TextView priceCurrencyView = ViewBindings.findChildViewById(rootView, id);
            if (priceCurrencyView == null) {
                break missingId;
            }

            id = R.id.priceInfoLayout;
            LinearLayout priceInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (priceInfoLayout == null) {
                break missingId;
            }

            id = R.id.priceLayout;
            LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
            if (priceLayout == null) {
                break missingId;
            }

            id = R.id.priceTextView;
            TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
            if (priceTextView == null) {
                break missingId;
            }

            id = R.id.rideBottomSheetBackground;
            ImageView rideBottomSheetBackground = ViewBindings.findChildViewById(rootView, id);
            if (rideBottomSheetBackground == null) {
                break missingId;
            }

            id = R.id.successfulPaymentTextView;
            TextView successfulPaymentTextView = ViewBindings.findChildViewById(rootView, id);
            if (successfulPaymentTextView == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order. priceInfoLayout and
            // priceLayout are adjacent LinearLayouts, so swapping them would still compile while
            // binding each field to the wrong view. The cast also requires the layout's root to be
            // a ConstraintLayout.
            return new InRideScreenBinding((ConstraintLayout) rootView, balanceStatusText, bottomSheetBinding,
                bottomSheetRelatedBinding, container, dividerView, driverBigPicture, driverPictureView, headerBinding,
                inRideBottomSheetLayout, inRideBottomSheetScrollableLayout, inRideCoordinator, inRideMapLayout,
                inRidePaymentContainer, inRideTooltip, increaseCreditButton, linePriceBinding, map, originComposableView,
                priceCurrencyView, priceInfoLayout, priceLayout, priceTextView, rideBottomSheetBackground,
                successfulPaymentTextView);
        }
        // The numeric id left by the failed lookup is resolved to its full resource name, so the
        // message names the view rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
