/*
 * Binds screen_safety_confirmation, made of a LinearLayout root with a toolbar, a primary submit
 * button and a secondary button. The inflate overloads delegate to bind, and bind returns a
 * binding only when all three children are present. The binding holds references only; it sets no
 * listeners and no text.
 */
package taxi.tap30.passenger.feature.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.core.ui.SecondaryButton;
import taxi.tapsi.passengers.R;

/**
 * Holds typed references to the views of layout screen_safety_confirmation.
 */
public final class ScreenSafetyConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final PrimaryButton safetyConfirmationSubmit;

  @NonNull
  public final SecondaryButton callCCButton;

  /**
   * Private and reached only after bind has found all three children.
   */
  private ScreenSafetyConfirmationBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull PrimaryButton safetyConfirmationSubmit, @NonNull SecondaryButton callCCButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.safetyConfirmationSubmit = safetyConfirmationSubmit;
    this.callCCButton = callCCButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSafetyConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSafetyConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only, never for attaching during inflation. A true
    // attachToParent then calls addView on it, which requires it to be non-null.
    View root = inflater.inflate(R.layout.screen_safety_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSafetyConfirmationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The toolbar's id is generic. When several descendants carry it, the first match in the
      // search order is taken.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.safetyConfirmationSubmit;
      PrimaryButton safetyConfirmationSubmit = ViewBindings.findChildViewById(rootView, id);
      if (safetyConfirmationSubmit == null) {
        break missingId;
      }

      id = R.id.callCCButton;
      // A lookup is typed by its declared variable. A view of another class under this id surfaces
      // as a ClassCastException, not as a null.
      SecondaryButton callCCButton = ViewBindings.findChildViewById(rootView, id);
      if (callCCButton == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new ScreenSafetyConfirmationBinding((LinearLayout) rootView, toolbar, safetyConfirmationSubmit, callCCButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
