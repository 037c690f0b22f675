/*
 * Binds the screen_select_destination_new layout to a ComposeView, a MapPinViewNew pin and a
 * Guideline under a ConstraintLayout root. inflate produces the tree and sends its root to bind.
 * bind looks up the three children in order, casts the root for selectDestinationRoot, and builds
 * the binding only when every lookup succeeds. rootView and selectDestinationRoot refer to the
 * same view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources7.LayoutIds;
import app.resources7.ViewIds;

import taxi.tap30.core.ui.view.MapPinViewNew;

public final class SelectDestinationNewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ComposeView destinationComposableView;

  public final MapPinViewNew destinationPin;

  public final ConstraintLayout selectDestinationRoot;

  public final Guideline verticalCenterGuideline;

  public SelectDestinationNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView destinationComposableView, @NonNull MapPinViewNew destinationPin,
      @NonNull ConstraintLayout selectDestinationRoot,
      @NonNull Guideline verticalCenterGuideline) {
    this.rootView = rootView;
    this.destinationComposableView = destinationComposableView;
    this.destinationPin = destinationPin;
    this.selectDestinationRoot = selectDestinationRoot;
    this.verticalCenterGuideline = verticalCenterGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectDestinationNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectDestinationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately, so this returns the layout's root, which bind requires, not
    // parent.
    View root = inflater.inflate(LayoutIds.screen_select_destination_new, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectDestinationNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = ViewIds.destinationComposableView;
      ComposeView destinationComposableView = ViewBindings.findChildViewById(rootView, id);
      if (destinationComposableView == null) {
        break missingId;
      }

      id = ViewIds.destinationPin;
      MapPinViewNew destinationPin = ViewBindings.findChildViewById(rootView, id);
      if (destinationPin == null) {
        break missingId;
      }

      // Taken from the root itself rather than searched for. A root that is not a ConstraintLayout
      // throws ClassCastException here, after the Compose view and pin were found.
      ConstraintLayout selectDestinationRoot = (ConstraintLayout) rootView;

      id = ViewIds.verticalCenterGuideline;
      // The guideline is required like the others; if it is absent, id names it in the thrown
      // message.
      Guideline verticalCenterGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalCenterGuideline == null) {
        break missingId;
      }

      return new SelectDestinationNewBinding((ConstraintLayout) rootView,
          destinationComposableView, destinationPin, selectDestinationRoot, verticalCenterGuideline
          );
    }
    // For example, a layout without the pin leaves id at ViewIds.destinationPin, and the lookups
    // after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
