/*
 * Binds the view_line_price layout to typed fields so callers can reach its price texts, info
 * button and card. Inflation builds the tree and passes the root to bind. bind looks up seven
 * child ids one after another and uses the root itself as the card, so no lookup is needed for it.
 * The first missing id ends binding with a NullPointerException that names it, and getRoot returns
 * the same ConstraintLayout that the card field holds.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tapsi.passengers.R;

public final class LinePriceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView dash;

  @NonNull
  public final TextView lineFinalizationTimeView;

  @NonNull
  public final ImageView lineInfoButton;

  @NonNull
  public final TextView linePrice;

  @NonNull
  public final ConstraintLayout lineUncertainPriceCard;

  @NonNull
  public final TextView normalPrice;

  @NonNull
  public final TextView pricePostfix;

  @NonNull
  public final TextView toFinalizePrice;

  public LinePriceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dash,
      @NonNull TextView lineFinalizationTimeView, @NonNull ImageView lineInfoButton,
      @NonNull TextView linePrice, @NonNull ConstraintLayout lineUncertainPriceCard,
      @NonNull TextView normalPrice, @NonNull TextView pricePostfix,
      @NonNull TextView toFinalizePrice) {
    this.rootView = rootView;
    this.dash = dash;
    this.lineFinalizationTimeView = lineFinalizationTimeView;
    this.lineInfoButton = lineInfoButton;
    this.linePrice = linePrice;
    this.lineUncertainPriceCard = lineUncertainPriceCard;
    this.normalPrice = normalPrice;
    this.pricePostfix = pricePostfix;
    this.toFinalizePrice = toFinalizePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinePriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching is never done by the inflater here.
    View root = inflater.inflate(R.layout.view_line_price, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinePriceBinding bind(@NonNull View rootView) {
    // Keeps the last id that was tried, so after the break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.dash;
      TextView dash = ViewBindings.findChildViewById(rootView, id);
      if (dash == null) {
        break missingId;
      }

      id = R.id.lineFinalizationTimeView;
      TextView lineFinalizationTimeView = ViewBindings.findChildViewById(rootView, id);
      if (lineFinalizationTimeView == null) {
        break missingId;
      }

      id = R.id.lineInfoButton;
      ImageView lineInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoButton == null) {
        break missingId;
      }

      id = R.id.linePrice;
      TextView linePrice = ViewBindings.findChildViewById(rootView, id);
      if (linePrice == null) {
        break missingId;
      }

      // The card is the root view, cast rather than searched for. Because the card and rootView
      // are the same object, changes to one show on the other. A root that is not a
      // ConstraintLayout throws a ClassCastException here, before any later lookup.
      ConstraintLayout lineUncertainPriceCard = (ConstraintLayout) rootView;

      id = R.id.normalPrice;
      TextView normalPrice = ViewBindings.findChildViewById(rootView, id);
      if (normalPrice == null) {
        break missingId;
      }

      id = R.id.pricePostfix;
      TextView pricePostfix = ViewBindings.findChildViewById(rootView, id);
      if (pricePostfix == null) {
        break missingId;
      }

      id = R.id.toFinalizePrice;
      TextView toFinalizePrice = ViewBindings.findChildViewById(rootView, id);
      if (toFinalizePrice == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point, so all fields passed in are non-null.
      return new LinePriceBinding((ConstraintLayout) rootView, dash, lineFinalizationTimeView,
          lineInfoButton, linePrice, lineUncertainPriceCard, normalPrice, pricePostfix,
          toFinalizePrice);
    }
    // If linePrice were missing, for instance, id would still equal R.id.linePrice, and its
    // resource name would be appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
