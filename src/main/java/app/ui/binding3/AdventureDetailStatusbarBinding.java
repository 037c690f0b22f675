/*
 * Holds typed references to one inflated layout: its root ConstraintLayout and three TextViews.
 * Both inflate overloads end in bind, which finds each child, checks it for null and only then
 * calls the constructor, so a returned binding always has every view present.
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

import taxi.tapsi.passengers.R;

public final class AdventureDetailStatusbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView adventureCompleteDescription;

  @NonNull
  public final TextView adventureStatusRewardText;

  @NonNull
  public final TextView currentReward;

  public AdventureDetailStatusbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adventureCompleteDescription, @NonNull TextView adventureStatusRewardText,
      @NonNull TextView currentReward) {
    this.rootView = rootView;
    this.adventureCompleteDescription = adventureCompleteDescription;
    this.adventureStatusRewardText = adventureStatusRewardText;
    this.currentReward = currentReward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdventureDetailStatusbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdventureDetailStatusbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates R.layout.adventure_detail_statusbar_sequential_inprogress, whose name differs from
    // the class name. The parent is passed only so the root gets LayoutParams, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.adventure_detail_statusbar_sequential_inprogress, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdventureDetailStatusbarBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the view that failed. If only
    // adventure_status_reward_text is absent, id is R.id.adventure_status_reward_text when the
    // break happens.
    missingId: {
      id = R.id.adventure_complete_description;
      TextView adventureCompleteDescription = ViewBindings.findChildViewById(rootView, id);
      if (adventureCompleteDescription == null) {
        break missingId;
      }

      id = R.id.adventure_status_reward_text;
      TextView adventureStatusRewardText = ViewBindings.findChildViewById(rootView, id);
      if (adventureStatusRewardText == null) {
        break missingId;
      }

      id = R.id.current_reward;
      TextView currentReward = ViewBindings.findChildViewById(rootView, id);
      if (currentReward == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new AdventureDetailStatusbarBinding((ConstraintLayout) rootView,
          adventureCompleteDescription, adventureStatusRewardText, currentReward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
