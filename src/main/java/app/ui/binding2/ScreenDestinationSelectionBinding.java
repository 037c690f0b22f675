/*
 * Binds the destination selection screen, which has fifteen required children. Four of them are
 * included layouts, each exposed through its own nested binding. bind goes through the children in
 * field order. For an included layout it first finds that layout's root by id and then calls the
 * nested binding's bind on it. Any error from that nested call is raised before later children of
 * this screen are checked. A child not found here stops binding with an error naming its id. The
 * inflate overloads only build the tree and pass it to bind.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.BackNavigationBoxBinding;
import app.resources7.LayoutIds;
import app.ui.binding3.SafetyV3Binding;
import app.resources7.ViewIds;
import taxi.tap30.core.ui.tooltip.CircularTooltipView;
import taxi.tap30.core.ui.view.MapPinViewNew;

public final class ScreenDestinationSelectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is a nested binding rather than a view. Its own fields reach the views inside the
   * included layout, and the nested bind checks those views.
   */
  @NonNull
  public final AnnouncementBannerCardBinding announcementBannerRootCardView;

  @NonNull
  public final DestinationLoyaltyBannerBinding destinationLoyaltyBanner;

  @NonNull
  public final FrameLayout destinationMenuRow;

  @NonNull
  public final MapPinViewNew destinationPin;

  /**
   * This field is a nested binding too; it is built from the view found by the
   * destinationSafetyFab id.
   */
  @NonNull
  public final SafetyV3Binding destinationSafetyFab;

  @NonNull
  public final View destinationTooltipViewOverlay;

  @NonNull
  public final View destinationTopGuide;

  /**
   * menuButton, screenPrebookReminder and evvoMexNavHost are FragmentContainerViews. This
   * binding only finds them and does not add any fragment.
   */
  @NonNull
  public final FragmentContainerView menuButton;

  @NonNull
  public final FragmentContainerView screenPrebookReminder;

  /**
   * This field is a nested binding built from the root of the included back navigation layout.
   */
  @NonNull
  public final BackNavigationBoxBinding selectDestinationBack;

  @NonNull
  public final Guideline selectDestinationBottomGuide;

  @NonNull
  public final ConstraintLayout selectDestinationCarpoolButtonLayout;

  @NonNull
  public final CircularTooltipView selectDestinationTooltipView;

  @NonNull
  public final FragmentContainerView evvoMexNavHost;

  @NonNull
  public final Guideline verticalCenterGuideline;

  /**
   * The constructor takes the four nested bindings in place of the include root views and stores
   * every argument without checks.
   */
  public ScreenDestinationSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnnouncementBannerCardBinding announcementBannerRootCardView,
      @NonNull DestinationLoyaltyBannerBinding destinationLoyaltyBanner,
      @NonNull FrameLayout destinationMenuRow, @NonNull MapPinViewNew destinationPin,
      @NonNull SafetyV3Binding destinationSafetyFab,
      @NonNull View destinationTooltipViewOverlay, @NonNull View destinationTopGuide,
      @NonNull FragmentContainerView menuButton,
      @NonNull FragmentContainerView screenPrebookReminder,
      @NonNull BackNavigationBoxBinding selectDestinationBack,
      @NonNull Guideline selectDestinationBottomGuide,
      @NonNull ConstraintLayout selectDestinationCarpoolButtonLayout,
      @NonNull CircularTooltipView selectDestinationTooltipView,
      @NonNull FragmentContainerView evvoMexNavHost,
      @NonNull Guideline verticalCenterGuideline) {
    this.rootView = rootView;
    this.announcementBannerRootCardView = announcementBannerRootCardView;
    this.destinationLoyaltyBanner = destinationLoyaltyBanner;
    this.destinationMenuRow = destinationMenuRow;
    this.destinationPin = destinationPin;
    this.destinationSafetyFab = destinationSafetyFab;
    this.destinationTooltipViewOverlay = destinationTooltipViewOverlay;
    this.destinationTopGuide = destinationTopGuide;
    this.menuButton = menuButton;
    this.screenPrebookReminder = screenPrebookReminder;
    this.selectDestinationBack = selectDestinationBack;
    this.selectDestinationBottomGuide = selectDestinationBottomGuide;
    this.selectDestinationCarpoolButtonLayout = selectDestinationCarpoolButtonLayout;
    this.selectDestinationTooltipView = selectDestinationTooltipView;
    this.evvoMexNavHost = evvoMexNavHost;
    this.verticalCenterGuideline = verticalCenterGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenDestinationSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenDestinationSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the layout root is returned, while the parent still supplies
    // layout params. Attaching is done by hand next.
    View root = inflater.inflate(LayoutIds.screen_destination_selection, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenDestinationSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the error below names the missing view.
    int id;
    // A failed lookup breaks out with id set to the id it tried, so the code after this block runs
    // only on failure.
    missingId: {
      // Only the include's root is found here. The views inside it are checked by the nested bind
      // call that follows.
      id = ViewIds.announcementBannerRootCardView;
      View announcementBannerRootCardView = ViewBindings.findChildViewById(rootView, id);
      if (announcementBannerRootCardView == null) {
        break missingId;
      }
      // If the include lacks one of its own views, this call throws a missing-view error naming an
      // id inside the include. That happens before destinationLoyaltyBanner or any later child is
      // looked up.
      AnnouncementBannerCardBinding announcementBannerRootCardViewBinding = AnnouncementBannerCardBinding.bind(announcementBannerRootCardView);

      id = ViewIds.destinationLoyaltyBanner;
      View destinationLoyaltyBanner = ViewBindings.findChildViewById(rootView, id);
      if (destinationLoyaltyBanner == null) {
        break missingId;
      }
      // As above, a failure inside this include stops binding before destinationMenuRow is looked
      // up.
      DestinationLoyaltyBannerBinding destinationLoyaltyBannerBinding = DestinationLoyaltyBannerBinding.bind(destinationLoyaltyBanner);

      id = ViewIds.destinationMenuRow;
      FrameLayout destinationMenuRow = ViewBindings.findChildViewById(rootView, id);
      if (destinationMenuRow == null) {
        break missingId;
      }

      id = ViewIds.destinationPin;
      MapPinViewNew destinationPin = ViewBindings.findChildViewById(rootView, id);
      if (destinationPin == null) {
        break missingId;
      }

      id = ViewIds.destinationSafetyFab;
      View destinationSafetyFab = ViewBindings.findChildViewById(rootView, id);
      if (destinationSafetyFab == null) {
        break missingId;
      }
      // The nested bind must succeed before the overlay and the later children are looked up.
      SafetyV3Binding destinationSafetyFabBinding = SafetyV3Binding.bind(destinationSafetyFab);

      id = ViewIds.destinationTooltipViewOverlay;
      View destinationTooltipViewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (destinationTooltipViewOverlay == null) {
        break missingId;
      }

      id = ViewIds.destinationTopGuide;
      View destinationTopGuide = ViewBindings.findChildViewById(rootView, id);
      if (destinationTopGuide == null) {
        break missingId;
      }

      id = ViewIds.menuButton;
      FragmentContainerView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      // The lookup uses ViewIds.screen_prebook_reminder, so renaming the field does not change
      // which id it binds.
      id = ViewIds.screen_prebook_reminder;
      FragmentContainerView screenPrebookReminder = ViewBindings.findChildViewById(rootView, id);
      if (screenPrebookReminder == null) {
        break missingId;
      }

      id = ViewIds.selectDestinationBack;
      View selectDestinationBack = ViewBindings.findChildViewById(rootView, id);
      if (selectDestinationBack == null) {
        break missingId;
      }
      // The back navigation include is checked here, after the two fragment containers and before
      // the bottom guide.
      BackNavigationBoxBinding selectDestinationBackBinding = BackNavigationBoxBinding.bind(selectDestinationBack);

      id = ViewIds.selectDestinationBottomGuide;
      Guideline selectDestinationBottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (selectDestinationBottomGuide == null) {
        break missingId;
      }

      id = ViewIds.selectDestinationCarpoolButtonLayout;
      ConstraintLayout selectDestinationCarpoolButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectDestinationCarpoolButtonLayout == null) {
        break missingId;
      }

      id = ViewIds.selectDestinationTooltipView;
      CircularTooltipView selectDestinationTooltipView = ViewBindings.findChildViewById(rootView, id);
      if (selectDestinationTooltipView == null) {
        break missingId;
      }

      id = ViewIds.evvoMexNavHost;
      FragmentContainerView evvoMexNavHost = ViewBindings.findChildViewById(rootView, id);
      if (evvoMexNavHost == null) {
        break missingId;
      }

      id = ViewIds.verticalCenterGuideline;
      Guideline verticalCenterGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalCenterGuideline == null) {
        break missingId;
      }

      // This point is reached only after all fifteen lookups and all four nested binds have
      // succeeded. A root that is not a ConstraintLayout throws ClassCastException here.
      return new ScreenDestinationSelectionBinding((ConstraintLayout) rootView,
          announcementBannerRootCardViewBinding, destinationLoyaltyBannerBinding, destinationMenuRow,
          destinationPin, destinationSafetyFabBinding, destinationTooltipViewOverlay, destinationTopGuide,
          menuButton, screenPrebookReminder, selectDestinationBackBinding, selectDestinationBottomGuide,
          selectDestinationCarpoolButtonLayout, selectDestinationTooltipView, evvoMexNavHost,
          verticalCenterGuideline);
    }
    // The error names the last id assigned before the break. It never names an id inside an
    // include, because nested failures throw from the nested bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
