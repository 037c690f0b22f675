/*
 * Gives typed access to the child views of the item_ride_preview_selected layout. The inflate
 * overloads inflate the layout and hand its root to bind. bind fetches each required child by
 * resource ID in a fixed order and builds the binding from them, or throws as soon as one is
 * absent. Every view is held in a public final field that the constructor sets once, and nothing
 * changes after that.
 */
package obtelio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import torvavex.R;

/**
 * Binding for item_ride_preview_selected. The root is a CardView and is exposed twice: as rootView
 * and as torvaVexSelectedItemCardView.
 */
public final class TorvaVexSelectedItemBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as torvaVexSelectedItemCardView, because bind passes
   * the root for both.
   */
  public final CardView rootView;

  public final TextView currencyTextView;

  public final TextView discountPercentageTextView;

  public final TextView discountTextView;

  public final ImageView torvaVexSelectedItemCarImageView;

  /**
   * Not looked up by ID: bind casts the root view itself into this field.
   */
  public final CardView torvaVexSelectedItemCardView;

  public final ImageView torvaVexSelectedItemGuideImageView;

  public final MaterialTextView torvaVexSelectedItemPassengerShareTextView;

  /**
   * Unlike the card, this ConstraintLayout is a separate required view that bind finds by ID under
   * the root.
   */
  public final ConstraintLayout torvaVexSelectedItemRootView;

  public final TextView torvaVexSelectedItemSubTitleTextView;

  public final TextView torvaVexSelectedItemTitleTextView;

  public TorvaVexSelectedItemBinding(CardView rootView,
      TextView currencyTextView, TextView discountPercentageTextView,
      TextView discountTextView, ImageView torvaVexSelectedItemCarImageView,
      CardView torvaVexSelectedItemCardView,
      ImageView torvaVexSelectedItemGuideImageView,
      MaterialTextView torvaVexSelectedItemPassengerShareTextView,
      ConstraintLayout torvaVexSelectedItemRootView,
      TextView torvaVexSelectedItemSubTitleTextView,
      TextView torvaVexSelectedItemTitleTextView) {
    this.rootView = rootView;
    this.currencyTextView = currencyTextView;
    this.discountPercentageTextView = discountPercentageTextView;
    this.discountTextView = discountTextView;
    this.torvaVexSelectedItemCarImageView = torvaVexSelectedItemCarImageView;
    this.torvaVexSelectedItemCardView = torvaVexSelectedItemCardView;
    this.torvaVexSelectedItemGuideImageView = torvaVexSelectedItemGuideImageView;
    this.torvaVexSelectedItemPassengerShareTextView = torvaVexSelectedItemPassengerShareTextView;
    this.torvaVexSelectedItemRootView = torvaVexSelectedItemRootView;
    this.torvaVexSelectedItemSubTitleTextView = torvaVexSelectedItemSubTitleTextView;
    this.torvaVexSelectedItemTitleTextView = torvaVexSelectedItemTitleTextView;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the new root stays detached and gets no layout params from a
   * container.
   */
  public static TorvaVexSelectedItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TorvaVexSelectedItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so inflate uses parent only to build the root's layout
    // params; any attaching is done by addView below. When attachToParent is true, parent must not
    // be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_ride_preview_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing child still throws even though the root was already
    // added to parent.
    return bind(root);
  }

  public static TorvaVexSelectedItemBinding bind(View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // id is set before every lookup, so after a break it still holds the failing lookup's ID, and
    // the return is skipped. Lookups run in the order written: if both discountTextView and the
    // title view are missing, only discountTextView is reported.
    missingId: {
      id = R.id.currencyTextView;
      TextView currencyTextView = ViewBindings.findChildViewById(rootView, id);
      if (currencyTextView == null) {
        break missingId;
      }

      id = R.id.discountPercentageTextView;
      TextView discountPercentageTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountPercentageTextView == null) {
        break missingId;
      }

      id = R.id.discountTextView;
      TextView discountTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountTextView == null) {
        break missingId;
      }

      id = R.id.torvaVexSelectedItemCarImageView;
      ImageView torvaVexSelectedItemCarImageView = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSelectedItemCarImageView == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, before the remaining lookups
      // run.
      CardView torvaVexSelectedItemCardView = (CardView) rootView;

      id = R.id.torvaVexSelectedItemGuideImageView;
      ImageView torvaVexSelectedItemGuideImageView = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSelectedItemGuideImageView == null) {
        break missingId;
      }

      id = R.id.torvaVexSelectedItemPassengerShareTextView;
      MaterialTextView torvaVexSelectedItemPassengerShareTextView = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSelectedItemPassengerShareTextView == null) {
        break missingId;
      }

      id = R.id.torvaVexSelectedItemRootView;
      ConstraintLayout torvaVexSelectedItemRootView = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSelectedItemRootView == null) {
        break missingId;
      }

      id = R.id.torvaVexSelectedItemSubTitleTextView;
      TextView torvaVexSelectedItemSubTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSelectedItemSubTitleTextView == null) {
        break missingId;
      }

      id = R.id.torvaVexSelectedItemTitleTextView;
      TextView torvaVexSelectedItemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSelectedItemTitleTextView == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, and the result is the same object as
      // torvaVexSelectedItemCardView.
      return new TorvaVexSelectedItemBinding((CardView) rootView, currencyTextView,
          discountPercentageTextView, discountTextView, torvaVexSelectedItemCarImageView,
          torvaVexSelectedItemCardView, torvaVexSelectedItemGuideImageView,
          torvaVexSelectedItemPassengerShareTextView, torvaVexSelectedItemRootView,
          torvaVexSelectedItemSubTitleTextView, torvaVexSelectedItemTitleTextView);
    }
    // Turns the numeric ID into its resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails as a NullPointerException carrying that name, never as a null field in
    // the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
