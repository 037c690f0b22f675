/*
 * Binds the safety shake dialog's LinearLayout root to its two buttons, a primary submit and a
 * secondary cancel. inflate goes through bind, which finds both by id and throws, naming the first
 * absent one. Once a binding is built, the two fields are never null.
 */
package taxi.tap30.passenger.feature.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.core.ui.SecondaryButton;
import taxi.tapsi.passengers.R;

/**
 * Holds typed references to the views of layout dialog_safety_shake.
 */
public final class DialogSafetyShakeBinding implements ViewBinding {
  /**
   * getRoot's return value; bind obtains it by casting its argument to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrimaryButton dialogSafetyShakeSubmitBtn;

  @NonNull
  public final SecondaryButton dialogSafetyShakeCancelBtn;

  /**
   * Reached only from bind, after both buttons were found.
   */
  private DialogSafetyShakeBinding(@NonNull LinearLayout rootView, @NonNull PrimaryButton dialogSafetyShakeSubmitBtn, @NonNull SecondaryButton dialogSafetyShakeCancelBtn) {
    this.rootView = rootView;
    this.dialogSafetyShakeSubmitBtn = dialogSafetyShakeSubmitBtn;
    this.dialogSafetyShakeCancelBtn = dialogSafetyShakeCancelBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSafetyShakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSafetyShakeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching follows separately so bind
    // receives the inflated root.
    View root = inflater.inflate(R.layout.dialog_safety_shake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSafetyShakeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it on the button that was not found.
    missingId: {
      id = R.id.dialogSafetyShakeSubmitBtn;
      PrimaryButton dialogSafetyShakeSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogSafetyShakeSubmitBtn == null) {
        break missingId;
      }

      id = R.id.dialogSafetyShakeCancelBtn;
      SecondaryButton dialogSafetyShakeCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogSafetyShakeCancelBtn == null) {
        break missingId;
      }

      return new DialogSafetyShakeBinding((LinearLayout) rootView, dialogSafetyShakeSubmitBtn, dialogSafetyShakeCancelBtn);
    }
    // A missing cancel button, for example, yields its id's resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
