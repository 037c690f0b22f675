/*
 * Binds the birth date dialog's layout, whose only checked child is an included date picker layout
 * that is wrapped in its own binding rather than stored as a bare view.
 */
package taxi.tap30.passenger.feature.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import taxi.tapsi.passengers.R;

/** Holds the views of dialog_loyalty_datepicker under the ids the birth date dialog reads them by. */
public final class DialogLoyaltyDatepickerBinding implements ViewBinding {
  /**
   * Root cast to FrameLayout in bind and returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutLoyaltyDatepickerBinding datePickerLayout;

  private DialogLoyaltyDatepickerBinding(@NonNull FrameLayout rootView, @NonNull LayoutLoyaltyDatepickerBinding datePickerLayout) {
    this.rootView = rootView;
    this.datePickerLayout = datePickerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoyaltyDatepickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here; it is attached below when attachToParent
    // is true and must then be non-null.
    View root = inflater.inflate(R.layout.dialog_loyalty_datepicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoyaltyDatepickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.datePickerLayout;
      View datePickerLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (datePickerLayoutView == null) {
        break missingId;
      }
      // The included view becomes the root passed to LayoutLoyaltyDatepickerBinding.bind, which
      // checks BirthDateTextView, the picker and ConfirmBirthDateButton; a missing one there
      // throws its own NullPointerException from inside this call.
      LayoutLoyaltyDatepickerBinding datePickerLayout = LayoutLoyaltyDatepickerBinding.bind(datePickerLayoutView);

      return new DialogLoyaltyDatepickerBinding((FrameLayout) rootView, datePickerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
