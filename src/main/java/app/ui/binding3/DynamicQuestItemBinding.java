/*
 * Binds the views of the item_adventure_dynamic_quest layout, whose root is a CardView, to typed
 * final fields. Both inflate overloads end in bind, which can also wrap a root inflated elsewhere.
 * bind looks up nine required children in a fixed order and throws a NullPointerException naming
 * the first id it cannot find. Unlike the other bindings here, no field besides rootView refers to
 * the root itself.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.passenger.feature.promotion.adventure.DynamicAdventureProgressView;
import taxi.tapsi.passengers.R;

public final class DynamicQuestItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView adventureDescriptionTitle;

  @NonNull
  public final ImageView dynamicQuestStatusIv;

  @NonNull
  public final RecyclerView questConditionRecyclerview;

  @NonNull
  public final TextView questConditionsText;

  @NonNull
  public final RecyclerView questListRecyclerview;

  @NonNull
  public final View questTitleSeparator;

  @NonNull
  public final TextView remainingDay;

  @NonNull
  public final TextView sequentialAdventureRewardProgressText;

  /**
   * A custom progress view type. The generic lookup casts whatever view carries this id to it, so
   * a view of another type with this id fails with ClassCastException at the assignment.
   */
  @NonNull
  public final DynamicAdventureProgressView sequentialQuestProgressbar;

  /**
   * Stores the nine children and the root without checks; bind is the path that ensures each one
   * exists.
   */
  public DynamicQuestItemBinding(@NonNull CardView rootView,
      @NonNull TextView adventureDescriptionTitle, @NonNull ImageView dynamicQuestStatusIv,
      @NonNull RecyclerView questConditionRecyclerview, @NonNull TextView questConditionsText,
      @NonNull RecyclerView questListRecyclerview, @NonNull View questTitleSeparator,
      @NonNull TextView remainingDay, @NonNull TextView sequentialAdventureRewardProgressText,
      @NonNull DynamicAdventureProgressView sequentialQuestProgressbar) {
    this.rootView = rootView;
    this.adventureDescriptionTitle = adventureDescriptionTitle;
    this.dynamicQuestStatusIv = dynamicQuestStatusIv;
    this.questConditionRecyclerview = questConditionRecyclerview;
    this.questConditionsText = questConditionsText;
    this.questListRecyclerview = questListRecyclerview;
    this.questTitleSeparator = questTitleSeparator;
    this.remainingDay = remainingDay;
    this.sequentialAdventureRewardProgressText = sequentialAdventureRewardProgressText;
    this.sequentialQuestProgressbar = sequentialQuestProgressbar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicQuestItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicQuestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the item root itself is returned; parent only supplies
    // layout params. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_adventure_dynamic_quest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicQuestItemBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the missing view's resource name.
    int id;
    missingId: {
      // Nine lookups run in this order, and id always holds the one being tried. If both
      // adventure_description_title and remainingDay were absent, the exception would name only
      // adventure_description_title.
      id = R.id.adventure_description_title;
      TextView adventureDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (adventureDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.dynamicQuestStatusIv;
      ImageView dynamicQuestStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (dynamicQuestStatusIv == null) {
        break missingId;
      }

      // The two RecyclerView ids differ only in their middle word. Swapping
      // quest_condition_recyclerview and quest_list_recyclerview still compiles but binds each
      // field to the other list.
      id = R.id.quest_condition_recyclerview;
      RecyclerView questConditionRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (questConditionRecyclerview == null) {
        break missingId;
      }

      id = R.id.quest_conditions_text;
      TextView questConditionsText = ViewBindings.findChildViewById(rootView, id);
      if (questConditionsText == null) {
        break missingId;
      }

      id = R.id.quest_list_recyclerview;
      RecyclerView questListRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (questListRecyclerview == null) {
        break missingId;
      }

      id = R.id.quest_title_separator;
      View questTitleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (questTitleSeparator == null) {
        break missingId;
      }

      id = R.id.remainingDay;
      TextView remainingDay = ViewBindings.findChildViewById(rootView, id);
      if (remainingDay == null) {
        break missingId;
      }

      id = R.id.sequentialAdventureRewardProgressText;
      TextView sequentialAdventureRewardProgressText = ViewBindings.findChildViewById(rootView, id);
      if (sequentialAdventureRewardProgressText == null) {
        break missingId;
      }

      id = R.id.sequentialQuestProgressbar;
      DynamicAdventureProgressView sequentialQuestProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (sequentialQuestProgressbar == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after every child has been found. A root of
      // another type throws ClassCastException, not the missing-view error.
      return new DynamicQuestItemBinding((CardView) rootView, adventureDescriptionTitle,
          dynamicQuestStatusIv, questConditionRecyclerview, questConditionsText,
          questListRecyclerview, questTitleSeparator, remainingDay,
          sequentialAdventureRewardProgressText, sequentialQuestProgressbar);
    }
    // Reached only through a break; the resource name of the failed id makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
