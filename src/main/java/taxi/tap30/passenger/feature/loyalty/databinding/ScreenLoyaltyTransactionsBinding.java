/*
 * Binds the loyalty transactions screen, whose toolbar is an included layout with its own binding
 * and whose list is a RecyclerView. bind finds the toolbar's root by id, wraps it with
 * LayoutLoyaltyTransactionsToolbarBinding.bind, and then finds the list. The first id not found
 * ends the search and is reported through a NullPointerException.
 */
package taxi.tap30.passenger.feature.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import taxi.tapsi.passengers.R;

/** Holds the views of screen_loyalty_transactions under the ids the screen reads them by. */
public final class ScreenLoyaltyTransactionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included toolbar layout, not a view. Its root is the view that bind
   * found under R.id.loyaltyTransactionsToolbar.
   */
  @NonNull
  public final LayoutLoyaltyTransactionsToolbarBinding loyaltyTransactionsToolbar;

  @NonNull
  public final RecyclerView LoyaltyTransactionsRecyclerView;

  private ScreenLoyaltyTransactionsBinding(@NonNull LinearLayout rootView, @NonNull LayoutLoyaltyTransactionsToolbarBinding loyaltyTransactionsToolbar, @NonNull RecyclerView LoyaltyTransactionsRecyclerView) {
    this.rootView = rootView;
    this.loyaltyTransactionsToolbar = loyaltyTransactionsToolbar;
    this.LoyaltyTransactionsRecyclerView = LoyaltyTransactionsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenLoyaltyTransactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_loyalty_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenLoyaltyTransactionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loyaltyTransactionsToolbar;
      View loyaltyTransactionsToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTransactionsToolbarView == null) {
        break missingId;
      }
      // The toolbar is wrapped before the list is searched, so anything thrown by the nested bind
      // surfaces before the list lookup runs.
      LayoutLoyaltyTransactionsToolbarBinding loyaltyTransactionsToolbar = LayoutLoyaltyTransactionsToolbarBinding.bind(loyaltyTransactionsToolbarView);

      id = R.id.LoyaltyTransactionsRecyclerView;
      RecyclerView LoyaltyTransactionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (LoyaltyTransactionsRecyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type fails here even
      // after both lookups pass.
      return new ScreenLoyaltyTransactionsBinding((LinearLayout) rootView, loyaltyTransactionsToolbar, LoyaltyTransactionsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
