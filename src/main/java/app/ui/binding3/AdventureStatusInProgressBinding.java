/*
 * Wraps the adventure_detail_statusbar_non_sequential_inprogress layout, exposing its root
 * ConstraintLayout, an icon and a reward text as final fields. Inflation goes through bind, which
 * finds the two children by ID in order and either builds the holder or throws for the first one
 * absent.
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

public final class AdventureStatusInProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView adventureStatusIcon;

  @NonNull
  public final TextView adventureStatusRewardText;

  public AdventureStatusInProgressBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView adventureStatusIcon, @NonNull TextView adventureStatusRewardText) {
    this.root = root;
    this.adventureStatusIcon = adventureStatusIcon;
    this.adventureStatusRewardText = adventureStatusRewardText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdventureStatusInProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdventureStatusInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root for bind; the parent, if
    // any, is used only for layout params.
    View root = inflater.inflate(R.layout.adventure_detail_statusbar_non_sequential_inprogress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdventureStatusInProgressBinding bind(@NonNull View rootView) {
    int id;
    // A break here skips the constructor, and id then holds the ID whose lookup returned null. For
    // example, it holds R.id.adventure_status_reward_text when only the icon was found.
    missingId: {
      id = R.id.adventure_status_icon;
      ImageView adventureStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (adventureStatusIcon == null) {
        break missingId;
      }

      id = R.id.adventure_status_reward_text;
      TextView adventureStatusRewardText = ViewBindings.findChildViewById(rootView, id);
      if (adventureStatusRewardText == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new AdventureStatusInProgressBinding((ConstraintLayout) rootView,
          adventureStatusIcon, adventureStatusRewardText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
