/*
 * Binds the views of the content_in_ride_header layout, whose root is a ConstraintLayout, to typed
 * final fields for the in-ride header. Both inflate overloads end in bind, which looks up each
 * required child by id in a fixed order. It throws a NullPointerException naming the first id it
 * cannot find. Two children are included layouts and are wrapped in their own bindings,
 * BannerBinding and RideQuestionBinding. The root doubles as the status message container field.
 * ConstraintLayout helpers and two ComposeView hosts are bound like any other view.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ui.binding.BannerBinding;
import ui.binding.RideQuestionBinding;
import taxi.tap30.core.ui.view.TapsiCardView;
import taxi.tap30.passenger.feature.home.newridepreview.widget.SettingWidget;
import taxi.tapsi.passengers.R;

public final class InRideHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding for the included banner layout, not a raw view.
   */
  @NonNull
  public final BannerBinding banner;

  @NonNull
  public final Space fadeSpace;

  /**
   * Guideline, Barrier and Group are ConstraintLayout helpers that position or group other views.
   * They are still required children, so bind throws if one is absent.
   */
  @NonNull
  public final Guideline guide;

  @NonNull
  public final Barrier inRideHeaderBarrier;

  @NonNull
  public final View inRideHeaderBarrierEnd;

  @NonNull
  public final TapsiCardView inRideMenuIcon;

  /**
   * Same object as rootView: bind casts the root into this field instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout inRideStatusMessageContainer;

  @NonNull
  public final View inRideToolbarFade;

  @NonNull
  public final Group inRideTopActionsPart;

  @NonNull
  public final ComposeView inRideTopView;

  @NonNull
  public final TextView menuUnreadText;

  /**
   * A nested binding for the included ride question layout.
   */
  @NonNull
  public final RideQuestionBinding rideQuestionView;

  @NonNull
  public final SettingWidget rideSettingGroup;

  @NonNull
  public final ComposeView showUpView;

  /**
   * Takes the two nested bindings already built and stores every reference without checks.
   */
  public InRideHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull BannerBinding banner,
      @NonNull Space fadeSpace, @NonNull Guideline guide, @NonNull Barrier inRideHeaderBarrier,
      @NonNull View inRideHeaderBarrierEnd, @NonNull TapsiCardView inRideMenuIcon,
      @NonNull ConstraintLayout inRideStatusMessageContainer, @NonNull View inRideToolbarFade,
      @NonNull Group inRideTopActionsPart, @NonNull ComposeView inRideTopView,
      @NonNull TextView menuUnreadText, @NonNull RideQuestionBinding rideQuestionView,
      @NonNull SettingWidget rideSettingGroup, @NonNull ComposeView showUpView) {
    this.rootView = rootView;
    this.banner = banner;
    this.fadeSpace = fadeSpace;
    this.guide = guide;
    this.inRideHeaderBarrier = inRideHeaderBarrier;
    this.inRideHeaderBarrierEnd = inRideHeaderBarrierEnd;
    this.inRideMenuIcon = inRideMenuIcon;
    this.inRideStatusMessageContainer = inRideStatusMessageContainer;
    this.inRideToolbarFade = inRideToolbarFade;
    this.inRideTopActionsPart = inRideTopActionsPart;
    this.inRideTopView = inRideTopView;
    this.menuUnreadText = menuUnreadText;
    this.rideQuestionView = rideQuestionView;
    this.rideSettingGroup = rideSettingGroup;
    this.showUpView = showUpView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InRideHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InRideHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the header root itself is returned, with parent only
    // supplying layout params. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.content_in_ride_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InRideHeaderBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the missing view's resource name.
    int id;
    missingId: {
      id = R.id.banner;
      // The banner include is found as a plain View first, so a missing include is reported by id
      // like any other child.
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      // The nested bind runs outside the null checks, so any exception from it escapes directly
      // and does not reach the missingId handler.
      BannerBinding bindingBanner = BannerBinding.bind(banner);

      id = R.id.fadeSpace;
      Space fadeSpace = ViewBindings.findChildViewById(rootView, id);
      if (fadeSpace == null) {
        break missingId;
      }

      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.inRideHeaderBarrier;
      Barrier inRideHeaderBarrier = ViewBindings.findChildViewById(rootView, id);
      if (inRideHeaderBarrier == null) {
        break missingId;
      }

      id = R.id.inRideHeaderBarrierEnd;
      View inRideHeaderBarrierEnd = ViewBindings.findChildViewById(rootView, id);
      if (inRideHeaderBarrierEnd == null) {
        break missingId;
      }

      id = R.id.inRideMenuIcon;
      TapsiCardView inRideMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (inRideMenuIcon == null) {
        break missingId;
      }

      // Not a lookup: the root is cast and used as the status message container. id still holds
      // the inRideMenuIcon value here, which does no harm because no break can happen before it is
      // reassigned.
      ConstraintLayout inRideStatusMessageContainer = (ConstraintLayout) rootView;

      id = R.id.inRideToolbarFade;
      View inRideToolbarFade = ViewBindings.findChildViewById(rootView, id);
      if (inRideToolbarFade == null) {
        break missingId;
      }

      id = R.id.inRideTopActionsPart;
      Group inRideTopActionsPart = ViewBindings.findChildViewById(rootView, id);
      if (inRideTopActionsPart == null) {
        break missingId;
      }

      id = R.id.inRideTopView;
      ComposeView inRideTopView = ViewBindings.findChildViewById(rootView, id);
      if (inRideTopView == null) {
        break missingId;
      }

      id = R.id.menuUnreadText;
      TextView menuUnreadText = ViewBindings.findChildViewById(rootView, id);
      if (menuUnreadText == null) {
        break missingId;
      }

      id = R.id.rideQuestionView;
      View rideQuestionView = ViewBindings.findChildViewById(rootView, id);
      if (rideQuestionView == null) {
        break missingId;
      }
      // Wraps the ride question include in its own binding, in the same way as the banner; errors
      // inside it also escape uncaught.
      RideQuestionBinding bindingRideQuestionView = RideQuestionBinding.bind(rideQuestionView);

      id = R.id.rideSettingGroup;
      SettingWidget rideSettingGroup = ViewBindings.findChildViewById(rootView, id);
      if (rideSettingGroup == null) {
        break missingId;
      }

      // The only snake_case id among these lookups; the field takes its camelCase form.
      id = R.id.show_up_view;
      ComposeView showUpView = ViewBindings.findChildViewById(rootView, id);
      if (showUpView == null) {
        break missingId;
      }

      return new InRideHeaderBinding((ConstraintLayout) rootView, bindingBanner, fadeSpace, guide,
          inRideHeaderBarrier, inRideHeaderBarrierEnd, inRideMenuIcon, inRideStatusMessageContainer,
          inRideToolbarFade, inRideTopActionsPart, inRideTopView, menuUnreadText,
          bindingRideQuestionView, rideSettingGroup, showUpView);
    }
    // Reached only through a break, with id holding the lookup that returned null; the name makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
