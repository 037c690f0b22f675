/*
 * Wraps the price_separator layout's root in a binding. inflate builds the layout and hands the
 * view to bind, which casts it to the FrameLayout that getRoot returns. The root is the only view
 * it keeps.
 */
package uibinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import taxi.tapsi.passengers.R;

/** Binding for price_separator: the separator above the price; its callers use only the root. */
public final class PriceSeparatorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  private PriceSeparatorBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceSeparatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so the view is added explicitly below; attachToParent true needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.price_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceSeparatorBinding bind(@NonNull View rootView) {
    // Rejects a null root at once and names the argument in the exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root must be a FrameLayout; another type throws ClassCastException.
    return new PriceSeparatorBinding((FrameLayout) rootView);
  }
}
