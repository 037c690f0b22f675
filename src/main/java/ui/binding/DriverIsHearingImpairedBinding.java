/*
 * Builds or wraps the dialog_driver_is_hearing_impaired view tree and exposes its LinearLayout
 * root, close image and call button. The one-argument inflate delegates to the three-argument one
 * with no parent; that one inflates the layout and passes the root to bind. bind finds both
 * children or throws a NullPointerException naming the first one it could not find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import taxi.tap30.core.ui.PrimaryButton;
import taxi.tapsi.passengers.R;

/**
 * Holds typed references to the views of layout dialog_driver_is_hearing_impaired.
 */
public final class DriverIsHearingImpairedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView hearingImpairedCloseButton;

  @NonNull
  public final PrimaryButton hearingImpairedCallButton;

  private DriverIsHearingImpairedBinding(@NonNull LinearLayout rootView, @NonNull ImageView hearingImpairedCloseButton, @NonNull PrimaryButton hearingImpairedCallButton) {
    this.rootView = rootView;
    this.hearingImpairedCloseButton = hearingImpairedCloseButton;
    this.hearingImpairedCallButton = hearingImpairedCallButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverIsHearingImpairedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverIsHearingImpairedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added below instead, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_driver_is_hearing_impaired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverIsHearingImpairedBinding bind(@NonNull View rootView) {
    int id;
    // The close button is checked before the call button, so when both are missing only the close
    // button's id is reported.
    missingId: {
      id = R.id.hearingImpairedCloseButton;
      ImageView hearingImpairedCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (hearingImpairedCloseButton == null) {
        break missingId;
      }

      id = R.id.hearingImpairedCallButton;
      PrimaryButton hearingImpairedCallButton = ViewBindings.findChildViewById(rootView, id);
      if (hearingImpairedCallButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DriverIsHearingImpairedBinding((LinearLayout) rootView, hearingImpairedCloseButton, hearingImpairedCallButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
