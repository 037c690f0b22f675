/*
 * Binds a layout whose root is itself a ComposeView, so the binding holds that one view in both
 * fields. The inflate overloads defer to bind, which checks for null and casts; there are no child
 * views to look up, so no missing-ID error can occur.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import app.resources7.LayoutIds;

public final class SuperAppScreenBinding implements ViewBinding {
  @NonNull
  public final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  public SuperAppScreenBinding(@NonNull ComposeView rootView, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperAppScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperAppScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.super_app_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperAppScreenBinding bind(@NonNull View rootView) {
    // A null root is rejected explicitly with the message "rootView"; without it the cast below
    // would let null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ComposeView throws ClassCastException here; the same object is
    // then stored as both rootView and composeView.
    ComposeView composeView = (ComposeView) rootView;

    return new SuperAppScreenBinding((ComposeView) rootView, composeView);
  }
}
