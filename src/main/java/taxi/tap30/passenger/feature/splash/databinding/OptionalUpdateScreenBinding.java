/*
 * Binds the optional-update layout. bind looks up six child views by ID under the given root and
 * stores them with the root in final fields. The lookups run in field order and stop at the first
 * missing ID, which a NullPointerException then reports by name. A returned binding therefore has
 * all six set. There is no inflate and the root stays a plain View, so the caller inflates the
 * layout and passes its root in.
 */
package taxi.tap30.passenger.feature.splash.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tapsi.passengers.R;

/**
 * Holds typed references to the views of layout optional_update_screen.
 */
public final class OptionalUpdateScreenBinding implements ViewBinding {
  /**
   * The view given to bind and returned by getRoot; the six other fields are views found under it.
   */
  private final View rootView;

  public final ImageView optionalUpdateCancelImageView;

  public final TextView optionalUpdateChanglogTextView;

  public final TextView optionalUpdateDescriptionTextView;

  public final Button optionalUpdateDownloadButton;

  public final Button optionalUpdateRemindMeLaterButton;

  public final ImageView optionalUpdateRemindMeLaterImageView;

  private OptionalUpdateScreenBinding(@NonNull View rootView, @NonNull ImageView optionalUpdateCancelImageView, @NonNull TextView optionalUpdateChanglogTextView, @NonNull TextView optionalUpdateDescriptionTextView, @NonNull Button optionalUpdateDownloadButton, @NonNull Button optionalUpdateRemindMeLaterButton, @NonNull ImageView optionalUpdateRemindMeLaterImageView) {
    this.rootView = rootView;
    this.optionalUpdateCancelImageView = optionalUpdateCancelImageView;
    this.optionalUpdateChanglogTextView = optionalUpdateChanglogTextView;
    this.optionalUpdateDescriptionTextView = optionalUpdateDescriptionTextView;
    this.optionalUpdateDownloadButton = optionalUpdateDownloadButton;
    this.optionalUpdateRemindMeLaterButton = optionalUpdateRemindMeLaterButton;
    this.optionalUpdateRemindMeLaterImageView = optionalUpdateRemindMeLaterImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionalUpdateScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id left at the ID it was looking
    // for; only a full success returns from inside.
    missingId: {
      id = R.id.optionalUpdateCancelImageView;
      ImageView optionalUpdateCancelImageView = ViewBindings.findChildViewById(rootView, id);
      if (optionalUpdateCancelImageView == null) {
        break missingId;
      }

      id = R.id.optionalUpdateChanglogTextView;
      TextView optionalUpdateChanglogTextView = ViewBindings.findChildViewById(rootView, id);
      if (optionalUpdateChanglogTextView == null) {
        break missingId;
      }

      id = R.id.optionalUpdateDescriptionTextView;
      TextView optionalUpdateDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (optionalUpdateDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.optionalUpdateDownloadButton;
      Button optionalUpdateDownloadButton = ViewBindings.findChildViewById(rootView, id);
      if (optionalUpdateDownloadButton == null) {
        break missingId;
      }

      id = R.id.optionalUpdateRemindMeLaterButton;
      Button optionalUpdateRemindMeLaterButton = ViewBindings.findChildViewById(rootView, id);
      if (optionalUpdateRemindMeLaterButton == null) {
        break missingId;
      }

      id = R.id.optionalUpdateRemindMeLaterImageView;
      ImageView optionalUpdateRemindMeLaterImageView = ViewBindings.findChildViewById(rootView, id);
      if (optionalUpdateRemindMeLaterImageView == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; no cast is applied to the root.
      return new OptionalUpdateScreenBinding(rootView, optionalUpdateCancelImageView, optionalUpdateChanglogTextView, optionalUpdateDescriptionTextView, optionalUpdateDownloadButton, optionalUpdateRemindMeLaterButton, optionalUpdateRemindMeLaterImageView);
    }
    // Worked case: if the description text is missing, the cancel image and the changelog text
    // were found, and id still holds R.id.optionalUpdateDescriptionTextView, so that name ends up
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
