/*
 * Binds a FrameLayout-rooted view tree that holds a single MaterialButton and gives callers the
 * root and that button as fields. Both inflate overloads produce a tree and hand it to bind, which
 * also works on a tree inflated elsewhere.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import taxi.tapsi.passengers.R;

public final class CyroRioBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton inRideCyroRioButton;

  public CyroRioBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton inRideCyroRioButton) {
    this.rootView = rootView;
    this.inRideCyroRioButton = inRideCyroRioButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CyroRioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CyroRioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.controller_free_ride, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CyroRioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inRideCyroRioButton;
      // A child with this id but of another class makes the cast throw ClassCastException rather
      // than the missing-view NullPointerException.
      MaterialButton inRideCyroRioButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (inRideCyroRioButton == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a tree whose root is not a FrameLayout
      // fails here with ClassCastException.
      return new CyroRioBinding((FrameLayout) rootView, inRideCyroRioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
