/*
 * Binds the request_loading_screen layout, whose root is itself a ComposeView, with no child
 * lookups. Both fields refer to that one root view, so composeView and getRoot return the same
 * object.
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

public final class RequestLoadingScreenBinding implements ViewBinding {
  public final ComposeView rootView;

  public final ComposeView composeView;

  public RequestLoadingScreenBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestLoadingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestLoadingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.request_loading_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestLoadingScreenBinding bind(@NonNull View rootView) {
    // With no id lookup that could fail, a null root is rejected up front, with the parameter name
    // as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the composable view itself; a root of any other type throws ClassCastException
    // here.
    ComposeView composeView = (ComposeView) rootView;

    return new RequestLoadingScreenBinding((ComposeView) rootView, composeView);
  }
}
