/*
 * Binds the passenger count screen, a LinearLayout root with a help chip, a RecyclerView list and
 * a title. The inflate overloads inflate the layout and defer to bind, which resolves the three
 * children by ID in order. A missing child ends binding with a NullPointerException carrying that
 * child's resource name; otherwise all fields are set and non-null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;

import app.resources7.LayoutIds;
import app.resources7.ViewIds;

public final class PassengerCountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Chip passengerCountHelpChip;

  @NonNull
  public final RecyclerView passengerCountListRecyclerView;

  @NonNull
  public final TextView passengerCountTitleTextView;

  public PassengerCountBinding(@NonNull LinearLayout rootView, @NonNull Chip passengerCountHelpChip,
      @NonNull RecyclerView passengerCountListRecyclerView,
      @NonNull TextView passengerCountTitleTextView) {
    this.rootView = rootView;
    this.passengerCountHelpChip = passengerCountHelpChip;
    this.passengerCountListRecyclerView = passengerCountListRecyclerView;
    this.passengerCountTitleTextView = passengerCountTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassengerCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassengerCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done afterwards by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.screen_passenger_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassengerCountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in the order chip, list, title; the first absent view sets the reported ID and
      // skips the lookups after it.
      id = ViewIds.passengerCountHelpChip;
      Chip passengerCountHelpChip = ViewBindings.findChildViewById(rootView, id);
      if (passengerCountHelpChip == null) {
        break missingId;
      }

      id = ViewIds.passengerCountListRecyclerView;
      RecyclerView passengerCountListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (passengerCountListRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.passengerCountTitleTextView;
      TextView passengerCountTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (passengerCountTitleTextView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the three lookups
      // have succeeded.
      return new PassengerCountBinding((LinearLayout) rootView, passengerCountHelpChip,
          passengerCountListRecyclerView, passengerCountTitleTextView);
    }
    // id holds the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
