/*
 * Binds the purchase confirmation screen: a back ImageView, a ConstraintLayout container, a logo
 * ImageView, title, description and summary TextViews and an accept PrimaryButton. Callers can
 * inflate with only a LayoutInflater, which builds the tree without a parent, or supply a parent
 * and attach flag; both paths end in bind. bind resolves the seven ids in order and throws a
 * NullPointerException naming the first missing one, so callers get either a binding with every
 * field non-null or none.
 */
package taxi.tap30.passenger.feature.loyalty.databinding;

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
import taxi.tap30.core.ui.PrimaryButton;
import taxi.tapsi.passengers.R;

/**
 * Holds typed references to the views of layout screen_loyalty_confirm_purchase.
 */
public final class ScreenLoyaltyConfirmPurchaseBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it is given to LinearLayout and getRoot returns
   * it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView rather than a button type, so the screen handles back by setting a click listener
   * on it.
   */
  @NonNull
  public final ImageView loyaltyConfirmPurchaseBackButton;

  @NonNull
  public final ConstraintLayout loyaltyStarGuideContainer;

  @NonNull
  public final ImageView loyaltyConfirmPurchaseLogoImageView;

  @NonNull
  public final TextView loyaltyConfirmPurchaseTitleTextView;

  @NonNull
  public final TextView loyaltyConfirmPurchaseDescriptionTextView;

  @NonNull
  public final TextView loyaltyConfirmPurchaseSummaryTextView;

  /**
   * PrimaryButton comes from the shared core UI package; bind expects the id to resolve to that
   * type.
   */
  @NonNull
  public final PrimaryButton loyaltyConfirmPurchaseAcceptButton;

  /**
   * Private and called only at the end of bind, so no field is ever null.
   */
  private ScreenLoyaltyConfirmPurchaseBinding(@NonNull LinearLayout rootView, @NonNull ImageView loyaltyConfirmPurchaseBackButton, @NonNull ConstraintLayout loyaltyStarGuideContainer, @NonNull ImageView loyaltyConfirmPurchaseLogoImageView, @NonNull TextView loyaltyConfirmPurchaseTitleTextView, @NonNull TextView loyaltyConfirmPurchaseDescriptionTextView, @NonNull TextView loyaltyConfirmPurchaseSummaryTextView, @NonNull PrimaryButton loyaltyConfirmPurchaseAcceptButton) {
    this.rootView = rootView;
    this.loyaltyConfirmPurchaseBackButton = loyaltyConfirmPurchaseBackButton;
    this.loyaltyStarGuideContainer = loyaltyStarGuideContainer;
    this.loyaltyConfirmPurchaseLogoImageView = loyaltyConfirmPurchaseLogoImageView;
    this.loyaltyConfirmPurchaseTitleTextView = loyaltyConfirmPurchaseTitleTextView;
    this.loyaltyConfirmPurchaseDescriptionTextView = loyaltyConfirmPurchaseDescriptionTextView;
    this.loyaltyConfirmPurchaseSummaryTextView = loyaltyConfirmPurchaseSummaryTextView;
    this.loyaltyConfirmPurchaseAcceptButton = loyaltyConfirmPurchaseAcceptButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root gets no layout params from a container; the caller adds
   * getRoot to a parent itself.
   */
  @NonNull
  public static ScreenLoyaltyConfirmPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenLoyaltyConfirmPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, so bind receives this layout's own
    // root, not parent; attaching follows and needs parent non-null.
    View root = inflater.inflate(R.layout.screen_loyalty_confirm_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenLoyaltyConfirmPurchaseBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error code while id still
    // holds that view's resource id.
    missingId: {
      id = R.id.loyaltyConfirmPurchaseBackButton;
      ImageView loyaltyConfirmPurchaseBackButton = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyConfirmPurchaseBackButton == null) {
        break missingId;
      }

      id = R.id.loyaltyStarGuideContainer;
      ConstraintLayout loyaltyStarGuideContainer = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStarGuideContainer == null) {
        break missingId;
      }

      id = R.id.loyaltyConfirmPurchaseLogoImageView;
      ImageView loyaltyConfirmPurchaseLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyConfirmPurchaseLogoImageView == null) {
        break missingId;
      }

      id = R.id.loyaltyConfirmPurchaseTitleTextView;
      TextView loyaltyConfirmPurchaseTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyConfirmPurchaseTitleTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyConfirmPurchaseDescriptionTextView;
      TextView loyaltyConfirmPurchaseDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyConfirmPurchaseDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyConfirmPurchaseSummaryTextView;
      TextView loyaltyConfirmPurchaseSummaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyConfirmPurchaseSummaryTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyConfirmPurchaseAcceptButton;
      PrimaryButton loyaltyConfirmPurchaseAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyConfirmPurchaseAcceptButton == null) {
        break missingId;
      }

      return new ScreenLoyaltyConfirmPurchaseBinding((LinearLayout) rootView, loyaltyConfirmPurchaseBackButton, loyaltyStarGuideContainer, loyaltyConfirmPurchaseLogoImageView, loyaltyConfirmPurchaseTitleTextView, loyaltyConfirmPurchaseDescriptionTextView, loyaltyConfirmPurchaseSummaryTextView, loyaltyConfirmPurchaseAcceptButton);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the view
    // without a number lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
