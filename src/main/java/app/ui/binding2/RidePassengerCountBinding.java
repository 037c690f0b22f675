/*
 * Binds a layout with minus and plus image buttons, an image, four texts and one included layout.
 * inflate creates the views and defers to bind. bind looks each child up by id in a fixed order
 * and throws on the first one missing. The included layout is found as a plain View and then
 * wrapped by its own binding class, so this binding holds a nested binding rather than a view for
 * that part. All fields are final and assigned once in the constructor.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources7.LayoutIds;
import app.resources7.ViewIds;

import obtelio.TorvaVexSelectedItemBinding;

public final class RidePassengerCountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton passengerCountButtonMinus;

  @NonNull
  public final ImageButton passengerCountButtonPlus;

  @NonNull
  public final ImageView passengerCountImagePerson;

  @NonNull
  public final TextView passengerCountPersonTitle;

  @NonNull
  public final TextView passengerCountText;

  @NonNull
  public final TextView passengerCountTextPersonCount;

  @NonNull
  public final TextView passengerHintText;

  /**
   * A binding object, not a View. The included layout's own children are reached through it.
   */
  @NonNull
  public final TorvaVexSelectedItemBinding torvaVexSelected;

  /**
   * Takes the nested binding already built from the included view. No checks run here, so callers
   * other than bind must ensure every argument is real.
   */
  public RidePassengerCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton passengerCountButtonMinus,
      @NonNull ImageButton passengerCountButtonPlus,
      @NonNull ImageView passengerCountImagePerson, @NonNull TextView passengerCountPersonTitle,
      @NonNull TextView passengerCountText, @NonNull TextView passengerCountTextPersonCount,
      @NonNull TextView passengerHintText,
      @NonNull TorvaVexSelectedItemBinding torvaVexSelected) {
    this.rootView = rootView;
    this.passengerCountButtonMinus = passengerCountButtonMinus;
    this.passengerCountButtonPlus = passengerCountButtonPlus;
    this.passengerCountImagePerson = passengerCountImagePerson;
    this.passengerCountPersonTitle = passengerCountPersonTitle;
    this.passengerCountText = passengerCountText;
    this.passengerCountTextPersonCount = passengerCountTextPersonCount;
    this.passengerHintText = passengerHintText;
    this.torvaVexSelected = torvaVexSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RidePassengerCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RidePassengerCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as this layout's root instead of the parent. Any parent still
    // informs layout params, and addView below performs the attachment.
    View root = inflater.inflate(LayoutIds.ride_preview_line, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RidePassengerCountBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported: the first missing view wins, and
      // later ones are never examined.
      id = ViewIds.passengerCountButtonMinus;
      ImageButton passengerCountButtonMinus = ViewBindings.findChildViewById(rootView, id);
      if (passengerCountButtonMinus == null) {
        break missingId;
      }

      id = ViewIds.passengerCountButtonPlus;
      ImageButton passengerCountButtonPlus = ViewBindings.findChildViewById(rootView, id);
      if (passengerCountButtonPlus == null) {
        break missingId;
      }

      id = ViewIds.passengerCountImagePerson;
      ImageView passengerCountImagePerson = ViewBindings.findChildViewById(rootView, id);
      if (passengerCountImagePerson == null) {
        break missingId;
      }

      id = ViewIds.passengerCountPersonTitle;
      TextView passengerCountPersonTitle = ViewBindings.findChildViewById(rootView, id);
      if (passengerCountPersonTitle == null) {
        break missingId;
      }

      id = ViewIds.passengerCountText;
      TextView passengerCountText = ViewBindings.findChildViewById(rootView, id);
      if (passengerCountText == null) {
        break missingId;
      }

      id = ViewIds.passengerCountTextPersonCount;
      TextView passengerCountTextPersonCount = ViewBindings.findChildViewById(rootView, id);
      if (passengerCountTextPersonCount == null) {
        break missingId;
      }

      id = ViewIds.passengerHintText;
      TextView passengerHintText = ViewBindings.findChildViewById(rootView, id);
      if (passengerHintText == null) {
        break missingId;
      }

      // The included layout is found like any other child, by the id it carries in this layout.
      id = ViewIds.torvaVexSelected;
      View torvaVexSelected = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSelected == null) {
        break missingId;
      }
      // Built only after the include is known to exist. The found view is handed to the nested
      // binding's bind, which resolves that layout's own children.
      TorvaVexSelectedItemBinding binding_torvaVexSelected = TorvaVexSelectedItemBinding.bind(torvaVexSelected);

      // Reached only when all eight lookups succeed. The root cast fails with ClassCastException
      // if the top view is not a ConstraintLayout.
      return new RidePassengerCountBinding((ConstraintLayout) rootView, passengerCountButtonMinus,
          passengerCountButtonPlus, passengerCountImagePerson, passengerCountPersonTitle,
          passengerCountText, passengerCountTextPersonCount, passengerHintText,
          binding_torvaVexSelected);
    }
    // id keeps the last value assigned before the break. For example, a missing passengerHintText
    // leaves ViewIds.passengerHintText, and getResourceName renders it in package:type/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
