/*
 * Builds or wraps the rating_reason_badge view tree and exposes its LinearLayout root, badge image
 * and badge title as typed fields. The one-argument inflate delegates with no parent, the
 * three-argument inflate builds the tree, and both hand the root to bind, which resolves each
 * child once so callers read fields instead of searching by id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import taxi.tapsi.passengers.R;

/**
 * Holds typed references to the views of layout rating_reason_badge.
 */
public final class BadgeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView badgeItemImage;

  @NonNull
  public final TextView badgeItemTitle;

  private BadgeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView badgeItemImage, @NonNull TextView badgeItemTitle) {
    this.rootView = rootView;
    this.badgeItemImage = badgeItemImage;
    this.badgeItemTitle = badgeItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets layout params suited to it; attaching
    // is done by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.rating_reason_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeItemBinding bind(@NonNull View rootView) {
    int id;
    // The block exits at the first child that is not found, and id still holds that child's id, so
    // the exception after the block names exactly the missing view.
    missingId: {
      id = R.id.badgeItemImage;
      ImageView badgeItemImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeItemImage == null) {
        break missingId;
      }

      id = R.id.badgeItemTitle;
      TextView badgeItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (badgeItemTitle == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new BadgeItemBinding((LinearLayout) rootView, badgeItemImage, badgeItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
