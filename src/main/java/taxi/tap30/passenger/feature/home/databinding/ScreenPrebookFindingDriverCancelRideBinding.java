/*
 * Gives typed access to the two buttons of the layout for cancelling a prebooked ride while a
 * driver is sought: one closes the dialog, the other cancels the request. inflate builds the
 * layout, adds it to a parent only on request, and binds it. bind finds both buttons, or throws
 * naming the first absent one, so a returned binding never holds a null button.
 */
package taxi.tap30.passenger.feature.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.core.ui.SecondaryButton;
import taxi.tapsi.passengers.R;

/**
 * Holds typed references to the views of layout screen_prebook_finding_driver_cancel_ride.
 */
public final class ScreenPrebookFindingDriverCancelRideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SecondaryButton cancelDialogButton;

  @NonNull
  public final PrimaryButton cancelRideRequestButton;

  private ScreenPrebookFindingDriverCancelRideBinding(@NonNull LinearLayout rootView, @NonNull SecondaryButton cancelDialogButton, @NonNull PrimaryButton cancelRideRequestButton) {
    this.rootView = rootView;
    this.cancelDialogButton = cancelDialogButton;
    this.cancelRideRequestButton = cancelRideRequestButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenPrebookFindingDriverCancelRideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenPrebookFindingDriverCancelRideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout's root, which bind needs; the parent only
    // supplies layout params until the root is added by hand.
    View root = inflater.inflate(R.layout.screen_prebook_finding_driver_cancel_ride, parent, false);
    // Passing true without a parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenPrebookFindingDriverCancelRideBinding bind(@NonNull View rootView) {
    // The last id tried, kept so the message below names the view that was absent.
    int id;
    missingId: {
      id = R.id.cancelDialogButton;
      SecondaryButton cancelDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelDialogButton == null) {
        break missingId;
      }

      id = R.id.cancelRideRequestButton;
      PrimaryButton cancelRideRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelRideRequestButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws on this cast.
      return new ScreenPrebookFindingDriverCancelRideBinding((LinearLayout) rootView, cancelDialogButton, cancelRideRequestButton);
    }
    // getResourceName turns the id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
