/*
 * Binds the two child views of the item_quest_condition layout into one object of final, typed
 * fields. inflate builds the tree and passes its root to bind, which looks up both children by id
 * and throws a NullPointerException naming the first one missing.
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

/**
 * Every field is non-null, so a layout without either id fails in bind rather than yielding a
 * partial binding.
 */
public final class QuestConditionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView conditionBullet;

  @NonNull
  public final TextView conditionTitle;

  /**
   * Stores the views without checks, so a direct caller must pass views from one inflated tree.
   */
  public QuestConditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView conditionBullet, @NonNull TextView conditionTitle) {
    this.rootView = rootView;
    this.conditionBullet = conditionBullet;
    this.conditionTitle = conditionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and adds the root below when attachToParent is true. In
    // that case parent must be non-null.
    View root = inflater.inflate(R.layout.item_quest_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestConditionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A missing bullet stops the lookups before the title is tried, so only the first missing id
    // is reported.
    missingId: {
      id = R.id.condition_bullet;
      ImageView conditionBullet = ViewBindings.findChildViewById(rootView, id);
      if (conditionBullet == null) {
        break missingId;
      }

      id = R.id.condition_title;
      TextView conditionTitle = ViewBindings.findChildViewById(rootView, id);
      if (conditionTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout, or ClassCastException is thrown.
      return new QuestConditionBinding((ConstraintLayout) rootView, conditionBullet,
          conditionTitle);
    }
    // Names the failing id, with its package, in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
