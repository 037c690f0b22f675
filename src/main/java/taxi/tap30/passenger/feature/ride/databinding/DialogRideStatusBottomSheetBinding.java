/*
 * Binds the ride status bottom sheet to a LinearLayout root, a title text, a description text and
 * a submit button. Either inflate overload inflates the layout and passes the root to bind. bind
 * checks each id once and throws, naming the first absent view; past that point every public field
 * is non-null.
 */
package taxi.tap30.passenger.feature.ride.databinding;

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

/**
 * Holds typed references to the views of layout dialog_ride_status_bottom_sheet.
 */
public final class DialogRideStatusBottomSheetBinding implements ViewBinding {
  /**
   * Returned by getRoot and taken from bind's argument by a cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rideStatusBottomSheetTitleText;

  @NonNull
  public final TextView rideStatusBottomSheetTitleDescription;

  @NonNull
  public final PrimaryButton rideStatusBottomSheetSubmitButton;

  /**
   * Private, so a binding exists only after bind found all three views.
   */
  private DialogRideStatusBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView rideStatusBottomSheetTitleText, @NonNull TextView rideStatusBottomSheetTitleDescription, @NonNull PrimaryButton rideStatusBottomSheetSubmitButton) {
    this.rootView = rootView;
    this.rideStatusBottomSheetTitleText = rideStatusBottomSheetTitleText;
    this.rideStatusBottomSheetTitleDescription = rideStatusBottomSheetTitleDescription;
    this.rideStatusBottomSheetSubmitButton = rideStatusBottomSheetSubmitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRideStatusBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRideStatusBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so the call returns the root, not the parent. The
    // parent still shapes the root's layout params, and the next step attaches on request.
    View root = inflater.inflate(R.layout.dialog_ride_status_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRideStatusBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still set
    // to that view's id.
    missingId: {
      id = R.id.rideStatusBottomSheetTitleText;
      TextView rideStatusBottomSheetTitleText = ViewBindings.findChildViewById(rootView, id);
      if (rideStatusBottomSheetTitleText == null) {
        break missingId;
      }

      id = R.id.rideStatusBottomSheetTitleDescription;
      TextView rideStatusBottomSheetTitleDescription = ViewBindings.findChildViewById(rootView, id);
      if (rideStatusBottomSheetTitleDescription == null) {
        break missingId;
      }

      id = R.id.rideStatusBottomSheetSubmitButton;
      PrimaryButton rideStatusBottomSheetSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (rideStatusBottomSheetSubmitButton == null) {
        break missingId;
      }

      return new DialogRideStatusBottomSheetBinding((LinearLayout) rootView, rideStatusBottomSheetTitleText, rideStatusBottomSheetTitleDescription, rideStatusBottomSheetSubmitButton);
    }
    // Resource name of the failing id, so the exception text says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
