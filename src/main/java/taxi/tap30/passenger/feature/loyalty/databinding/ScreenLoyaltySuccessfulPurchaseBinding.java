/*
 * Builds the successful-purchase screen's binding. inflate creates the layout tree and passes its
 * root to bind, which finds the show-item button and then the back-to-store button by id. If
 * either is absent, bind throws a NullPointerException naming the first one not found. A returned
 * binding therefore always holds both buttons and its LinearLayout root.
 */
package taxi.tap30.passenger.feature.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.core.ui.SecondaryButton;
import taxi.tapsi.passengers.R;

/**
 * Holds typed references to the views of layout screen_loyalty_successful_purchase.
 */
public final class ScreenLoyaltySuccessfulPurchaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrimaryButton loyaltySuccessfulPurchaseShowItemButton;

  @NonNull
  public final SecondaryButton loyaltySuccessfulPurchaseBackToStoreButton;

  private ScreenLoyaltySuccessfulPurchaseBinding(@NonNull LinearLayout rootView, @NonNull PrimaryButton loyaltySuccessfulPurchaseShowItemButton, @NonNull SecondaryButton loyaltySuccessfulPurchaseBackToStoreButton) {
    this.rootView = rootView;
    this.loyaltySuccessfulPurchaseShowItemButton = loyaltySuccessfulPurchaseShowItemButton;
    this.loyaltySuccessfulPurchaseBackToStoreButton = loyaltySuccessfulPurchaseBackToStoreButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenLoyaltySuccessfulPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenLoyaltySuccessfulPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent only for its layout params and is attached through
    // addView below. With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.screen_loyalty_successful_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenLoyaltySuccessfulPurchaseBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the failure path below reports the exact view that broke
    // out. If the show-item button is absent, the back-to-store button is never searched.
    missingId: {
      id = R.id.loyaltySuccessfulPurchaseShowItemButton;
      PrimaryButton loyaltySuccessfulPurchaseShowItemButton = ViewBindings.findChildViewById(rootView, id);
      if (loyaltySuccessfulPurchaseShowItemButton == null) {
        break missingId;
      }

      id = R.id.loyaltySuccessfulPurchaseBackToStoreButton;
      SecondaryButton loyaltySuccessfulPurchaseBackToStoreButton = ViewBindings.findChildViewById(rootView, id);
      if (loyaltySuccessfulPurchaseBackToStoreButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ScreenLoyaltySuccessfulPurchaseBinding((LinearLayout) rootView, loyaltySuccessfulPurchaseShowItemButton, loyaltySuccessfulPurchaseBackToStoreButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
