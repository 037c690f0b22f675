/*
 * Binds the passenger count item layout. The inflate overloads build the tree, and bind finds four
 * required children by id and wraps them together with the root. The container field is not looked
 * up: it is the root view itself, so it and rootView refer to the same object. Lookups run in the
 * order discount, icon, price, title, and the first child not found stops binding with an error
 * that names its id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources7.LayoutIds;
import app.resources7.ViewIds;

public final class PassengerCountItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout passengerCountItemContainerConstraintLayout;

  @NonNull
  public final TextView passengerCountItemDiscount;

  @NonNull
  public final ImageView passengerCountItemIcon;

  @NonNull
  public final TextView passengerCountItemPrice;

  @NonNull
  public final TextView passengerCountItemTitle;

  public PassengerCountItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout passengerCountItemContainerConstraintLayout,
      @NonNull TextView passengerCountItemDiscount, @NonNull ImageView passengerCountItemIcon,
      @NonNull TextView passengerCountItemPrice, @NonNull TextView passengerCountItemTitle) {
    this.rootView = rootView;
    this.passengerCountItemContainerConstraintLayout = passengerCountItemContainerConstraintLayout;
    this.passengerCountItemDiscount = passengerCountItemDiscount;
    this.passengerCountItemIcon = passengerCountItemIcon;
    this.passengerCountItemPrice = passengerCountItemPrice;
    this.passengerCountItemTitle = passengerCountItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassengerCountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassengerCountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the layout root is returned. The parent only supplies layout
    // params, and attaching happens below.
    View root = inflater.inflate(LayoutIds.item_passenger_count, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassengerCountItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the error below names the missing view.
    int id;
    missingId: {
      // The container comes from casting the root, so it needs no lookup and can never be the
      // missing view. A root of another type throws ClassCastException here, before any lookup
      // runs.
      ConstraintLayout passengerCountItemContainerConstraintLayout = (ConstraintLayout) rootView;

      id = ViewIds.passengerCountItemDiscount;
      TextView passengerCountItemDiscount = ViewBindings.findChildViewById(rootView, id);
      if (passengerCountItemDiscount == null) {
        break missingId;
      }

      id = ViewIds.passengerCountItemIcon;
      ImageView passengerCountItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (passengerCountItemIcon == null) {
        break missingId;
      }

      id = ViewIds.passengerCountItemPrice;
      TextView passengerCountItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (passengerCountItemPrice == null) {
        break missingId;
      }

      id = ViewIds.passengerCountItemTitle;
      TextView passengerCountItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (passengerCountItemTitle == null) {
        break missingId;
      }

      // The root is cast a second time, which yields the same object already stored as the
      // container.
      return new PassengerCountItemBinding((ConstraintLayout) rootView,
          passengerCountItemContainerConstraintLayout, passengerCountItemDiscount,
          passengerCountItemIcon, passengerCountItemPrice, passengerCountItemTitle);
    }
    // id still holds the lookup that failed. For example, if only the price view is absent, the
    // message names the price id, not the title id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
