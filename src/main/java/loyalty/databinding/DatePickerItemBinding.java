/*
 * Wraps the inflated item_locale_datepicker tree: both inflate overloads build the views and pass
 * the root to bind. bind finds the one required text view by id and throws when it is absent. bind
 * casts the root to LinearLayout, so any other root type fails with a ClassCastException.
 */
package loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import taxi.tapsi.passengers.R;

/**
 * Holds typed references to the views of layout item_locale_datepicker.
 */
public final class DatePickerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView DatePickerItemTextView;

  private DatePickerItemBinding(@NonNull LinearLayout rootView, @NonNull TextView DatePickerItemTextView) {
    this.rootView = rootView;
    this.DatePickerItemTextView = DatePickerItemTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself; the view is added afterwards, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_locale_datepicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the missing view's
    // id, and the exception message below names it.
    missingId: {
      id = R.id.DatePickerItemTextView;
      TextView DatePickerItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (DatePickerItemTextView == null) {
        break missingId;
      }

      return new DatePickerItemBinding((LinearLayout) rootView, DatePickerItemTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
