/*
 * Ties the direct ride request sheet's layout to typed view fields. inflate builds the layout and
 * passes its root to bind, or a caller with an inflated root calls bind directly. bind looks up
 * the button and the three preview texts by ID in a fixed order, and only after all four are found
 * does it call the private constructor. A failed lookup stops the search and throws, so no binding
 * is built with a null field.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.core.ui.PrimaryButton;
import taxi.tapsi.passengers.R;

/** Binding for direct_ride_request_sheet: the ride's origin, destination, price and request button. */
public final class DirectRideRequestSheetBinding implements ViewBinding {
  /**
   * Public, so callers may read it directly; getRoot returns the same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PrimaryButton directRideRequestButton;

  @NonNull
  public final TextView directRideRequestPreviewDestination;

  @NonNull
  public final TextView directRideRequestPreviewOrigin;

  @NonNull
  public final TextView directRideRequestPreviewPrice;

  private DirectRideRequestSheetBinding(@NonNull LinearLayout rootView,
      @NonNull PrimaryButton directRideRequestButton,
      @NonNull TextView directRideRequestPreviewDestination,
      @NonNull TextView directRideRequestPreviewOrigin,
      @NonNull TextView directRideRequestPreviewPrice) {
    this.rootView = rootView;
    this.directRideRequestButton = directRideRequestButton;
    this.directRideRequestPreviewDestination = directRideRequestPreviewDestination;
    this.directRideRequestPreviewOrigin = directRideRequestPreviewOrigin;
    this.directRideRequestPreviewPrice = directRideRequestPreviewPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DirectRideRequestSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params for that
    // parent without adding it; the addView below does the attaching.
    View root = inflater.inflate(R.layout.direct_ride_request_sheet, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirectRideRequestSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried; on
    // success the method returns from inside the block.
    missingId: {
      id = R.id.directRideRequestButton;
      PrimaryButton directRideRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (directRideRequestButton == null) {
        break missingId;
      }

      id = R.id.directRideRequestPreviewDestination;
      TextView directRideRequestPreviewDestination = ViewBindings.findChildViewById(rootView, id);
      if (directRideRequestPreviewDestination == null) {
        break missingId;
      }

      id = R.id.directRideRequestPreviewOrigin;
      TextView directRideRequestPreviewOrigin = ViewBindings.findChildViewById(rootView, id);
      if (directRideRequestPreviewOrigin == null) {
        break missingId;
      }

      id = R.id.directRideRequestPreviewPrice;
      TextView directRideRequestPreviewPrice = ViewBindings.findChildViewById(rootView, id);
      if (directRideRequestPreviewPrice == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new DirectRideRequestSheetBinding((LinearLayout) rootView, directRideRequestButton,
          directRideRequestPreviewDestination, directRideRequestPreviewOrigin,
          directRideRequestPreviewPrice);
    }
    // Example: the button and destination are found but the origin is missing, so id is
    // directRideRequestPreviewOrigin and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
