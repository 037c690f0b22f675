/*
 * Binds the date picker layout, holding BirthDateTextView, a LocaleBasedDatePicker and
 * ConfirmBirthDateButton under a LinearLayout root. It is reached either on its own through
 * inflate or bind, or nested, when the dialog binding passes the view of its included layout to
 * bind. bind checks the three ids in order and throws a NullPointerException naming the first one
 * absent.
 */
package taxi.tap30.passenger.feature.loyalty.databinding;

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
import taxi.tap30.passenger.feature.loyalty.ui.widget.datepicker.LocaleBasedDatePicker;
import taxi.tapsi.passengers.R;

/** Holds the views of layout_loyalty_datepicker under the ids the birth date dialog reads them by. */
public final class LayoutLoyaltyDatepickerBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so when this layout is included elsewhere its top view must
   * still be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names keep the capitalised ids of the layout, so they read like type names but are
   * instance fields.
   */
  @NonNull
  public final TextView BirthDateTextView;

  @NonNull
  public final LocaleBasedDatePicker localeBasedDatePicker;

  @NonNull
  public final PrimaryButton ConfirmBirthDateButton;

  private LayoutLoyaltyDatepickerBinding(@NonNull LinearLayout rootView, @NonNull TextView BirthDateTextView, @NonNull LocaleBasedDatePicker localeBasedDatePicker, @NonNull PrimaryButton ConfirmBirthDateButton) {
    this.rootView = rootView;
    this.BirthDateTextView = BirthDateTextView;
    this.localeBasedDatePicker = localeBasedDatePicker;
    this.ConfirmBirthDateButton = ConfirmBirthDateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoyaltyDatepickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_loyalty_datepicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoyaltyDatepickerBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the message after the block names the view that
    // stopped it.
    missingId: {
      id = R.id.BirthDateTextView;
      TextView BirthDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (BirthDateTextView == null) {
        break missingId;
      }

      id = R.id.localeBasedDatePicker;
      LocaleBasedDatePicker localeBasedDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (localeBasedDatePicker == null) {
        break missingId;
      }

      id = R.id.ConfirmBirthDateButton;
      PrimaryButton ConfirmBirthDateButton = ViewBindings.findChildViewById(rootView, id);
      if (ConfirmBirthDateButton == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null.
      return new LayoutLoyaltyDatepickerBinding((LinearLayout) rootView, BirthDateTextView, localeBasedDatePicker, ConfirmBirthDateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
