/*
 * Binds the screen_select_origin layout. Three fields are nested bindings for included subtrees
 * (announcement banner, loyalty banner, safety section); the rest are views such as the pin,
 * buttons, tooltip, location component and guideline. inflate builds the tree and passes its root
 * to bind. bind finds each child by id in a fixed order, hands each included subtree's root to
 * that subtree's own bind, and constructs this binding only after every step succeeds. rootView
 * and selectOriginRoot are the same ConstraintLayout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources7.LayoutIds;
import app.ui.binding3.SafetyV3Binding;
import app.resources7.ViewIds;

import taxi.tap30.core.framework.mylocationcomponent.MyLocationComponentView;
import taxi.tap30.core.ui.tooltip.TooltipView;
import taxi.tap30.core.ui.view.MapPinView;

public final class SelectOriginBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * A binding object, not a view; it wraps the subtree found under the
   * announcementBannerRootCardView id.
   */
  public final AnnouncementBannerCardBinding announcementBannerRootCardView;

  public final DestinationLoyaltyBannerBinding destinationLoyaltyBanner;

  public final FrameLayout destinationMenuRow;

  public final MyLocationComponentView myLocationComponentView;

  public final MapPinView originPinImageView;

  public final MaterialButton prebookReminderContainer;

  public final MaterialButton selectOriginButton;

  /**
   * Same object as rootView, obtained by casting the root.
   */
  public final ConstraintLayout selectOriginRoot;

  public final SafetyV3Binding selectOriginSafetyV3Section;

  public final TooltipView selectOriginTooltip;

  public final Guideline verticalCenterGuideline;

  public SelectOriginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnnouncementBannerCardBinding announcementBannerRootCardView,
      @NonNull DestinationLoyaltyBannerBinding destinationLoyaltyBanner,
      @NonNull FrameLayout destinationMenuRow,
      @NonNull MyLocationComponentView myLocationComponentView,
      @NonNull MapPinView originPinImageView, @NonNull MaterialButton prebookReminderContainer,
      @NonNull MaterialButton selectOriginButton, @NonNull ConstraintLayout selectOriginRoot,
      @NonNull SafetyV3Binding selectOriginSafetyV3Section,
      @NonNull TooltipView selectOriginTooltip, @NonNull Guideline verticalCenterGuideline) {
    this.rootView = rootView;
    this.announcementBannerRootCardView = announcementBannerRootCardView;
    this.destinationLoyaltyBanner = destinationLoyaltyBanner;
    this.destinationMenuRow = destinationMenuRow;
    this.myLocationComponentView = myLocationComponentView;
    this.originPinImageView = originPinImageView;
    this.prebookReminderContainer = prebookReminderContainer;
    this.selectOriginButton = selectOriginButton;
    this.selectOriginRoot = selectOriginRoot;
    this.selectOriginSafetyV3Section = selectOriginSafetyV3Section;
    this.selectOriginTooltip = selectOriginTooltip;
    this.verticalCenterGuideline = verticalCenterGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectOriginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectOriginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root that bind expects; a given parent
    // only supplies layout params.
    View root = inflater.inflate(LayoutIds.screen_select_origin, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectOriginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = ViewIds.announcementBannerRootCardView;
      // Looked up as a plain View because only its subtree is needed, to be handed to the nested
      // binding.
      View announcementBannerRootCardView = ViewBindings.findChildViewById(rootView, id);
      if (announcementBannerRootCardView == null) {
        break missingId;
      }
      // Any exception from the nested bind passes straight through. Only a null from
      // findChildViewById reaches missingId, so this block's message never names ids inside the
      // banner.
      AnnouncementBannerCardBinding announcementBannerBinding = AnnouncementBannerCardBinding.bind(announcementBannerRootCardView);

      id = ViewIds.destinationLoyaltyBanner;
      View destinationLoyaltyBanner = ViewBindings.findChildViewById(rootView, id);
      if (destinationLoyaltyBanner == null) {
        break missingId;
      }
      // Follows the same pattern as the announcement banner: the view found here becomes the root
      // for DestinationLoyaltyBannerBinding.
      DestinationLoyaltyBannerBinding destinationLoyaltyBannerBinding = DestinationLoyaltyBannerBinding.bind(destinationLoyaltyBanner);

      id = ViewIds.destinationMenuRow;
      FrameLayout destinationMenuRow = ViewBindings.findChildViewById(rootView, id);
      if (destinationMenuRow == null) {
        break missingId;
      }

      id = ViewIds.myLocationComponentView;
      MyLocationComponentView myLocationComponentView = ViewBindings.findChildViewById(rootView, id);
      if (myLocationComponentView == null) {
        break missingId;
      }

      id = ViewIds.originPinImageView;
      MapPinView originPinImageView = ViewBindings.findChildViewById(rootView, id);
      if (originPinImageView == null) {
        break missingId;
      }

      id = ViewIds.prebookReminderContainer;
      MaterialButton prebookReminderContainer = ViewBindings.findChildViewById(rootView, id);
      if (prebookReminderContainer == null) {
        break missingId;
      }

      id = ViewIds.selectOriginButton;
      MaterialButton selectOriginButton = ViewBindings.findChildViewById(rootView, id);
      if (selectOriginButton == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps ViewIds.selectOriginButton until the next step
      // reassigns it. A root of another type throws ClassCastException.
      ConstraintLayout selectOriginRoot = (ConstraintLayout) rootView;

      id = ViewIds.selectOriginSafetyV3Section;
      View selectOriginSafetyV3Section = ViewBindings.findChildViewById(rootView, id);
      if (selectOriginSafetyV3Section == null) {
        break missingId;
      }
      // The safety section resolves through SafetyV3Binding from another package, following the
      // same nested pattern.
      SafetyV3Binding selectOriginSafetyV3SectionBinding = SafetyV3Binding.bind(selectOriginSafetyV3Section);

      id = ViewIds.selectOriginTooltip;
      TooltipView selectOriginTooltip = ViewBindings.findChildViewById(rootView, id);
      if (selectOriginTooltip == null) {
        break missingId;
      }

      id = ViewIds.verticalCenterGuideline;
      Guideline verticalCenterGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalCenterGuideline == null) {
        break missingId;
      }

      // The nested bindings, not their root views, are passed in, matching the field types.
      return new SelectOriginBinding((ConstraintLayout) rootView, announcementBannerBinding,
          destinationLoyaltyBannerBinding, destinationMenuRow, myLocationComponentView,
          originPinImageView, prebookReminderContainer, selectOriginButton, selectOriginRoot,
          selectOriginSafetyV3SectionBinding, selectOriginTooltip, verticalCenterGuideline);
    }
    // For example, if the tooltip is missing, id is ViewIds.selectOriginTooltip. If all views
    // exist but a nested bind fails, this line is not reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
