/*
 * Binds the origin selection screen: a map pin, a search box, a my-location control, a submit
 * button, a tooltip and its overlay, a background and two guides. The inflate overloads build the
 * tree and pass it to bind. bind finds the nine required children by id in field order and builds
 * the binding only when all nine are found. Otherwise the first absent child ends binding with a
 * NullPointerException naming that id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources7.LayoutIds;
import app.resources7.ViewIds;
import taxi.tap30.core.framework.mylocationcomponent.MyLocationComponentView;
import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.core.ui.tooltip.CircularTooltipView;
import taxi.tap30.core.ui.view.MapPinViewNew;
import taxi.tap30.passenger.search.ui.widget.SearchBoxWidget;

public final class SelectOriginScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MapPinViewNew originPin;

  /**
   * This field and originTopGuide are typed only as View, so a caller needs a cast for any
   * widget-specific method.
   */
  @NonNull
  public final View originTooltipViewOverlay;

  @NonNull
  public final View originTopGuide;

  @NonNull
  public final LinearLayout selectOriginBackground;

  @NonNull
  public final MyLocationComponentView selectOriginMyLocation;

  @NonNull
  public final SearchBoxWidget selectOriginSearchBox;

  @NonNull
  public final PrimaryButton selectOriginSubmit;

  @NonNull
  public final CircularTooltipView selectOriginTooltipView;

  @NonNull
  public final Guideline verticalCenterGuideline;

  /**
   * The constructor only stores the references and checks nothing, so a caller other than bind
   * must pass views from one tree.
   */
  public SelectOriginScreenBinding(@NonNull ConstraintLayout rootView, @NonNull MapPinViewNew originPin,
      @NonNull View originTooltipViewOverlay, @NonNull View originTopGuide,
      @NonNull LinearLayout selectOriginBackground,
      @NonNull MyLocationComponentView selectOriginMyLocation,
      @NonNull SearchBoxWidget selectOriginSearchBox, @NonNull PrimaryButton selectOriginSubmit,
      @NonNull CircularTooltipView selectOriginTooltipView,
      @NonNull Guideline verticalCenterGuideline) {
    this.rootView = rootView;
    this.originPin = originPin;
    this.originTooltipViewOverlay = originTooltipViewOverlay;
    this.originTopGuide = originTopGuide;
    this.selectOriginBackground = selectOriginBackground;
    this.selectOriginMyLocation = selectOriginMyLocation;
    this.selectOriginSearchBox = selectOriginSearchBox;
    this.selectOriginSubmit = selectOriginSubmit;
    this.selectOriginTooltipView = selectOriginTooltipView;
    this.verticalCenterGuideline = verticalCenterGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectOriginScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectOriginScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the inflater returns the layout root itself. The parent is
    // used only for layout params.
    View root = inflater.inflate(LayoutIds.select_origin_screen, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectOriginScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the error below names the missing view.
    int id;
    // A failed lookup leaves this block with id holding the id just tried, and success returns
    // from inside it.
    missingId: {
      // Lookups run in field order, so when several children are absent the error names the first
      // one. For example, with both the pin and the submit button absent, it names originPin.
      id = ViewIds.originPin;
      MapPinViewNew originPin = ViewBindings.findChildViewById(rootView, id);
      if (originPin == null) {
        break missingId;
      }

      id = ViewIds.originTooltipViewOverlay;
      View originTooltipViewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (originTooltipViewOverlay == null) {
        break missingId;
      }

      id = ViewIds.originTopGuide;
      View originTopGuide = ViewBindings.findChildViewById(rootView, id);
      if (originTopGuide == null) {
        break missingId;
      }

      id = ViewIds.selectOriginBackground;
      LinearLayout selectOriginBackground = ViewBindings.findChildViewById(rootView, id);
      if (selectOriginBackground == null) {
        break missingId;
      }

      id = ViewIds.selectOriginMyLocation;
      MyLocationComponentView selectOriginMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (selectOriginMyLocation == null) {
        break missingId;
      }

      id = ViewIds.selectOriginSearchBox;
      SearchBoxWidget selectOriginSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (selectOriginSearchBox == null) {
        break missingId;
      }

      id = ViewIds.selectOriginSubmit;
      PrimaryButton selectOriginSubmit = ViewBindings.findChildViewById(rootView, id);
      if (selectOriginSubmit == null) {
        break missingId;
      }

      id = ViewIds.selectOriginTooltipView;
      CircularTooltipView selectOriginTooltipView = ViewBindings.findChildViewById(rootView, id);
      if (selectOriginTooltipView == null) {
        break missingId;
      }

      id = ViewIds.verticalCenterGuideline;
      Guideline verticalCenterGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalCenterGuideline == null) {
        break missingId;
      }

      // This point is reached only after all nine lookups have succeeded. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new SelectOriginScreenBinding((ConstraintLayout) rootView, originPin,
          originTooltipViewOverlay, originTopGuide, selectOriginBackground, selectOriginMyLocation,
          selectOriginSearchBox, selectOriginSubmit, selectOriginTooltipView,
          verticalCenterGuideline);
    }
    // getResourceName turns the id into a readable resource name, and throws
    // Resources.NotFoundException if no resource has that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
