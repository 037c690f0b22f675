/*
 * Binds an item view tree rooted at a ConstraintLayout with three TextViews, an ImageView and a
 * DividerView, exposing each as a final field. bind looks the five children up one by one, stops
 * at the first absent child and throws an exception naming it, so a returned binding always holds
 * all five views. Both inflate overloads create the tree and pass it to bind, and bind can also be
 * applied to a tree that was inflated elsewhere.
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
import taxi.tap30.passenger.feature.promotion.adventure.DividerView;
import taxi.tapsi.passengers.R;

public final class ItemQuestDynamicQuestBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView questConditionTitle;

  @NonNull
  public final TextView questRewardTitle;

  @NonNull
  public final ImageView questStatusImage;

  @NonNull
  public final TextView questStatusTitle;

  @NonNull
  public final DividerView verticalStrokeView;

  /**
   * Stores the views as given with no lookup or null check, so only instances that come from bind
   * are known to be complete.
   */
  public ItemQuestDynamicQuestBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView questConditionTitle, @NonNull TextView questRewardTitle,
      @NonNull ImageView questStatusImage, @NonNull TextView questStatusTitle,
      @NonNull DividerView verticalStrokeView) {
    this.rootView = rootView;
    this.questConditionTitle = questConditionTitle;
    this.questRewardTitle = questRewardTitle;
    this.questStatusImage = questStatusImage;
    this.questStatusTitle = questStatusTitle;
    this.verticalStrokeView = verticalStrokeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestDynamicQuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestDynamicQuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the following check so that bind always receives the inflated root,
    // not the parent that the inflater returns when it attaches.
    View root = inflater.inflate(R.layout.item_quest_dynamic_quest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestDynamicQuestBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the constructor to the error path in one
    // step, with id left at the failing view's id. For example, if quest_status_image is missing,
    // the message names quest_status_image.
    missingId: {
      id = R.id.quest_condition_title;
      TextView questConditionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (questConditionTitle == null) {
        break missingId;
      }

      id = R.id.quest_reward_title;
      TextView questRewardTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (questRewardTitle == null) {
        break missingId;
      }

      id = R.id.quest_status_image;
      ImageView questStatusImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (questStatusImage == null) {
        break missingId;
      }

      id = R.id.quest_status_title;
      TextView questStatusTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (questStatusTitle == null) {
        break missingId;
      }

      id = R.id.verticalStrokeView;
      // A found view that is not a DividerView throws ClassCastException here, not the
      // missing-view error.
      DividerView verticalStrokeView = (DividerView) ViewBindings.findChildViewById(rootView, id);
      if (verticalStrokeView == null) {
        break missingId;
      }

      return new ItemQuestDynamicQuestBinding((ConstraintLayout) rootView, questConditionTitle,
          questRewardTitle, questStatusImage, questStatusTitle, verticalStrokeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
