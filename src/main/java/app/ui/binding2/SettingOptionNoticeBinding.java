/*
 * Binds the setting option notice layout, which has one required child, an image. bind finds it
 * directly, without a labeled block, because with a single lookup the failing id is already known.
 * It throws an error naming that id when the image is absent. Otherwise it wraps the root, cast to
 * ConstraintLayout, together with the image.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources7.LayoutIds;
import app.resources7.ViewIds;

public final class SettingOptionNoticeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  public SettingOptionNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingOptionNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingOptionNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the layout root is returned. The parent only supplies layout
    // params, and attaching follows by hand.
    View root = inflater.inflate(LayoutIds.setting_option_notice, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingOptionNoticeBinding bind(@NonNull View rootView) {
    int id = ViewIds.icon;
    ImageView icon = ViewBindings.findChildViewById(rootView, id);
    // With only one lookup, there is no labeled block: the error is thrown right here.
    if (icon == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a ConstraintLayout throws ClassCastException here, after the image has
    // been found.
    return new SettingOptionNoticeBinding((ConstraintLayout) rootView, icon);
  }
}
