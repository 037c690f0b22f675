/*
 * Typed view references for layout screen_cancel_prebook. inflate creates the layout and hands its
 * root to bind. bind looks up the three required child views by id and builds the binding; a
 * missing view throws NullPointerException naming that id's resource. The root view must be a
 * LinearLayout, because bind casts it to one.
 */
package bindings;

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
 * Holds typed references to the views of layout screen_cancel_prebook.
 */
public final class CancelPrebookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrimaryButton ButtonConfirm;

  @NonNull
  public final SecondaryButton ButtonCancel;

  @NonNull
  public final View cancelPrebookBackgroundView;

  private CancelPrebookBinding(@NonNull LinearLayout rootView, @NonNull PrimaryButton ButtonConfirm, @NonNull SecondaryButton ButtonCancel,
      @NonNull View cancelPrebookBackgroundView) {
    this.rootView = rootView;
    this.ButtonConfirm = ButtonConfirm;
    this.ButtonCancel = ButtonCancel;
    this.cancelPrebookBackgroundView = cancelPrebookBackgroundView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelPrebookBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent from which to build layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelPrebookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added below, so bind receives the layout's own
    // root rather than the parent, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.screen_cancel_prebook, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelPrebookBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error after the block names the view that was
    // missing.
    int id;
    // Any break leaves the block and falls through to the error below; the block returns only when
    // all three views are found.
    missingId: {
      id = R.id.ButtonConfirm;
      PrimaryButton ButtonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ButtonConfirm == null) {
        break missingId;
      }

      id = R.id.ButtonCancel;
      SecondaryButton ButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (ButtonCancel == null) {
        break missingId;
      }

      id = R.id.cancelPrebookBackgroundView;
      View cancelPrebookBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (cancelPrebookBackgroundView == null) {
        break missingId;
      }

      // Throws ClassCastException when the root view is not a LinearLayout.
      return new CancelPrebookBinding((LinearLayout) rootView, ButtonConfirm, ButtonCancel, cancelPrebookBackgroundView);
    }
    // getResourceName gives the id in its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
