/*
 * Holds typed references to the item_safety_hint layout: a ConstraintLayout root with a bullet
 * ImageView and a TextView. bind checks both children and only then builds the binding; the
 * inflate overloads are thin paths into it.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tapsi.passengers.R;

public final class SafetyHintItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView safetyHintBulletImage;

  @NonNull
  public final TextView safetyHintText;

  public SafetyHintItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView safetyHintBulletImage, @NonNull TextView safetyHintText) {
    this.rootView = rootView;
    this.safetyHintBulletImage = safetyHintBulletImage;
    this.safetyHintText = safetyHintText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SafetyHintItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root is left detached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SafetyHintItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_safety_hint, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SafetyHintItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is written before each lookup, so with the bullet image missing the break reports
    // R.id.safetyHintBulletImage and the text is never looked up.
    missingId: {
      id = R.id.safetyHintBulletImage;
      // If the view found here is not an ImageView, the assignment throws ClassCastException
      // instead of the missing-view error.
      ImageView safetyHintBulletImage = ViewBindings.findChildViewById(rootView, id);
      if (safetyHintBulletImage == null) {
        break missingId;
      }

      id = R.id.safetyHintText;
      TextView safetyHintText = ViewBindings.findChildViewById(rootView, id);
      if (safetyHintText == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException for a non-ConstraintLayout root.
      return new SafetyHintItemBinding((ConstraintLayout) rootView, safetyHintBulletImage,
          safetyHintText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
