/*
 * Holds typed references into the smart_preview_list_item layout: a card root, an arrow button, an
 * icon, a LinearLayout box and six text views. inflate builds the view tree and passes its root to
 * bind. bind resolves the nine children one by one and stops at the first absent one, throwing a
 * NullPointerException with that resource's name. The constructor does no checking, so only
 * instances that come from bind are known to have every field set.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;

import taxi.tap30.core.ui.view.TapsiCardView;

import app.resources7.LayoutIds;
import app.resources7.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EvvoMexListItemBinding implements ViewBinding {
  /**
   * Must be the card view type, because bind casts rootView to it after the child lookups.
   */
  public final TapsiCardView rootView;

  public final MaterialButton evvoMexListItemArrow;

  public final TextView evvoMexListItemDestinationText;

  public final TextView evvoMexListItemFromText;

  public final AppCompatImageView evvoMexListItemIcon;

  public final TextView evvoMexListItemOriginText;

  public final TextView evvoMexListItemRidePriceText;

  public final TextView evvoMexListItemRideServiceText;

  /**
   * The one LinearLayout among the children. bind finds every field from the root by id, so any of
   * these views can sit inside this box or elsewhere without changing the binding.
   */
  public final LinearLayout evvoMexListItemServiceBox;

  public final TextView evvoMexListItemToText;

  public EvvoMexListItemBinding(TapsiCardView rootView,
      MaterialButton evvoMexListItemArrow, TextView evvoMexListItemDestinationText,
      TextView evvoMexListItemFromText, AppCompatImageView evvoMexListItemIcon,
      TextView evvoMexListItemOriginText, TextView evvoMexListItemRidePriceText,
      TextView evvoMexListItemRideServiceText, LinearLayout evvoMexListItemServiceBox,
      TextView evvoMexListItemToText) {
    this.rootView = rootView;
    this.evvoMexListItemArrow = evvoMexListItemArrow;
    this.evvoMexListItemDestinationText = evvoMexListItemDestinationText;
    this.evvoMexListItemFromText = evvoMexListItemFromText;
    this.evvoMexListItemIcon = evvoMexListItemIcon;
    this.evvoMexListItemOriginText = evvoMexListItemOriginText;
    this.evvoMexListItemRidePriceText = evvoMexListItemRidePriceText;
    this.evvoMexListItemRideServiceText = evvoMexListItemRideServiceText;
    this.evvoMexListItemServiceBox = evvoMexListItemServiceBox;
    this.evvoMexListItemToText = evvoMexListItemToText;
  }

  @Override
  public TapsiCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller places getRoot itself.
   */
  public static EvvoMexListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  public static EvvoMexListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.smart_preview_list_item, parent, false);
    // The inflater was told not to attach, so root is always the inflated card and not parent, and
    // bind receives the right view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EvvoMexListItemBinding bind(View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The order of checks only matters for the error: when several children are absent, the one
      // checked first, starting with the arrow, is the one named.
      id = ViewIds.evvoMexListItemArrow;
      MaterialButton evvoMexListItemArrow = ViewBindings.findChildViewById(rootView, id);
      if (evvoMexListItemArrow == null) {
        break missingId;
      }

      id = ViewIds.evvoMexListItemDestinationText;
      TextView evvoMexListItemDestinationText = ViewBindings.findChildViewById(rootView, id);
      if (evvoMexListItemDestinationText == null) {
        break missingId;
      }

      id = ViewIds.evvoMexListItemFromText;
      TextView evvoMexListItemFromText = ViewBindings.findChildViewById(rootView, id);
      if (evvoMexListItemFromText == null) {
        break missingId;
      }

      id = ViewIds.evvoMexListItemIcon;
      AppCompatImageView evvoMexListItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (evvoMexListItemIcon == null) {
        break missingId;
      }

      id = ViewIds.evvoMexListItemOriginText;
      TextView evvoMexListItemOriginText = ViewBindings.findChildViewById(rootView, id);
      if (evvoMexListItemOriginText == null) {
        break missingId;
      }

      id = ViewIds.evvoMexListItemRidePriceText;
      TextView evvoMexListItemRidePriceText = ViewBindings.findChildViewById(rootView, id);
      if (evvoMexListItemRidePriceText == null) {
        break missingId;
      }

      id = ViewIds.evvoMexListItemRideServiceText;
      TextView evvoMexListItemRideServiceText = ViewBindings.findChildViewById(rootView, id);
      if (evvoMexListItemRideServiceText == null) {
        break missingId;
      }

      id = ViewIds.evvoMexListItemServiceBox;
      LinearLayout evvoMexListItemServiceBox = ViewBindings.findChildViewById(rootView, id);
      if (evvoMexListItemServiceBox == null) {
        break missingId;
      }

      id = ViewIds.evvoMexListItemToText;
      TextView evvoMexListItemToText = ViewBindings.findChildViewById(rootView, id);
      if (evvoMexListItemToText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order. Six of them are TextViews, so swapping two
      // would still compile but would wire the origin, destination or price to the wrong view.
      return new EvvoMexListItemBinding((TapsiCardView) rootView,
          evvoMexListItemArrow, evvoMexListItemDestinationText,
          evvoMexListItemFromText, evvoMexListItemIcon, evvoMexListItemOriginText,
          evvoMexListItemRidePriceText, evvoMexListItemRideServiceText,
          evvoMexListItemServiceBox, evvoMexListItemToText);
    }
    // If id is unknown to rootView's resources, getResourceName throws
    // Resources.NotFoundException, and the NullPointerException below is not reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
