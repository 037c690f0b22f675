/*
 * Gives typed access to the confirm-destination layout's confirm and reject buttons. inflate
 * builds the layout, optionally adds it to a parent, and binds it. bind finds both buttons in
 * order and throws, naming the first one absent, so a returned binding never holds a null button.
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
 * Holds typed references to the views of layout screen_confirm_destination.
 */
public final class ScreenConfirmDestinationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrimaryButton confirmDestinationConfirmButton;

  @NonNull
  public final SecondaryButton confirmDestinationRejectButton;

  private ScreenConfirmDestinationBinding(@NonNull LinearLayout rootView, @NonNull PrimaryButton confirmDestinationConfirmButton, @NonNull SecondaryButton confirmDestinationRejectButton) {
    this.rootView = rootView;
    this.confirmDestinationConfirmButton = confirmDestinationConfirmButton;
    this.confirmDestinationRejectButton = confirmDestinationRejectButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenConfirmDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenConfirmDestinationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so inflate returns the layout's root; when asked, the root is added to
    // the parent by hand.
    View root = inflater.inflate(R.layout.screen_confirm_destination, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenConfirmDestinationBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up, for the error message after a break.
    int id;
    missingId: {
      id = R.id.confirmDestinationConfirmButton;
      PrimaryButton confirmDestinationConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmDestinationConfirmButton == null) {
        break missingId;
      }

      id = R.id.confirmDestinationRejectButton;
      SecondaryButton confirmDestinationRejectButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmDestinationRejectButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new ScreenConfirmDestinationBinding((LinearLayout) rootView, confirmDestinationConfirmButton, confirmDestinationRejectButton);
    }
    // Reached only through a break: the named view is absent from the inflated layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
