/*
 * Binds the direct ride request bottom sheet layout, a CoordinatorLayout root holding a back card,
 * a container layout, a map pin and an included sheet. The included sheet is not stored as a plain
 * view: bind passes it to DirectRideRequestSheetBinding.bind and keeps the resulting nested
 * binding. Both inflate overloads end in bind, which checks the four children in order and throws
 * naming the first ID it cannot find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources7.LayoutIds;
import app.resources7.ViewIds;

import taxi.tap30.core.ui.view.MapPinViewNew;
import taxi.tap30.core.ui.view.TapsiCardView;

public final class DirectRideRequestBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * A nested binding built from the included view, so callers reach the sheet's own children
   * through this object rather than through fields of this class.
   */
  @NonNull
  public final DirectRideRequestSheetBinding directRideRequest;

  @NonNull
  public final TapsiCardView directRideRequestBack;

  @NonNull
  public final LinearLayout directRideRequestBottomSheetContainerLayout;

  @NonNull
  public final MapPinViewNew directRideRequestPin;

  public DirectRideRequestBinding(@NonNull CoordinatorLayout rootView,
      @NonNull DirectRideRequestSheetBinding directRideRequest,
      @NonNull TapsiCardView directRideRequestBack,
      @NonNull LinearLayout directRideRequestBottomSheetContainerLayout,
      @NonNull MapPinViewNew directRideRequestPin) {
    this.rootView = rootView;
    this.directRideRequest = directRideRequest;
    this.directRideRequestBack = directRideRequestBack;
    this.directRideRequestBottomSheetContainerLayout = directRideRequestBottomSheetContainerLayout;
    this.directRideRequestPin = directRideRequestPin;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DirectRideRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the view detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirectRideRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the inflater returns the new root rather than the parent;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.layout_direct_ride_request_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirectRideRequestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.directRideRequest;
      View directRideRequest = ViewBindings.findChildViewById(rootView, id);
      if (directRideRequest == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it throws propagates
      // from here, and the back card, container and pin are never checked.
      DirectRideRequestSheetBinding binding_directRideRequest = DirectRideRequestSheetBinding.bind(directRideRequest);

      id = ViewIds.directRideRequestBack;
      TapsiCardView directRideRequestBack = ViewBindings.findChildViewById(rootView, id);
      if (directRideRequestBack == null) {
        break missingId;
      }

      id = ViewIds.directRideRequestBottomSheetContainerLayout;
      LinearLayout directRideRequestBottomSheetContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (directRideRequestBottomSheetContainerLayout == null) {
        break missingId;
      }

      id = ViewIds.directRideRequestPin;
      MapPinViewNew directRideRequestPin = ViewBindings.findChildViewById(rootView, id);
      if (directRideRequestPin == null) {
        break missingId;
      }

      // The CoordinatorLayout cast of the root runs only after every lookup and the nested bind
      // have succeeded.
      return new DirectRideRequestBinding((CoordinatorLayout) rootView, binding_directRideRequest,
          directRideRequestBack, directRideRequestBottomSheetContainerLayout, directRideRequestPin);
    }
    // id still holds the ID whose lookup returned null; for example, if only the pin is absent,
    // the message names the pin's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
