/*
 * Wraps the pickup suggestion guide's root. inflate builds the layout and bind casts its root to
 * FrameLayout. No child views are looked up, so any FrameLayout root is accepted.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import taxi.tapsi.passengers.R;

/** Binding for pickup_suggestion_guide: the pickup-suggestion guide; its callers use only the root. */
public final class PickupSuggestionGuideBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  private PickupSuggestionGuideBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupSuggestionGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.pickup_suggestion_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupSuggestionGuideBinding bind(@NonNull View rootView) {
    // Casting null would succeed and leave rootView null, so a null root is rejected here with the
    // message rootView; a root of another type throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new PickupSuggestionGuideBinding((FrameLayout) rootView);
  }
}
