/*
 * Binds the views of the controller_bratenor layout into one object of final, typed fields.
 * inflate builds the view tree from that layout, adds it to a parent if asked, and hands the root
 * to bind. bind can also be called on a root that was inflated elsewhere. bind fetches each
 * required child by id under the root in a fixed order, casts it to its field type, and wraps the
 * urgentLayout child in its own BratenorUrgentBalloonBinding. A missing id stops the lookups and
 * raises a NullPointerException that names it, and no field changes after construction.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import taxi.tap30.findingdrivergame.game.view.DriverGameView;
import taxi.tap30.passenger.feature.urgent_ride.ProgressBarImageView;
import taxi.tap30.passenger.ui.widget.LoadableButton;
import taxi.tap30.passenger.ui.widget.finding_driver.BrateNorCancelButton;
import taxi.tapsi.passengers.R;

/**
 * Holds the views of R.layout.controller_bratenor, which bind looks up once. Every field is
 * non-null, so a layout that lacks any listed id fails in bind instead of giving a partial
 * binding.
 */
public final class BrateNorBinding implements ViewBinding {
  /**
   * The outer ConstraintLayout of the inflated layout, returned by getRoot. When built by bind it
   * is the same instance as rootLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout adsArea;

  @NonNull
  public final TextView adsDescription;

  @NonNull
  public final TextView adsHeader;

  @NonNull
  public final ImageView adsImage;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final ImageView background1ImageView;

  @NonNull
  public final ImageView background2ImageView;

  @NonNull
  public final Guideline bottomGuideline;

  /**
   * A TextSwitcher, not a plain TextView, so callers set its text through the switcher's own API
   * rather than through a TextView method.
   */
  @NonNull
  public final TextSwitcher bottomViewMessageTextView;

  @NonNull
  public final TextView bottomViewTextView;

  @NonNull
  public final BrateNorCancelButton cancelBtn;

  @NonNull
  public final Guideline cardviewGuideline;

  @NonNull
  public final ConstraintLayout expandableAdsArea;

  /**
   * Filled from R.id.finding_driver_banner, so the field name does not match the id it comes from.
   */
  @NonNull
  public final CardView brateNorBanner;

  @NonNull
  public final ConstraintLayout brateNorBottomView;

  @NonNull
  public final DriverGameView brateNorGameView;

  @NonNull
  public final LinearLayout layoutBratenor;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final AppCompatImageView officialPriceIcon;

  @NonNull
  public final ComposeView peykFindingComposable;

  @NonNull
  public final LoadableButton retryBtn;

  @NonNull
  public final ConstraintLayout retryMessageArea;

  @NonNull
  public final Guideline rightGuideline;

  /**
   * Filled by bind from the root itself rather than from a child lookup, so it always holds the
   * same object as rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView textviewRetryMessage;

  @NonNull
  public final Guideline upGuideline;

  /**
   * Holds a nested binding, not a view. Its root is the child with id urgentLayout, and that child
   * View is reached only through this binding.
   */
  @NonNull
  public final BratenorUrgentBalloonBinding urgentLayout;

  @NonNull
  public final ProgressBarImageView urgentridebuttonBratenor;

  /**
   * Typed as plain View, so bind accepts any view class under this id without a cast failure.
   */
  @NonNull
  public final View view2;

