/*
 * Binds the ride preview's request description layout: inflate() builds the view tree and hands
 * its root to bind(), which looks up each required child by id and wraps them in one object. The
 * layout's included selected-item view gets its own nested binding, built from the child view that
 * bind() finds. If any required id is not found, no binding is built and an exception names the
 * id. Callers then read the views through the public fields and the LinearLayout returned by
 * getRoot().
 */
package taxi.tap30.passenger.feature.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import obtelio.TorvaVexSelectedItemBinding;
import taxi.tapsi.passengers.R;

/**
 * Holds typed references to the views of layout screen_ride_preview_request_description.
 */
public final class ScreenRidePreviewRequestDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TorvaVexSelectedItemBinding torvaVexSelected;

  @NonNull
  public final TextView torvaVexRequestDescriptionDescription;

  @NonNull
  public final EditText torvaVexRequestDescriptionTextInput;

  /**
   * Private, so bind() is the only way to create a binding, and it passes every view only after it
   * has been found.
   */
  private ScreenRidePreviewRequestDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull TorvaVexSelectedItemBinding torvaVexSelected,
      @NonNull TextView torvaVexRequestDescriptionDescription,
      @NonNull EditText torvaVexRequestDescriptionTextInput) {
    this.rootView = rootView;
    this.torvaVexSelected = torvaVexSelected;
    this.torvaVexRequestDescriptionDescription = torvaVexRequestDescriptionDescription;
    this.torvaVexRequestDescriptionTextInput = torvaVexRequestDescriptionTextInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenRidePreviewRequestDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false always returns the new root; with true, LayoutInflater
    // would return the parent instead. The parent still supplies layout params, and addView then
    // attaches by hand, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.screen_ride_preview_request_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenRidePreviewRequestDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves the id of the first
    // missing view, in the order below, for the error message after the block.
    missingId: {
      id = R.id.torvaVexSelected;
      View torvaVexSelected = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSelected == null) {
        break missingId;
      }
      // The included layout's own bind() checks its children in turn, so a gap inside it fails
      // there rather than here.
      TorvaVexSelectedItemBinding binding_torvaVexSelected = TorvaVexSelectedItemBinding.bind(torvaVexSelected);

      id = R.id.torvaVexRequestDescriptionDescription;
      TextView torvaVexRequestDescriptionDescription = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexRequestDescriptionDescription == null) {
        break missingId;
      }

      id = R.id.torvaVexRequestDescriptionTextInput;
      EditText torvaVexRequestDescriptionTextInput = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexRequestDescriptionTextInput == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails with
      // ClassCastException.
      return new ScreenRidePreviewRequestDescriptionBinding((LinearLayout) rootView, binding_torvaVexSelected,
          torvaVexRequestDescriptionDescription, torvaVexRequestDescriptionTextInput);
    }
    // getResourceName gives the full name, of the form package:id/entry, so the message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
