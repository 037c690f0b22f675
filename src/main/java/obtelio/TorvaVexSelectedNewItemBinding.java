/*
 * Gives typed access to the child views of the item_ride_preview_selected_new layout. The inflate
 * overloads inflate that layout and pass the root to bind. bind fetches each required child by
 * resource ID in a fixed order and constructs the binding, throwing as soon as one lookup fails.
 * Every view sits in a public final field that the constructor sets once, and the binding holds no
 * other state.
 */
package obtelio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import torvavex.R;

/**
 * Binding for item_ride_preview_selected_new. The root is a ConstraintLayout and is exposed twice:
 * as rootView and as torvaVexSelectedItemRootView. Unlike the older item binding, there is no
 * card view, and the three LinearLayout containers are required too.
 */
public final class TorvaVexSelectedNewItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView currencyTextView;

  public final TextView discountPercentageTextView;

  public final TextView discountTextView;

  /**
   * Required like every looked-up field: bind throws if no view with this ID is found under the
   * root.
   */
  public final LinearLayout discountTextsLayout;

  /**
   * The generic lookup result is cast on assignment, so a view with this ID but of another type
   * fails with ClassCastException rather than with the missing-view error.
   */
  public final LinearLayout linearLayout2;

  public final ImageView torvaVexSelectedItemCarImageView;

  public final ImageView torvaVexSelectedItemGuideImageView;

  public final MaterialTextView torvaVexSelectedItemPassengerShareTextView;

  public final ConstraintLayout torvaVexSelectedItemRootView;

  public final TextView torvaVexSelectedItemSubTitleTextView;

  public final TextView torvaVexSelectedItemTitleTextView;

  /**
   * Looked up last, so it is reported as missing only when every earlier lookup has succeeded.
   */
  public final LinearLayout torvaVexUnSelectedItemTitleTextViewLayout;

  public TorvaVexSelectedNewItemBinding(ConstraintLayout rootView,
      TextView currencyTextView, TextView discountPercentageTextView,
      TextView discountTextView, LinearLayout discountTextsLayout,
      LinearLayout linearLayout2,
      ImageView torvaVexSelectedItemCarImageView,
      ImageView torvaVexSelectedItemGuideImageView,
      MaterialTextView torvaVexSelectedItemPassengerShareTextView,
      ConstraintLayout torvaVexSelectedItemRootView,
      TextView torvaVexSelectedItemSubTitleTextView,
      TextView torvaVexSelectedItemTitleTextView,
      LinearLayout torvaVexUnSelectedItemTitleTextViewLayout) {
    this.rootView = rootView;
    this.currencyTextView = currencyTextView;
    this.discountPercentageTextView = discountPercentageTextView;
    this.discountTextView = discountTextView;
    this.discountTextsLayout = discountTextsLayout;
    this.linearLayout2 = linearLayout2;
    this.torvaVexSelectedItemCarImageView = torvaVexSelectedItemCarImageView;
    this.torvaVexSelectedItemGuideImageView = torvaVexSelectedItemGuideImageView;
    this.torvaVexSelectedItemPassengerShareTextView = torvaVexSelectedItemPassengerShareTextView;
    this.torvaVexSelectedItemRootView = torvaVexSelectedItemRootView;
    this.torvaVexSelectedItemSubTitleTextView = torvaVexSelectedItemSubTitleTextView;
    this.torvaVexSelectedItemTitleTextView = torvaVexSelectedItemTitleTextView;
    this.torvaVexUnSelectedItemTitleTextViewLayout = torvaVexUnSelectedItemTitleTextViewLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached and gets no layout params from a
   * container.
   */
  public static TorvaVexSelectedNewItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TorvaVexSelectedNewItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so inflate uses parent only to build layout params;
    // attaching is done separately below. When attachToParent is true, parent must not be null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_ride_preview_selected_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the attach, so a missing child throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Accepts any View as root. A root that is not a ConstraintLayout gets through the first eight
   * lookups and then fails at the cast partway through.
   */
  public static TorvaVexSelectedNewItemBinding bind(View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // id is assigned before each lookup and still holds the failing lookup's ID after a break,
    // which skips the return and reaches the error path. For example, if discountTextsLayout and
    // the subtitle view are both missing, the break happens at discountTextsLayout and only that
    // view is named.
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

      id = R.id.discountTextsLayout;
      LinearLayout discountTextsLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountTextsLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.torvaVexSelectedItemCarImageView;
      ImageView torvaVexSelectedItemCarImageView = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSelectedItemCarImageView == null) {
        break missingId;
      }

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

      // The root view doubles as torvaVexSelectedItemRootView, so it needs no lookup or ID
      // check. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout torvaVexSelectedItemRootView = (ConstraintLayout) rootView;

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

      id = R.id.torvaVexUnSelectedItemTitleTextViewLayout;
      LinearLayout torvaVexUnSelectedItemTitleTextViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexUnSelectedItemTitleTextViewLayout == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as torvaVexSelectedItemRootView, so
      // both fields point to the same view.
      return new TorvaVexSelectedNewItemBinding((ConstraintLayout) rootView, currencyTextView,
          discountPercentageTextView, discountTextView, discountTextsLayout, linearLayout2,
          torvaVexSelectedItemCarImageView, torvaVexSelectedItemGuideImageView,
          torvaVexSelectedItemPassengerShareTextView, torvaVexSelectedItemRootView,
          torvaVexSelectedItemSubTitleTextView, torvaVexSelectedItemTitleTextView,
          torvaVexUnSelectedItemTitleTextViewLayout);
    }
    // getResourceName gives the package-qualified resource name, so the message shows the view's
    // name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException with that name rather than as a null field in
    // the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
