/*
 * Binds the screen_reward layout, whose LinearLayout root contains an empty-state frame, a main
 * frame, a progress bar, a list and a toolbar. Both inflate overloads end in bind, which resolves
 * each of the five children by id in declaration order. The binding is created only after all five
 * are found; otherwise bind throws naming the first missing id. The fields are final, so a binding
 * always refers to one inflated tree.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tapsi.passengers.R;

public final class RewardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout emptylayoutReward;

  @NonNull
  public final FrameLayout mainlayoutReward;

  @NonNull
  public final ProgressBar progressbarReward;

  @NonNull
  public final RecyclerView recyclerviewReward;

  @NonNull
  public final Toolbar toolbarReward;

  /**
   * Receives the five children after the root in the same order bind looks them up.
   */
  public RewardBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout emptylayoutReward, @NonNull FrameLayout mainlayoutReward,
      @NonNull ProgressBar progressbarReward, @NonNull RecyclerView recyclerviewReward,
      @NonNull Toolbar toolbarReward) {
    this.rootView = rootView;
    this.emptylayoutReward = emptylayoutReward;
    this.mainlayoutReward = mainlayoutReward;
    this.progressbarReward = progressbarReward;
    this.recyclerviewReward = recyclerviewReward;
    this.toolbarReward = toolbarReward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent leaves layout params unset on the root until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is passed so the inflater returns the screen's root, not the container. With
    // attachToParent true, parent must be non-null, since it is dereferenced below.
    View root = inflater.inflate(R.layout.screen_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one is reported by name.
    int id;
    // Each of the five steps sets id, looks the view up and breaks on null. A screen missing both
    // progressbar_reward and toolbar_reward reports progressbar_reward, since it is checked first.
    missingId: {
      id = R.id.emptylayout_reward;
      FrameLayout emptylayoutReward = ViewBindings.findChildViewById(rootView, id);
      if (emptylayoutReward == null) {
        break missingId;
      }

      id = R.id.mainlayout_reward;
      FrameLayout mainlayoutReward = ViewBindings.findChildViewById(rootView, id);
      if (mainlayoutReward == null) {
        break missingId;
      }

      id = R.id.progressbar_reward;
      ProgressBar progressbarReward = ViewBindings.findChildViewById(rootView, id);
      if (progressbarReward == null) {
        break missingId;
      }

      id = R.id.recyclerview_reward;
      RecyclerView recyclerviewReward = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewReward == null) {
        break missingId;
      }

      id = R.id.toolbar_reward;
      // This Toolbar is the AppCompat class, so a framework Toolbar under this id throws
      // ClassCastException at the assignment.
      Toolbar toolbarReward = ViewBindings.findChildViewById(rootView, id);
      if (toolbarReward == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a wrong root type surfaces after the
      // lookups.
      return new RewardBinding((LinearLayout) rootView, emptylayoutReward, mainlayoutReward,
          progressbarReward, recyclerviewReward, toolbarReward);
    }
    // Turns the id left by the failed step into a resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
