/*
 * Builds or wraps the rating_reason_text view tree and exposes its LinearLayout root and one
 * MaterialButton. Both inflate overloads end in bind, which resolves the button once and throws a
 * NullPointerException naming its id if the layout lacks it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import taxi.tapsi.passengers.R;

/**
 * Holds typed references to the views of layout rating_reason_text.
 */
public final class ReasonItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton textReasonButton;

  private ReasonItemBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton textReasonButton) {
    this.rootView = rootView;
    this.textReasonButton = textReasonButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReasonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReasonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent by hand rather than by the inflater, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.rating_reason_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReasonItemBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup the block has one exit, and id already holds the button's id when it is
    // missing.
    missingId: {
      id = R.id.textReasonButton;
      MaterialButton textReasonButton = ViewBindings.findChildViewById(rootView, id);
      if (textReasonButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ReasonItemBinding((LinearLayout) rootView, textReasonButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
