/*
 * Holds a FrameLayout-rooted tree with a CardView, an ImageView, five TextViews, a MaterialButton
 * and a PrimaryButton, exposing each as a final field. The root is exposed twice, as rootView and
 * layoutUrgentrideprice, and both refer to the same object. bind checks the nine children in
 * declaration order and throws on the first absent one. Both inflate overloads funnel into bind.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import taxi.tap30.core.ui.PrimaryButton;
import taxi.tapsi.passengers.R;

public final class DorreVanPriceBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the cast root for both constructor
   * arguments.
   */
  @NonNull
  public final FrameLayout layoutUrgentrideprice;

  @NonNull
  public final CardView dorreVanInsideView;

  @NonNull
  public final ImageView dorreVanPriceArrowIcon;

  @NonNull
  public final TextView dorreVanPriceCostText;

  @NonNull
  public final TextView dorreVanPriceDescriptionText;

  @NonNull
  public final TextView dorreVanPriceNewPriceText;

  @NonNull
  public final TextView dorreVanPriceOldPriceText;

  @NonNull
  public final MaterialButton dorreVanPriceRejectButton;

  @NonNull
  public final PrimaryButton dorreVanPriceSubmitButton;

  @NonNull
  public final TextView dorreVanPriceTitleText;

  /**
   * Stores the arguments without checking them, so only bind enforces that every view was found.
   */
  public DorreVanPriceBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutUrgentrideprice, @NonNull CardView dorreVanInsideView,
      @NonNull ImageView dorreVanPriceArrowIcon, @NonNull TextView dorreVanPriceCostText,
      @NonNull TextView dorreVanPriceDescriptionText,
      @NonNull TextView dorreVanPriceNewPriceText,
      @NonNull TextView dorreVanPriceOldPriceText,
      @NonNull MaterialButton dorreVanPriceRejectButton,
      @NonNull PrimaryButton dorreVanPriceSubmitButton,
      @NonNull TextView dorreVanPriceTitleText) {
    this.rootView = rootView;
    this.layoutUrgentrideprice = layoutUrgentrideprice;
    this.dorreVanInsideView = dorreVanInsideView;
    this.dorreVanPriceArrowIcon = dorreVanPriceArrowIcon;
    this.dorreVanPriceCostText = dorreVanPriceCostText;
    this.dorreVanPriceDescriptionText = dorreVanPriceDescriptionText;
    this.dorreVanPriceNewPriceText = dorreVanPriceNewPriceText;
    this.dorreVanPriceOldPriceText = dorreVanPriceOldPriceText;
    this.dorreVanPriceRejectButton = dorreVanPriceRejectButton;
    this.dorreVanPriceSubmitButton = dorreVanPriceSubmitButton;
    this.dorreVanPriceTitleText = dorreVanPriceTitleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root, which is also layoutUrgentrideprice.
    return rootView;
  }

  @NonNull
  public static DorreVanPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater generates no layout parameters for the root from its XML
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DorreVanPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here because attaching is done separately below. A
    // true attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.screen_urgent_ride_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DorreVanPriceBinding bind(@NonNull View rootView) {
    int id;
    // Unlike the other bindings, the root cast happens before any lookup, so a non-FrameLayout
    // root throws ClassCastException before any child is checked. No id is recorded for the root,
    // and the first possible break follows the dorreVanInsideView lookup, so id is always set
    // when the block is left.
    missingId: {
      // The root view itself is the urgent ride price layout
      FrameLayout layoutUrgentrideprice = (FrameLayout) rootView;

      // From here on, id always names the view being looked up, so a break reports that view. For
      // example, if the arrow icon is found but the cost text is not, id still holds the cost-text
      // id when the block exits.
      id = R.id.dorreVanInsideView;
      CardView dorreVanInsideView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (dorreVanInsideView == null) {
        break missingId;
      }

      id = R.id.dorreVanPriceArrowIcon;
      ImageView dorreVanPriceArrowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dorreVanPriceArrowIcon == null) {
        break missingId;
      }

      id = R.id.dorreVanPriceCostText;
      TextView dorreVanPriceCostText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dorreVanPriceCostText == null) {
        break missingId;
      }

      id = R.id.dorreVanPriceDescriptionText;
      TextView dorreVanPriceDescriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dorreVanPriceDescriptionText == null) {
        break missingId;
      }

      id = R.id.dorreVanPriceNewPriceText;
      TextView dorreVanPriceNewPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dorreVanPriceNewPriceText == null) {
        break missingId;
      }

      id = R.id.dorreVanPriceOldPriceText;
      TextView dorreVanPriceOldPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dorreVanPriceOldPriceText == null) {
        break missingId;
      }

      id = R.id.dorreVanPriceRejectButton;
      MaterialButton dorreVanPriceRejectButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (dorreVanPriceRejectButton == null) {
        break missingId;
      }

      id = R.id.dorreVanPriceSubmitButton;
      // A view with this id that is not a PrimaryButton makes the cast throw ClassCastException
      // instead of the missing-view error.
      PrimaryButton dorreVanPriceSubmitButton = (PrimaryButton) ViewBindings.findChildViewById(rootView, id);
      if (dorreVanPriceSubmitButton == null) {
        break missingId;
      }

      id = R.id.dorreVanPriceTitleText;
      TextView dorreVanPriceTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dorreVanPriceTitleText == null) {
        break missingId;
      }

      // The root is cast again rather than reusing layoutUrgentrideprice; both casts yield the
      // same reference, so the two fields are identical.
      return new DorreVanPriceBinding((FrameLayout) rootView, layoutUrgentrideprice,
          dorreVanInsideView, dorreVanPriceArrowIcon, dorreVanPriceCostText,
          dorreVanPriceDescriptionText, dorreVanPriceNewPriceText,
          dorreVanPriceOldPriceText, dorreVanPriceRejectButton,
          dorreVanPriceSubmitButton, dorreVanPriceTitleText);
    }
    // getResourceName turns the int id into its package-qualified name for the message. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
