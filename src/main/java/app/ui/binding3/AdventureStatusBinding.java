/*
 * Keeps typed references to the status bar views of the adventure_detail_statusbar_done layout, so
 * callers never look them up by id again. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds eight child views in a fixed order and hands them, with the root, to
 * the constructor, which stores them in final fields. If any id has no view, bind throws instead
 * of returning, so a binding built by bind never holds a null view.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tapsi.passengers.R;

/**
 * Each public field points at one view inside the tree whose top is rootView, and getRoot exposes
 * that top view to the ViewBinding interface.
 */
public final class AdventureStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView adventureStatusIcon;

  @NonNull
  public final TextView adventureStatusRewardAction;

  @NonNull
  public final AppCompatButton adventureStatusRewardButton;

  @NonNull
  public final RelativeLayout adventureStatusRewardButtonContainer;

  @NonNull
  public final ImageView adventureStatusRewardIcon;

  @NonNull
  public final TextView adventureStatusRewardText;

  @NonNull
  public final View adventureStatusSeparator;

  @NonNull
  public final TextView adventureStatusText;

  /**
   * Stores the arguments as given without checking them, so the non-null promise holds only when
   * the views come from bind.
   */
  public AdventureStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView adventureStatusIcon, @NonNull TextView adventureStatusRewardAction,
      @NonNull AppCompatButton adventureStatusRewardButton,
      @NonNull RelativeLayout adventureStatusRewardButtonContainer,
      @NonNull ImageView adventureStatusRewardIcon, @NonNull TextView adventureStatusRewardText,
      @NonNull View adventureStatusSeparator, @NonNull TextView adventureStatusText) {
    this.rootView = rootView;
    this.adventureStatusIcon = adventureStatusIcon;
    this.adventureStatusRewardAction = adventureStatusRewardAction;
    this.adventureStatusRewardButton = adventureStatusRewardButton;
    this.adventureStatusRewardButtonContainer = adventureStatusRewardButtonContainer;
    this.adventureStatusRewardIcon = adventureStatusRewardIcon;
    this.adventureStatusRewardText = adventureStatusRewardText;
    this.adventureStatusSeparator = adventureStatusSeparator;
    this.adventureStatusText = adventureStatusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdventureStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdventureStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always asking for no attachment lets the inflater build layout params
    // from the parent, and attaching is left to the next step.
    View root = inflater.inflate(R.layout.adventure_detail_statusbar_done, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly and a null
    // parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws while the root is already a child of
    // parent.
    return bind(root);
  }

  @NonNull
  public static AdventureStatusBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    missingId: {
      // Each step sets id before its lookup. When several views are missing, the one checked first
      // is the one reported.
      id = R.id.adventure_status_icon;
      ImageView adventureStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (adventureStatusIcon == null) {
        break missingId;
      }

      id = R.id.adventure_status_reward_action;
      TextView adventureStatusRewardAction = ViewBindings.findChildViewById(rootView, id);
      if (adventureStatusRewardAction == null) {
        break missingId;
      }

      id = R.id.adventure_status_reward_button;
      AppCompatButton adventureStatusRewardButton = ViewBindings.findChildViewById(rootView, id);
      if (adventureStatusRewardButton == null) {
        break missingId;
      }

      id = R.id.adventure_status_reward_button_container;
      RelativeLayout adventureStatusRewardButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (adventureStatusRewardButtonContainer == null) {
        break missingId;
      }

      id = R.id.adventure_status_reward_icon;
      ImageView adventureStatusRewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (adventureStatusRewardIcon == null) {
        break missingId;
      }

      id = R.id.adventure_status_reward_text;
      TextView adventureStatusRewardText = ViewBindings.findChildViewById(rootView, id);
      if (adventureStatusRewardText == null) {
        break missingId;
      }

      id = R.id.adventure_status_separator;
      View adventureStatusSeparator = ViewBindings.findChildViewById(rootView, id);
      if (adventureStatusSeparator == null) {
        break missingId;
      }

      id = R.id.adventure_status_text;
      TextView adventureStatusText = ViewBindings.findChildViewById(rootView, id);
      if (adventureStatusText == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's top view is not a ConstraintLayout.
      return new AdventureStatusBinding((ConstraintLayout) rootView, adventureStatusIcon,
          adventureStatusRewardAction, adventureStatusRewardButton,
          adventureStatusRewardButtonContainer, adventureStatusRewardIcon,
          adventureStatusRewardText, adventureStatusSeparator, adventureStatusText);
    }
    // For example, if the icon is found but adventure_status_reward_action is not, the block
    // breaks with id still set to that second id. getResourceName then turns it into a readable
    // "package:id/adventure_status_reward_action" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
