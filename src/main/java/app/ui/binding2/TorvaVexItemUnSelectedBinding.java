/*
 * Binds the unselected ride preview item layout, a ConstraintLayout root, to its title, subtitle,
 * currency, discount, passenger share and car image views plus three LinearLayout containers. The
 * root is exposed twice: as root, which getRoot returns, and as torvaVexItemUnSelectedRootView,
 * both taken from casts of the same view in bind. The inflate overloads end in bind, which looks
 * up ten children in a fixed order and throws naming the first missing ID. The root cast sits
 * between the seventh and eighth lookups, which decides which error a broken layout produces.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources7.LayoutIds;
import app.resources7.ViewIds;

import com.google.android.material.textview.MaterialTextView;

public final class TorvaVexItemUnSelectedBinding implements ViewBinding {
  /**
   * Named root rather than rootView, unlike the other bindings here; getRoot returns this field.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView currencyTextView;

  @NonNull
  public final TextView discountPercentageUnSelectedTextView;

  @NonNull
  public final LinearLayout discountTextsLayout;

  @NonNull
  public final TextView discountUnSelectedTextView;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ImageView torvaVexItemUnSelectedCarImageView;

  /**
   * Declared as MaterialTextView, so the view under this ID must be that type or a subclass; a
   * plain TextView there fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final MaterialTextView torvaVexItemUnSelectedPassengerShareTextView;

  /**
   * Same object as root; bind makes no lookup for it.
   */
  @NonNull
  public final ConstraintLayout torvaVexItemUnSelectedRootView;

  @NonNull
  public final TextView torvaVexUnSelectedItemSubTitleTextView;

  @NonNull
  public final TextView torvaVexUnSelectedItemTitleTextView;

  @NonNull
  public final LinearLayout torvaVexUnSelectedItemTitleTextViewLayout;

  public TorvaVexItemUnSelectedBinding(@NonNull ConstraintLayout root,
      @NonNull TextView currencyTextView, @NonNull TextView discountPercentageUnSelectedTextView,
      @NonNull LinearLayout discountTextsLayout, @NonNull TextView discountUnSelectedTextView,
      @NonNull LinearLayout linearLayout3, @NonNull ImageView torvaVexItemUnSelectedCarImageView,
      @NonNull MaterialTextView torvaVexItemUnSelectedPassengerShareTextView,
      @NonNull ConstraintLayout torvaVexItemUnSelectedRootView,
      @NonNull TextView torvaVexUnSelectedItemSubTitleTextView,
      @NonNull TextView torvaVexUnSelectedItemTitleTextView,
      @NonNull LinearLayout torvaVexUnSelectedItemTitleTextViewLayout) {
    this.root = root;
    this.currencyTextView = currencyTextView;
    this.discountPercentageUnSelectedTextView = discountPercentageUnSelectedTextView;
    this.discountTextsLayout = discountTextsLayout;
    this.discountUnSelectedTextView = discountUnSelectedTextView;
    this.linearLayout3 = linearLayout3;
    this.torvaVexItemUnSelectedCarImageView = torvaVexItemUnSelectedCarImageView;
    this.torvaVexItemUnSelectedPassengerShareTextView = torvaVexItemUnSelectedPassengerShareTextView;
    this.torvaVexItemUnSelectedRootView = torvaVexItemUnSelectedRootView;
    this.torvaVexUnSelectedItemSubTitleTextView = torvaVexUnSelectedItemSubTitleTextView;
    this.torvaVexUnSelectedItemTitleTextView = torvaVexUnSelectedItemTitleTextView;
    this.torvaVexUnSelectedItemTitleTextViewLayout = torvaVexUnSelectedItemTitleTextViewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TorvaVexItemUnSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the view detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TorvaVexItemUnSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the item root; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_ride_preview_un_selected_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TorvaVexItemUnSelectedBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the code after the labelled block can name the view that was
    // not found.
    int id;
    missingId: {
      id = ViewIds.currencyTextView;
      TextView currencyTextView = ViewBindings.findChildViewById(rootView, id);
      if (currencyTextView == null) {
        break missingId;
      }

      id = ViewIds.discountPercentageUnSelectedTextView;
      TextView discountPercentageUnSelectedTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountPercentageUnSelectedTextView == null) {
        break missingId;
      }

      id = ViewIds.discountTextsLayout;
      LinearLayout discountTextsLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountTextsLayout == null) {
        break missingId;
      }

      id = ViewIds.discountUnSelectedTextView;
      TextView discountUnSelectedTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountUnSelectedTextView == null) {
        break missingId;
      }

      id = ViewIds.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = ViewIds.torvaVexItemUnSelectedCarImageView;
      ImageView torvaVexItemUnSelectedCarImageView = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexItemUnSelectedCarImageView == null) {
        break missingId;
      }

      id = ViewIds.torvaVexItemUnSelectedPassengerShareTextView;
      MaterialTextView torvaVexItemUnSelectedPassengerShareTextView = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexItemUnSelectedPassengerShareTextView == null) {
        break missingId;
      }

      // Taken by cast, not lookup, because findChildViewById searches only the children of
      // rootView. Because the cast sits here, it runs only after the first seven lookups succeed:
      // a root of another type that also lacks the currency view reports the missing ID, while one
      // with all seven present throws ClassCastException instead.
      ConstraintLayout torvaVexItemUnSelectedRootView = (ConstraintLayout) rootView;

      id = ViewIds.torvaVexUnSelectedItemSubTitleTextView;
      TextView torvaVexUnSelectedItemSubTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexUnSelectedItemSubTitleTextView == null) {
        break missingId;
      }

      id = ViewIds.torvaVexUnSelectedItemTitleTextView;
      TextView torvaVexUnSelectedItemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexUnSelectedItemTitleTextView == null) {
        break missingId;
      }

      id = ViewIds.torvaVexUnSelectedItemTitleTextViewLayout;
      LinearLayout torvaVexUnSelectedItemTitleTextViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexUnSelectedItemTitleTextViewLayout == null) {
        break missingId;
      }

      // The root is cast again for the root field, so root and torvaVexItemUnSelectedRootView hold
      // the same instance.
      return new TorvaVexItemUnSelectedBinding((ConstraintLayout) rootView, currencyTextView,
          discountPercentageUnSelectedTextView, discountTextsLayout, discountUnSelectedTextView,
          linearLayout3, torvaVexItemUnSelectedCarImageView,
          torvaVexItemUnSelectedPassengerShareTextView, torvaVexItemUnSelectedRootView,
          torvaVexUnSelectedItemSubTitleTextView, torvaVexUnSelectedItemTitleTextView,
          torvaVexUnSelectedItemTitleTextViewLayout);
    }
    // Example: if only the title layout is missing, the nine earlier lookups pass, id holds the
    // title layout's ID, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
