/*
 * Builds or wraps the dialog_forward_ride_bottom_sheet view tree and exposes its LinearLayout root
 * with a banner image, title and description texts and a submit button. The one-argument inflate
 * uses no parent; the three-argument form may add the root to a parent. Both pass the root to
 * bind, which looks up the four children in a fixed order and either builds the binding or throws
 * a NullPointerException naming the first missing child.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import taxi.tap30.core.ui.PrimaryButton;
import taxi.tapsi.passengers.R;

/**
 * Holds typed references to the views of layout dialog_forward_ride_bottom_sheet.
 */
public final class ForwardRideBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView forwardBannerImage;

  @NonNull
  public final TextView forwardRideStatusBottomSheetTitleText;

  @NonNull
  public final TextView forwardRideStatusBottomSheetTitleDescription;

  @NonNull
  public final PrimaryButton forwardRideStatusBottomSheetSubmitButton;

  private ForwardRideBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView forwardBannerImage, @NonNull TextView forwardRideStatusBottomSheetTitleText, @NonNull TextView forwardRideStatusBottomSheetTitleDescription, @NonNull PrimaryButton forwardRideStatusBottomSheetSubmitButton) {
    this.rootView = rootView;
    this.forwardBannerImage = forwardBannerImage;
    this.forwardRideStatusBottomSheetTitleText = forwardRideStatusBottomSheetTitleText;
    this.forwardRideStatusBottomSheetTitleDescription = forwardRideStatusBottomSheetTitleDescription;
    this.forwardRideStatusBottomSheetSubmitButton = forwardRideStatusBottomSheetSubmitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForwardRideBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForwardRideBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape the root's layout params; the root is added by hand below,
    // so attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_forward_ride_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForwardRideBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run banner, title, description, submit button, each setting id first; for example,
    // if the banner and title are found but the description is missing, the block exits with id
    // equal to R.id.forwardRideStatusBottomSheetTitleDescription and the submit button is never
    // searched.
    missingId: {
      id = R.id.forwardBannerImage;
      ImageView forwardBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (forwardBannerImage == null) {
        break missingId;
      }

      id = R.id.forwardRideStatusBottomSheetTitleText;
      TextView forwardRideStatusBottomSheetTitleText = ViewBindings.findChildViewById(rootView, id);
      if (forwardRideStatusBottomSheetTitleText == null) {
        break missingId;
      }

      id = R.id.forwardRideStatusBottomSheetTitleDescription;
      TextView forwardRideStatusBottomSheetTitleDescription = ViewBindings.findChildViewById(rootView, id);
      if (forwardRideStatusBottomSheetTitleDescription == null) {
        break missingId;
      }

      id = R.id.forwardRideStatusBottomSheetSubmitButton;
      PrimaryButton forwardRideStatusBottomSheetSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (forwardRideStatusBottomSheetSubmitButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ForwardRideBottomSheetBinding((LinearLayout) rootView, forwardBannerImage, forwardRideStatusBottomSheetTitleText, forwardRideStatusBottomSheetTitleDescription, forwardRideStatusBottomSheetSubmitButton);
    }
    // The missing view's int id is turned into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
