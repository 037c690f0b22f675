/*
 * Holds typed references to the widget_loadable_image_button layout: a FrameLayout root with an
 * ImageButton and a MaterialProgressBar from the materialprogressbar library. Callers either
 * inflate the layout or hand an existing root to bind, and both paths check both children before
 * returning a binding.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import taxi.tapsi.passengers.R;

public final class LoadableImageButtonBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final MaterialProgressBar progressbarLoadableButton;

  public LoadableImageButtonBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton imageButton, @NonNull MaterialProgressBar progressbarLoadableButton) {
    this.rootView = rootView;
    this.imageButton = imageButton;
    this.progressbarLoadableButton = progressbarLoadableButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadableImageButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadableImageButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams here; attaching is always false in this call
    // and is done below when requested.
    View root = inflater.inflate(R.layout.widget_loadable_image_button, parent, false);
    // parent must be non-null when attachToParent is true, or this throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadableImageButtonBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order, image button then progress bar; if both are missing, only
    // R.id.image_button is reported.
    missingId: {
      id = R.id.image_button;
      // A view found under this ID that is not an ImageButton fails with ClassCastException at
      // this assignment, not with the missing-view message.
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.progressbar_loadable_button;
      MaterialProgressBar progressbarLoadableButton = ViewBindings.findChildViewById(rootView, id);
      if (progressbarLoadableButton == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a FrameLayout.
      return new LoadableImageButtonBinding((FrameLayout) rootView, imageButton,
          progressbarLoadableButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
