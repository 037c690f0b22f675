/*
 * Binds the item_ride_preview_guide_rule layout, a ConstraintLayout root with an icon and a title,
 * so callers get both views without doing their own id lookups. inflate creates the view tree, and
 * bind resolves the two children, throwing a NullPointerException that names the missing id if
 * either is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources7.LayoutIds;
import app.resources7.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TorvaVexGuideRuleBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView torvaVexGuideItemIcon;

  public final TextView torvaVexGuideItemTitle;

  /**
   * Does not check its arguments; use bind or inflate to get an instance whose views are known to
   * be present.
   */
  public TorvaVexGuideRuleBinding(ConstraintLayout rootView,
      ImageView torvaVexGuideItemIcon, TextView torvaVexGuideItemTitle) {
    this.rootView = rootView;
    this.torvaVexGuideItemIcon = torvaVexGuideItemIcon;
    this.torvaVexGuideItemTitle = torvaVexGuideItemTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TorvaVexGuideRuleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent. The inflater itself never attaches, so
   * bind always receives the inflated root.
   */
  public static TorvaVexGuideRuleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_ride_preview_guide_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TorvaVexGuideRuleBinding bind(View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The icon is checked before the title, so if both are missing, the message names the icon's
      // id.
      id = ViewIds.torvaVexGuideItemIcon;
      ImageView torvaVexGuideItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexGuideItemIcon == null) {
        break missingId;
      }

      id = ViewIds.torvaVexGuideItemTitle;
      TextView torvaVexGuideItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexGuideItemTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new TorvaVexGuideRuleBinding((ConstraintLayout) rootView,
          torvaVexGuideItemIcon, torvaVexGuideItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
