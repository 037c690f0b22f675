/*
 * Binds the screen_edit_destinations_search screen to its FrameLayout root and eight child views:
 * a fragment container, a map pin view, back and voice icons, the address text, a failure
 * container with its retry text, and a primary select button. Both inflate overloads end in bind,
 * and bind can also be given an existing tree. bind checks the children one by one in a fixed
 * order and stops at the first one missing. The screen's code then reads the public fields
 * directly; the binding keeps no state beyond these references.
 */
package taxi.tap30.passenger.feature.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.core.ui.view.MapPinView;
import taxi.tapsi.passengers.R;

/**
 * Holds typed references to the views of layout screen_edit_destinations_search.
 */
public final class ScreenEditDestinationsSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only the container view is bound. The binding neither creates nor looks up any fragment placed
   * in it.
   */
  @NonNull
  public final FragmentContainerView editDestinationsSearchMap;

  @NonNull
  public final MapPinView searchPinImageView;

  @NonNull
  public final ImageView editDestinationBack;

  @NonNull
  public final TextView editDestinationSearchBoxAddressText;

  @NonNull
  public final ImageView editDestinationSearchBoxVoiceIcon;

  /**
   * The failure container and the retry view are bound as separate fields. Showing or hiding one
   * does not change the other through this class.
   */
  @NonNull
  public final LinearLayout editDestinationFailedContainer;

  @NonNull
  public final TextView editDestinationRetryButton;

  @NonNull
  public final PrimaryButton selectSearchButton;

  /**
   * Takes the root and all eight children already resolved. It is private so that the only way in
   * is the checked path through bind.
   */
  private ScreenEditDestinationsSearchBinding(@NonNull FrameLayout rootView, @NonNull FragmentContainerView editDestinationsSearchMap, @NonNull MapPinView searchPinImageView, @NonNull ImageView editDestinationBack, @NonNull TextView editDestinationSearchBoxAddressText, @NonNull ImageView editDestinationSearchBoxVoiceIcon, @NonNull LinearLayout editDestinationFailedContainer, @NonNull TextView editDestinationRetryButton, @NonNull PrimaryButton selectSearchButton) {
    this.rootView = rootView;
    this.editDestinationsSearchMap = editDestinationsSearchMap;
    this.searchPinImageView = searchPinImageView;
    this.editDestinationBack = editDestinationBack;
    this.editDestinationSearchBoxAddressText = editDestinationSearchBoxAddressText;
    this.editDestinationSearchBoxVoiceIcon = editDestinationSearchBoxVoiceIcon;
    this.editDestinationFailedContainer = editDestinationFailedContainer;
    this.editDestinationRetryButton = editDestinationRetryButton;
    this.selectSearchButton = selectSearchButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenEditDestinationsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenEditDestinationsSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater only uses the parent, which may be null, to build
    // layout parameters. The single-argument inflate passes null, so its root gets the inflater's
    // default parameters and stays detached.
    View root = inflater.inflate(R.layout.screen_edit_destinations_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenEditDestinationsSearchBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run in the same order as the fields. Each one overwrites id first, so the
    // exception reports the earliest missing view; for example, when both the back icon and the
    // retry text are missing, the back icon is named.
    missingId: {
      id = R.id.editDestinationsSearchMap;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself. A root that is not a ViewGroup therefore yields null, and the exception names
      // the map container.
      FragmentContainerView editDestinationsSearchMap = ViewBindings.findChildViewById(rootView, id);
      if (editDestinationsSearchMap == null) {
        break missingId;
      }

      id = R.id.searchPinImageView;
      MapPinView searchPinImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchPinImageView == null) {
        break missingId;
      }

      id = R.id.editDestinationBack;
      ImageView editDestinationBack = ViewBindings.findChildViewById(rootView, id);
      if (editDestinationBack == null) {
        break missingId;
      }

      id = R.id.editDestinationSearchBoxAddressText;
      TextView editDestinationSearchBoxAddressText = ViewBindings.findChildViewById(rootView, id);
      if (editDestinationSearchBoxAddressText == null) {
        break missingId;
      }

      id = R.id.editDestinationSearchBoxVoiceIcon;
      ImageView editDestinationSearchBoxVoiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (editDestinationSearchBoxVoiceIcon == null) {
        break missingId;
      }

      id = R.id.editDestinationFailedContainer;
      LinearLayout editDestinationFailedContainer = ViewBindings.findChildViewById(rootView, id);
      if (editDestinationFailedContainer == null) {
        break missingId;
      }

      id = R.id.editDestinationRetryButton;
      TextView editDestinationRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (editDestinationRetryButton == null) {
        break missingId;
      }

      id = R.id.selectSearchButton;
      PrimaryButton selectSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (selectSearchButton == null) {
        break missingId;
      }

      // All lookups have succeeded by this point. The unchecked cast then requires the layout's
      // root to be a FrameLayout.
      return new ScreenEditDestinationsSearchBinding((FrameLayout) rootView, editDestinationsSearchMap, searchPinImageView, editDestinationBack, editDestinationSearchBoxAddressText, editDestinationSearchBoxVoiceIcon, editDestinationFailedContainer, editDestinationRetryButton, selectSearchButton);
    }
    // Turns the failing id back into its resource name for the message. The thrown type is
    // NullPointerException even though the cause is a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
