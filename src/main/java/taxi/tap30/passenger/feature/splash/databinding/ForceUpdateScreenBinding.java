/*
 * Binds the force-update layout. bind finds the description text and then the download button by
 * ID under the given root, and returns them with that root. If either is absent, it throws a
 * NullPointerException naming the first missing ID. There is no inflate, and the root stays a
 * plain View with no cast, so any view type can be the root.
 */
package taxi.tap30.passenger.feature.splash.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tapsi.passengers.R;

/**
 * Holds typed references to the views of layout force_update_screen.
 */
public final class ForceUpdateScreenBinding implements ViewBinding {
  private final View rootView;

  public final TextView forceUpdateDescription;

  public final Button forceUpdateDownloadButton;

  private ForceUpdateScreenBinding(@NonNull View rootView, @NonNull TextView forceUpdateDescription, @NonNull Button forceUpdateDownloadButton) {
    this.rootView = rootView;
    this.forceUpdateDescription = forceUpdateDescription;
    this.forceUpdateDownloadButton = forceUpdateDownloadButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ForceUpdateScreenBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the throw below reports the lookup that failed.
    missingId: {
      id = R.id.forceUpdateDescription;
      TextView forceUpdateDescription = ViewBindings.findChildViewById(rootView, id);
      if (forceUpdateDescription == null) {
        break missingId;
      }

      id = R.id.forceUpdateDownloadButton;
      Button forceUpdateDownloadButton = ViewBindings.findChildViewById(rootView, id);
      if (forceUpdateDownloadButton == null) {
        break missingId;
      }

      return new ForceUpdateScreenBinding(rootView, forceUpdateDescription, forceUpdateDownloadButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