  /**
   * Stores each argument as given, with no checks. The NonNull annotations are not enforced at
   * runtime, so a caller other than bind must itself pass views that belong to one inflated
   * controller_bratenor tree.
   */
  public BrateNorBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout adsArea,
      @NonNull TextView adsDescription, @NonNull TextView adsHeader, @NonNull ImageView adsImage,
      @NonNull LottieAnimationView animationView, @NonNull ImageView arrowImageView,
      @NonNull ImageView background1ImageView, @NonNull ImageView background2ImageView,
      @NonNull Guideline bottomGuideline, @NonNull TextSwitcher bottomViewMessageTextView,
      @NonNull TextView bottomViewTextView, @NonNull BrateNorCancelButton cancelBtn,
      @NonNull Guideline cardviewGuideline, @NonNull ConstraintLayout expandableAdsArea,
      @NonNull CardView brateNorBanner, @NonNull ConstraintLayout brateNorBottomView,
      @NonNull DriverGameView brateNorGameView, @NonNull LinearLayout layoutBratenor,
      @NonNull Guideline leftGuideline, @NonNull ImageView moreIcon, @NonNull TextView moreText,
      @NonNull AppCompatImageView officialPriceIcon, @NonNull ComposeView peykFindingComposable,
      @NonNull LoadableButton retryBtn, @NonNull ConstraintLayout retryMessageArea,
      @NonNull Guideline rightGuideline, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView textviewRetryMessage, @NonNull Guideline upGuideline,
      @NonNull BratenorUrgentBalloonBinding urgentLayout,
      @NonNull ProgressBarImageView urgentridebuttonBratenor, @NonNull View view2) {
    this.rootView = rootView;
    this.adsArea = adsArea;
    this.adsDescription = adsDescription;
    this.adsHeader = adsHeader;
    this.adsImage = adsImage;
    this.animationView = animationView;
    this.arrowImageView = arrowImageView;
    this.background1ImageView = background1ImageView;
    this.background2ImageView = background2ImageView;
    this.bottomGuideline = bottomGuideline;
    this.bottomViewMessageTextView = bottomViewMessageTextView;
    this.bottomViewTextView = bottomViewTextView;
    this.cancelBtn = cancelBtn;
    this.cardviewGuideline = cardviewGuideline;
    this.expandableAdsArea = expandableAdsArea;
    this.brateNorBanner = brateNorBanner;
    this.brateNorBottomView = brateNorBottomView;
    this.brateNorGameView = brateNorGameView;
    this.layoutBratenor = layoutBratenor;
    this.leftGuideline = leftGuideline;
    this.moreIcon = moreIcon;
    this.moreText = moreText;
    this.officialPriceIcon = officialPriceIcon;
    this.peykFindingComposable = peykFindingComposable;
    this.retryBtn = retryBtn;
    this.retryMessageArea = retryMessageArea;
    this.rightGuideline = rightGuideline;
    this.rootLayout = rootLayout;
    this.textviewRetryMessage = textviewRetryMessage;
    this.upGuideline = upGuideline;
    this.urgentLayout = urgentLayout;
    this.urgentridebuttonBratenor = urgentridebuttonBratenor;
    this.view2 = view2;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the root's concrete
   * class without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root has no layout params taken from a
   * container until a caller adds it somewhere.
   */
  @NonNull
  public static BrateNorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrateNorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent. The add itself is done just below instead.
    View root = inflater.inflate(R.layout.controller_bratenor, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it directly.
      parent.addView(root);
    }
    // Runs after any attaching, and the binding it returns has this same root as getRoot.
    return bind(root);
  }

  /**
   * Looks up each required id under rootView in field order and fails on the first one missing, so
   * with several missing only the earliest is reported. rootView must be a ConstraintLayout
   * inflated from controller_bratenor, or the casts throw ClassCastException.
   */
  @NonNull
  public static BrateNorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each break leaves this labeled block and skips the return, landing on the throw below with
    // id still holding the failing lookup. For example, if adsArea is found but adsDescription is
    // not, id equals R.id.adsDescription when the exception is built.
    missingId: {
      id = R.id.adsArea;
      // findChildViewById is generic, so the variable's declared type fixes the cast. A view of a
      // different class under this id throws ClassCastException here rather than a missing-view
      // error.
      ConstraintLayout adsArea = ViewBindings.findChildViewById(rootView, id);
      if (adsArea == null) {
        break missingId;
      }

      id = R.id.adsDescription;
      TextView adsDescription = ViewBindings.findChildViewById(rootView, id);
      if (adsDescription == null) {
        break missingId;
      }

      id = R.id.adsHeader;
      TextView adsHeader = ViewBindings.findChildViewById(rootView, id);
      if (adsHeader == null) {
        break missingId;
      }

      id = R.id.adsImage;
      ImageView adsImage = ViewBindings.findChildViewById(rootView, id);
      if (adsImage == null) {
        break missingId;
      }

      // Filled from R.id.animation_view into animationView. Lookups use the layout's ids as
      // written, and field names may differ from them.
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.background1ImageView;
      ImageView background1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (background1ImageView == null) {
        break missingId;
      }

      id = R.id.background2ImageView;
      ImageView background2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (background2ImageView == null) {
        break missingId;
      }

      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.bottomViewMessageTextView;
      TextSwitcher bottomViewMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewMessageTextView == null) {
        break missingId;
      }

      id = R.id.bottomViewTextView;
      TextView bottomViewTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewTextView == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      BrateNorCancelButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cardview_guideline;
      Guideline cardviewGuideline = ViewBindings.findChildViewById(rootView, id);
      if (cardviewGuideline == null) {
        break missingId;
      }

      id = R.id.expandableAdsArea;
      ConstraintLayout expandableAdsArea = ViewBindings.findChildViewById(rootView, id);
      if (expandableAdsArea == null) {
        break missingId;
      }

      // Filled from R.id.finding_driver_banner but stored as brateNorBanner. Any change to the
      // layout id must be made here, not by renaming the field.
      id = R.id.finding_driver_banner;
      CardView brateNorBanner = ViewBindings.findChildViewById(rootView, id);
      if (brateNorBanner == null) {
        break missingId;
      }

      id = R.id.brateNorBottomView;
      ConstraintLayout brateNorBottomView = ViewBindings.findChildViewById(rootView, id);
      if (brateNorBottomView == null) {
        break missingId;
      }

      id = R.id.brateNorGameView;
      DriverGameView brateNorGameView = ViewBindings.findChildViewById(rootView, id);
      if (brateNorGameView == null) {
        break missingId;
      }

      id = R.id.layout_bratenor;
      LinearLayout layoutBratenor = ViewBindings.findChildViewById(rootView, id);
      if (layoutBratenor == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.more_icon;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.more_text;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.officialPriceIcon;
      AppCompatImageView officialPriceIcon = ViewBindings.findChildViewById(rootView, id);
      if (officialPriceIcon == null) {
        break missingId;
      }

      id = R.id.peyk_finding_composable;
      ComposeView peykFindingComposable = ViewBindings.findChildViewById(rootView, id);
      if (peykFindingComposable == null) {
        break missingId;
      }

      id = R.id.retryBtn;
      LoadableButton retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.retry_message_area;
      ConstraintLayout retryMessageArea = ViewBindings.findChildViewById(rootView, id);
      if (retryMessageArea == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      // No lookup and no id is recorded for this one, so it can never trigger the missing-view
      // exception. It sits between lookups without changing which id is reported when one of the
      // others fails.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.textview_retry_message;
      TextView textviewRetryMessage = ViewBindings.findChildViewById(rootView, id);
      if (textviewRetryMessage == null) {
        break missingId;
      }

      id = R.id.up_guideline;
      Guideline upGuideline = ViewBindings.findChildViewById(rootView, id);
      if (upGuideline == null) {
        break missingId;
      }

      id = R.id.urgentLayout;
      // Fetched as a plain View because it only serves as the root handed to the nested binding
      // below.
      View urgentLayout = ViewBindings.findChildViewById(rootView, id);
      if (urgentLayout == null) {
        break missingId;
      }
      // Builds the nested binding from the found child. Any exception that
      // BratenorUrgentBalloonBinding.bind throws leaves this method without reaching the throw
      // below.
      BratenorUrgentBalloonBinding binding_urgentLayout = BratenorUrgentBalloonBinding.bind(urgentLayout);

      id = R.id.urgentridebutton_bratenor;
      ProgressBarImageView urgentridebuttonBratenor = ViewBindings.findChildViewById(rootView, id);
      if (urgentridebuttonBratenor == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Casts rootView again for the rootView field, so the rootView and rootLayout fields end up
      // as the same instance.
      return new BrateNorBinding((ConstraintLayout) rootView, adsArea, adsDescription,
          adsHeader, adsImage, animationView, arrowImageView, background1ImageView,
          background2ImageView, bottomGuideline, bottomViewMessageTextView, bottomViewTextView,
          cancelBtn, cardviewGuideline, expandableAdsArea, brateNorBanner,
          brateNorBottomView, brateNorGameView, layoutBratenor, leftGuideline,
          moreIcon, moreText, officialPriceIcon, peykFindingComposable, retryBtn,
          retryMessageArea, rightGuideline, rootLayout, textviewRetryMessage, upGuideline,
          binding_urgentLayout, urgentridebuttonBratenor, view2);
    }
    // The local variable reuses the label's name, which Java allows because labels and variables
    // are in separate namespaces. getResourceName gives the full package-qualified name, such as
    // one ending in id/adsDescription, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never gets a binding with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
