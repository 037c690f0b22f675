/*
 * Gives typed access to the title, value and unit texts of the item_ride_history_item_detail
 * layout, whose root is a LinearLayout. Inflation passes the new root to bind. bind resolves the
 * three ids in turn, then either builds the binding or throws a NullPointerException naming the
 * first id with no view.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import taxi.tapsi.passengers.R;

public final class RideHistoryItemDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView rideHistoryItemTitle;

  @NonNull
  public final TextView rideHistoryItemUnit;

  @NonNull
  public final TextView rideHistoryItemValue;

  public RideHistoryItemDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rideHistoryItemTitle, @NonNull TextView rideHistoryItemUnit,
      @NonNull TextView rideHistoryItemValue) {
    this.rootView = rootView;
    this.rideHistoryItemTitle = rideHistoryItemTitle;
    this.rideHistoryItemUnit = rideHistoryItemUnit;
    this.rideHistoryItemValue = rideHistoryItemValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RideHistoryItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RideHistoryItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here, and attaching is done below when requested.
    View root = inflater.inflate(R.layout.item_ride_history_item_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RideHistoryItemDetailBinding bind(@NonNull View rootView) {
    // Survives the labelled block so the failing id is still known after a break.
    int id;
    missingId: {
      id = R.id.rideHistoryItemTitle;
      TextView rideHistoryItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (rideHistoryItemTitle == null) {
        break missingId;
      }

      id = R.id.rideHistoryItemUnit;
      TextView rideHistoryItemUnit = ViewBindings.findChildViewById(rootView, id);
      if (rideHistoryItemUnit == null) {
        break missingId;
      }

      id = R.id.rideHistoryItemValue;
      TextView rideHistoryItemValue = ViewBindings.findChildViewById(rootView, id);
      if (rideHistoryItemValue == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a LinearLayout.
      return new RideHistoryItemDetailBinding((LinearLayout) rootView, rideHistoryItemTitle,
          rideHistoryItemUnit, rideHistoryItemValue);
    }
    // With rideHistoryItemUnit missing, id keeps R.id.rideHistoryItemUnit, and its resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
