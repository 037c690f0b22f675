/*
 * Gives typed access to the change-price layout: its old and new price texts with their currency
 * labels, the arrow icon, and the accept and reject buttons. inflate builds the layout and can add
 * it to a parent, then hands the root to bind. bind looks up the seven child views in a fixed
 * order, stopping at the first one that is absent. It then throws with that view's resource name,
 * so a binding always holds every view non-null.
 */
package taxi.tap30.passenger.feature.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.core.ui.SecondaryButton;
import taxi.tapsi.passengers.R;

/**
 * Holds typed references to the views of layout screen_changeprice.
 */
public final class ScreenChangepriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changePriceOldPriceText;

  @NonNull
  public final TextView changePriceOldPriceCurrencyText;

  @NonNull
  public final ImageView changePriceArrowIcon;

  @NonNull
  public final TextView changePriceNewPriceText;

  @NonNull
  public final TextView changePriceNewPriceCurrencyText;

  @NonNull
  public final PrimaryButton changePriceAcceptButton;

  @NonNull
  public final SecondaryButton changePriceRejectButton;

  /**
   * Only bind calls this, after every view has been found, which is what lets each field be marked
   * NonNull.
   */
  private ScreenChangepriceBinding(@NonNull LinearLayout rootView, @NonNull TextView changePriceOldPriceText, @NonNull TextView changePriceOldPriceCurrencyText, @NonNull ImageView changePriceArrowIcon, @NonNull TextView changePriceNewPriceText, @NonNull TextView changePriceNewPriceCurrencyText, @NonNull PrimaryButton changePriceAcceptButton, @NonNull SecondaryButton changePriceRejectButton) {
    this.rootView = rootView;
    this.changePriceOldPriceText = changePriceOldPriceText;
    this.changePriceOldPriceCurrencyText = changePriceOldPriceCurrencyText;
    this.changePriceArrowIcon = changePriceArrowIcon;
    this.changePriceNewPriceText = changePriceNewPriceText;
    this.changePriceNewPriceCurrencyText = changePriceNewPriceCurrencyText;
    this.changePriceAcceptButton = changePriceAcceptButton;
    this.changePriceRejectButton = changePriceRejectButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenChangepriceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes have no parent to resolve them against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenChangepriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout's root rather than the parent,
    // so bind receives the right view. The parent, when given, still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.screen_changeprice, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with a null parent this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenChangepriceBinding bind(@NonNull View rootView) {
    // Holds the id last looked up, so that after a break the error names the view that was absent.
    int id;
    // Each failed lookup breaks out of this block to the throw below; only a complete lookup
    // returns.
    missingId: {
      id = R.id.changePriceOldPriceText;
      TextView changePriceOldPriceText = ViewBindings.findChildViewById(rootView, id);
      if (changePriceOldPriceText == null) {
        break missingId;
      }

      id = R.id.changePriceOldPriceCurrencyText;
      TextView changePriceOldPriceCurrencyText = ViewBindings.findChildViewById(rootView, id);
      if (changePriceOldPriceCurrencyText == null) {
        break missingId;
      }

      id = R.id.changePriceArrowIcon;
      ImageView changePriceArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (changePriceArrowIcon == null) {
        break missingId;
      }

      id = R.id.changePriceNewPriceText;
      TextView changePriceNewPriceText = ViewBindings.findChildViewById(rootView, id);
      if (changePriceNewPriceText == null) {
        break missingId;
      }

      id = R.id.changePriceNewPriceCurrencyText;
      TextView changePriceNewPriceCurrencyText = ViewBindings.findChildViewById(rootView, id);
      if (changePriceNewPriceCurrencyText == null) {
        break missingId;
      }

      id = R.id.changePriceAcceptButton;
      PrimaryButton changePriceAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (changePriceAcceptButton == null) {
        break missingId;
      }

      id = R.id.changePriceRejectButton;
      SecondaryButton changePriceRejectButton = ViewBindings.findChildViewById(rootView, id);
      if (changePriceRejectButton == null) {
        break missingId;
      }

      // The root view must be a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new ScreenChangepriceBinding((LinearLayout) rootView, changePriceOldPriceText, changePriceOldPriceCurrencyText, changePriceArrowIcon, changePriceNewPriceText, changePriceNewPriceCurrencyText, changePriceAcceptButton, changePriceRejectButton);
    }
    // getResourceName gives the full package:type/name form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
