/*
 * Binds the button_cancelride layout, a ConstraintLayout holding a progress bar and a text view,
 * to typed fields. Either inflate overload builds the tree and passes its root to bind. bind finds
 * the two children by id in that order, throws on the first one missing, and only then casts the
 * root, which getRoot exposes.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import taxi.tapsi.passengers.R;

public final class ButtonCancelrideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialProgressBar buttonProgressbar;

  @NonNull
  public final TextView buttonTextView;

  public ButtonCancelrideBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialProgressBar buttonProgressbar, @NonNull TextView buttonTextView) {
    this.rootView = rootView;
    this.buttonProgressbar = buttonProgressbar;
    this.buttonTextView = buttonTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonCancelrideBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is left detached and gets no container layout params; the caller
    // adds getRoot where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonCancelrideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself. Attaching happens on
    // the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.button_cancelride, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonCancelrideBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.button_progressbar;
      // findChildViewById returns its result as the assigned type, so a view with this id of
      // another class throws ClassCastException here.
      MaterialProgressBar buttonProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (buttonProgressbar == null) {
        break missingId;
      }

      id = R.id.button_text_view;
      TextView buttonTextView = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a ConstraintLayout. It runs
      // only after both children were found.
      return new ButtonCancelrideBinding((ConstraintLayout) rootView, buttonProgressbar,
          buttonTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
