/*
 * Binds the views of the content_in_ride_price layout, a ConstraintLayout root with a button and
 * an image for switching payment to cash. Both inflate overloads end in bind, which requires the
 * two children by id and throws a NullPointerException naming whichever is missing first. The root
 * is stored twice, as rootView and as inRidePriceContainer.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.core.ui.SecondaryButton;
import taxi.tapsi.passengers.R;

public final class InRidePriceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SecondaryButton inRideChangePaymentToCashButton;

  @NonNull
  public final ImageView inRideChangePaymentToCashImage;

  /**
   * Same object as rootView, filled by casting the root rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout inRidePriceContainer;

  public InRidePriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull SecondaryButton inRideChangePaymentToCashButton,
      @NonNull ImageView inRideChangePaymentToCashImage,
      @NonNull ConstraintLayout inRidePriceContainer) {
    this.rootView = rootView;
    this.inRideChangePaymentToCashButton = inRideChangePaymentToCashButton;
    this.inRideChangePaymentToCashImage = inRideChangePaymentToCashImage;
    this.inRidePriceContainer = inRidePriceContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InRidePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InRidePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the root itself is returned, with parent only supplying
    // layout params. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.content_in_ride_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InRidePriceBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the missing view's resource name.
    int id;
    missingId: {
      // The button is checked first, so when both children are absent only the button's id is
      // reported.
      id = R.id.inRideChangePaymentToCashButton;
      SecondaryButton inRideChangePaymentToCashButton = ViewBindings.findChildViewById(rootView, id);
      if (inRideChangePaymentToCashButton == null) {
        break missingId;
      }

      id = R.id.inRideChangePaymentToCashImage;
      ImageView inRideChangePaymentToCashImage = ViewBindings.findChildViewById(rootView, id);
      if (inRideChangePaymentToCashImage == null) {
        break missingId;
      }

      // The cast follows both lookups, so a wrong root type surfaces as ClassCastException only
      // when both children exist.
      ConstraintLayout inRidePriceContainer = (ConstraintLayout) rootView;

      return new InRidePriceBinding((ConstraintLayout) rootView, inRideChangePaymentToCashButton,
          inRideChangePaymentToCashImage, inRidePriceContainer);
    }
    // id here is the lookup that failed; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
