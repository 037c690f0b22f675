/*
 * Builds or wraps the in_ride_banner view tree, whose FrameLayout root is the only view kept; no
 * child is looked up, so bind just checks and casts the root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import taxi.tapsi.passengers.R;

/** Binding for in_ride_banner: the in-ride banner; its callers use only the root. */
public final class BannerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  private BannerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached and adding by hand still gives the root the parent's layout params;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.in_ride_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException carrying "rootView" before the cast can
    // run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new BannerBinding((FrameLayout) rootView);
  }
}
