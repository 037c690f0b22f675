/*
 * Binds the item_ride_preview_disclaimer layout to four typed child views: a title, a description,
 * an icon and a ConstraintLayout. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up each child by its ViewIds constant and throws a NullPointerException with
 * the resource name of the first one absent. Instances returned by inflate or bind therefore
 * always hold all four children.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import app.resources7.LayoutIds;
import app.resources7.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed handles to the item_ride_preview_disclaimer layout. The root must be a MaterialCardView.
 * torvaVexGuideDisclaimerContainer is a ConstraintLayout found inside it, not the root itself.
 */
public final class TorvaVexDisclaimerBinding implements ViewBinding {
  public final MaterialCardView rootView;

  public final TextView torvaVexDisclaimerDescription;

  public final ImageView torvaVexDisclaimerIcon;

  public final TextView torvaVexDisclaimerTitle;

  public final ConstraintLayout torvaVexGuideDisclaimerContainer;

  /**
   * Takes the views as given, with no check for null or that they belong to rootView.
   */
  public TorvaVexDisclaimerBinding(MaterialCardView rootView,
      TextView torvaVexDisclaimerDescription, ImageView torvaVexDisclaimerIcon,
      TextView torvaVexDisclaimerTitle, ConstraintLayout torvaVexGuideDisclaimerContainer) {
    this.rootView = rootView;
    this.torvaVexDisclaimerDescription = torvaVexDisclaimerDescription;
    this.torvaVexDisclaimerIcon = torvaVexDisclaimerIcon;
    this.torvaVexDisclaimerTitle = torvaVexDisclaimerTitle;
    this.torvaVexGuideDisclaimerContainer = torvaVexGuideDisclaimerContainer;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static TorvaVexDisclaimerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told false, so the returned root is the inflated card and not parent.
   * When attachToParent is true, parent must not be null because addView is then called on it.
   */
  public static TorvaVexDisclaimerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_ride_preview_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TorvaVexDisclaimerBinding bind(View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Checks run in alphabetical order of field name, so if both the description and the title
      // are absent, the message names the description.
      id = ViewIds.torvaVexDisclaimerDescription;
      TextView torvaVexDisclaimerDescription = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexDisclaimerDescription == null) {
        break missingId;
      }

      id = ViewIds.torvaVexDisclaimerIcon;
      ImageView torvaVexDisclaimerIcon = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexDisclaimerIcon == null) {
        break missingId;
      }

      id = ViewIds.torvaVexDisclaimerTitle;
      TextView torvaVexDisclaimerTitle = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexDisclaimerTitle == null) {
        break missingId;
      }

      id = ViewIds.torvaVexGuideDisclaimerContainer;
      ConstraintLayout torvaVexGuideDisclaimerContainer = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexGuideDisclaimerContainer == null) {
        break missingId;
      }

      // Because the cast comes after the lookups, a root of the wrong type only surfaces as
      // ClassCastException once every child is present.
      return new TorvaVexDisclaimerBinding((MaterialCardView) rootView,
          torvaVexDisclaimerDescription, torvaVexDisclaimerIcon, torvaVexDisclaimerTitle,
          torvaVexGuideDisclaimerContainer);
    }
    // At this point id holds the constant of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
