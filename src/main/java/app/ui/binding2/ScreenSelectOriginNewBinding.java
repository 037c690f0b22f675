/*
 * Binds a screen layout whose children include three included layouts, a compose host view, a
 * frame, a map pin view, a background view and a guideline. inflate creates the views and calls
 * bind. bind resolves each child by id in a fixed order. Each include is found as a View and
 * immediately wrapped by its own binding's bind before the next lookup runs. The first missing id
 * aborts with an exception. The root fills both rootView and the selectOriginRoot field.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources7.LayoutIds;
import app.resources7.ViewIds;
import app.ui.binding.BackNavigationBoxBinding;

import taxi.tap30.core.ui.view.MapPinViewNew;

public final class ScreenSelectOriginNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds a nested binding for an included layout, not a View. Its children are reached through
   * this object.
   */
  @NonNull
  public final AnnouncementBannerCardBinding announcementBannerRootCardView;

  @NonNull
  public final DestinationLoyaltyBannerBinding destinationLoyaltyBanner;

  @NonNull
  public final ComposeView originComposableView;

  @NonNull
  public final FrameLayout originMenuRow;

  @NonNull
  public final MapPinViewNew originPinImageView;

  @NonNull
  public final View originRequestTopPartBackground;

  /**
   * Also a nested binding, built by bind from the view found under the selectOriginBack id.
   */
  @NonNull
  public final BackNavigationBoxBinding selectOriginBack;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout selectOriginRoot;

  @NonNull
  public final Guideline verticalCenterGuideline;

  public ScreenSelectOriginNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnnouncementBannerCardBinding announcementBannerRootCardView,
      @NonNull DestinationLoyaltyBannerBinding destinationLoyaltyBanner,
      @NonNull ComposeView originComposableView, @NonNull FrameLayout originMenuRow,
      @NonNull MapPinViewNew originPinImageView, @NonNull View originRequestTopPartBackground,
      @NonNull BackNavigationBoxBinding selectOriginBack,
      @NonNull ConstraintLayout selectOriginRoot, @NonNull Guideline verticalCenterGuideline) {
    this.rootView = rootView;
    this.announcementBannerRootCardView = announcementBannerRootCardView;
    this.destinationLoyaltyBanner = destinationLoyaltyBanner;
    this.originComposableView = originComposableView;
    this.originMenuRow = originMenuRow;
    this.originPinImageView = originPinImageView;
    this.originRequestTopPartBackground = originRequestTopPartBackground;
    this.selectOriginBack = selectOriginBack;
    this.selectOriginRoot = selectOriginRoot;
    this.verticalCenterGuideline = verticalCenterGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSelectOriginNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSelectOriginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as this layout's root. A given parent only supplies layout
    // params, and attaching is done below by addView.
    View root = inflater.inflate(LayoutIds.screen_select_origin_new, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSelectOriginNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = ViewIds.announcementBannerRootCardView;
      View announcementBannerRootCardView = ViewBindings.findChildViewById(rootView, id);
      if (announcementBannerRootCardView == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup. Anything it does on its own missing children
      // happens before this layout's later ids are checked.
      AnnouncementBannerCardBinding binding_announcementBannerRootCardView = AnnouncementBannerCardBinding.bind(announcementBannerRootCardView);

      id = ViewIds.destinationLoyaltyBanner;
      View destinationLoyaltyBanner = ViewBindings.findChildViewById(rootView, id);
      if (destinationLoyaltyBanner == null) {
        break missingId;
      }
      DestinationLoyaltyBannerBinding binding_destinationLoyaltyBanner = DestinationLoyaltyBannerBinding.bind(destinationLoyaltyBanner);

      id = ViewIds.originComposableView;
      ComposeView originComposableView = ViewBindings.findChildViewById(rootView, id);
      if (originComposableView == null) {
        break missingId;
      }

      id = ViewIds.originMenuRow;
      FrameLayout originMenuRow = ViewBindings.findChildViewById(rootView, id);
      if (originMenuRow == null) {
        break missingId;
      }

      id = ViewIds.originPinImageView;
      MapPinViewNew originPinImageView = ViewBindings.findChildViewById(rootView, id);
      if (originPinImageView == null) {
        break missingId;
      }

      id = ViewIds.originRequestTopPartBackground;
      View originRequestTopPartBackground = ViewBindings.findChildViewById(rootView, id);
      if (originRequestTopPartBackground == null) {
        break missingId;
      }

      id = ViewIds.selectOriginBack;
      View selectOriginBack = ViewBindings.findChildViewById(rootView, id);
      if (selectOriginBack == null) {
        break missingId;
      }
      BackNavigationBoxBinding binding_selectOriginBack = BackNavigationBoxBinding.bind(selectOriginBack);

      // The root is reused here instead of being searched for. A root that is not a
      // ConstraintLayout throws ClassCastException before the guideline lookup.
      ConstraintLayout selectOriginRoot = (ConstraintLayout) rootView;

      // The guideline is looked up last, so its absence is reported only when every earlier view
      // was found.
      id = ViewIds.verticalCenterGuideline;
      Guideline verticalCenterGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalCenterGuideline == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, giving the same object as
      // selectOriginRoot.
      return new ScreenSelectOriginNewBinding((ConstraintLayout) rootView,
          binding_announcementBannerRootCardView, binding_destinationLoyaltyBanner,
          originComposableView, originMenuRow, originPinImageView,
          originRequestTopPartBackground, binding_selectOriginBack, selectOriginRoot,
          verticalCenterGuideline);
    }
    // id holds the last value assigned before the break. For example, a missing originMenuRow
    // leaves ViewIds.originMenuRow, whose package:type/entry name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
