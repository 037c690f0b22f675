/*
 * Provides typed access to the views of one ride history item from the item_ridehistory layout,
 * whose root is a CardView. The inflate overloads create that layout and pass its root to bind,
 * which searches for ten child views by ID in a fixed order. bind calls the constructor only if
 * all ten are found; otherwise the first absent ID is reported in a NullPointerException. The
 * holder keeps no state beyond these final view references.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import taxi.tapsi.passengers.R;

public final class RideHistoryItemBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final View dividerRidehistory;

  @NonNull
  public final ImageButton imagebuttonRidehistoryitemForward;

  @NonNull
  public final LinearLayout layoutRidehistoryitemDatetime;

  @NonNull
  public final LinearLayout linearlayoutRidehistoryItinerary;

  @NonNull
  public final LinearLayout rideHistoryButtonArea;

  @NonNull
  public final MaterialButton rideHistoryShortcutButton;

  @NonNull
  public final View rideHistoryShortcutHorizontalDivider;

  @NonNull
  public final MaterialButton rideRetryRequestButton;

  @NonNull
  public final View rideRetryRequestDivider;

  @NonNull
  public final TextView textviewRidehistoryitemDatetime;

  /**
   * Assigns the views without checks; only bind guarantees they are non-null children found under
   * the same root.
   */
  public RideHistoryItemBinding(@NonNull CardView root, @NonNull View dividerRidehistory,
      @NonNull ImageButton imagebuttonRidehistoryitemForward,
      @NonNull LinearLayout layoutRidehistoryitemDatetime,
      @NonNull LinearLayout linearlayoutRidehistoryItinerary,
      @NonNull LinearLayout rideHistoryButtonArea,
      @NonNull MaterialButton rideHistoryShortcutButton,
      @NonNull View rideHistoryShortcutHorizontalDivider,
      @NonNull MaterialButton rideRetryRequestButton, @NonNull View rideRetryRequestDivider,
      @NonNull TextView textviewRidehistoryitemDatetime) {
    this.root = root;
    this.dividerRidehistory = dividerRidehistory;
    this.imagebuttonRidehistoryitemForward = imagebuttonRidehistoryitemForward;
    this.layoutRidehistoryitemDatetime = layoutRidehistoryitemDatetime;
    this.linearlayoutRidehistoryItinerary = linearlayoutRidehistoryItinerary;
    this.rideHistoryButtonArea = rideHistoryButtonArea;
    this.rideHistoryShortcutButton = rideHistoryShortcutButton;
    this.rideHistoryShortcutHorizontalDivider = rideHistoryShortcutHorizontalDivider;
    this.rideRetryRequestButton = rideRetryRequestButton;
    this.rideRetryRequestDivider = rideRetryRequestDivider;
    this.textviewRidehistoryitemDatetime = textviewRidehistoryitemDatetime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static RideHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the card unattached for the caller
    // to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RideHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated card itself; the parent, if given,
    // only supplies its layout params.
    View root = inflater.inflate(R.layout.item_ridehistory, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RideHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first so that a break leaves it pointing at the view that was not found.
    missingId: {
      id = R.id.divider_ridehistory;
      // Plain View results need only an ID match. Typed lookups such as the ImageButton below also
      // cast the result at assignment and throw ClassCastException on a type mismatch.
      View dividerRidehistory = ViewBindings.findChildViewById(rootView, id);
      if (dividerRidehistory == null) {
        break missingId;
      }

      id = R.id.imagebutton_ridehistoryitem_forward;
      ImageButton imagebuttonRidehistoryitemForward = ViewBindings.findChildViewById(rootView, id);
      if (imagebuttonRidehistoryitemForward == null) {
        break missingId;
      }

      id = R.id.layout_ridehistoryitem_datetime;
      LinearLayout layoutRidehistoryitemDatetime = ViewBindings.findChildViewById(rootView, id);
      if (layoutRidehistoryitemDatetime == null) {
        break missingId;
      }

      id = R.id.linearlayout_ridehistory_itinerary;
      LinearLayout linearlayoutRidehistoryItinerary = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutRidehistoryItinerary == null) {
        break missingId;
      }

      id = R.id.rideHistoryButtonArea;
      LinearLayout rideHistoryButtonArea = ViewBindings.findChildViewById(rootView, id);
      if (rideHistoryButtonArea == null) {
        break missingId;
      }

      id = R.id.rideHistoryShortcutButton;
      MaterialButton rideHistoryShortcutButton = ViewBindings.findChildViewById(rootView, id);
      if (rideHistoryShortcutButton == null) {
        break missingId;
      }

      id = R.id.rideHistoryShortcutHorizontalDivider;
      View rideHistoryShortcutHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (rideHistoryShortcutHorizontalDivider == null) {
        break missingId;
      }

      // Example: suppose every view up to rideHistoryShortcutHorizontalDivider is found but this
      // button is absent. Seven lookups succeed, this one returns null, and the message names
      // rideRetryRequestButton; the two later lookups never run.
      id = R.id.rideRetryRequestButton;
      MaterialButton rideRetryRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (rideRetryRequestButton == null) {
        break missingId;
      }

      id = R.id.rideRetryRequestDivider;
      View rideRetryRequestDivider = ViewBindings.findChildViewById(rootView, id);
      if (rideRetryRequestDivider == null) {
        break missingId;
      }

      id = R.id.textview_ridehistoryitem_datetime;
      TextView textviewRidehistoryitemDatetime = ViewBindings.findChildViewById(rootView, id);
      if (textviewRidehistoryitemDatetime == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed; any other root type throws
      // ClassCastException.
      return new RideHistoryItemBinding((CardView) rootView, dividerRidehistory,
          imagebuttonRidehistoryitemForward, layoutRidehistoryitemDatetime,
          linearlayoutRidehistoryItinerary, rideHistoryButtonArea, rideHistoryShortcutButton,
          rideHistoryShortcutHorizontalDivider, rideRetryRequestButton, rideRetryRequestDivider,
          textviewRidehistoryitemDatetime);
    }
    // Reached only through a break, so id here always names a child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
