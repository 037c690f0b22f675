/*
 * Gives typed access to the views of the screen_loyalty_purchase_list layout: a title toolbar, a
 * star count text, a progress bar, an empty-state message, a nested retry binding, and the history
 * list. inflate builds the tree and passes it to bind. bind resolves six ids in order, stops at
 * the first missing one, and reports it by name. The progress bar, empty message, retry view and
 * list are separate views, so the screen can set each one's visibility on its own.
 */
package taxi.tap30.passenger.feature.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.ViewTapcRetryBinding;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;
import taxi.tapsi.passengers.R;

/** Holds the views of screen_loyalty_purchase_list under the ids the screen reads them by. */
public final class ScreenLoyaltyPurchaseListBinding implements ViewBinding {
  /**
   * Returned by getRoot. The root passed to bind must be a LinearLayout, because it is cast to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar loyaltyPurchaseListTitleToolbar;

  @NonNull
  public final TextView loyaltyStarTextView;

  /**
   * Typed as the third-party MaterialProgressBar from the imported library, not the platform
   * ProgressBar, so its own API is available to callers.
   */
  @NonNull
  public final MaterialProgressBar initialLoadProgressbar;

  @NonNull
  public final TextView initialEmptyMessage;

  /**
   * A nested binding built from the view with id purchaseRetry. Its inner views are reached
   * through this object rather than through fields here.
   */
  @NonNull
  public final ViewTapcRetryBinding purchaseRetry;

  @NonNull
  public final RecyclerView purchaseHistoryList;

  private ScreenLoyaltyPurchaseListBinding(@NonNull LinearLayout rootView, @NonNull Toolbar loyaltyPurchaseListTitleToolbar, @NonNull TextView loyaltyStarTextView, @NonNull MaterialProgressBar initialLoadProgressbar, @NonNull TextView initialEmptyMessage, @NonNull ViewTapcRetryBinding purchaseRetry, @NonNull RecyclerView purchaseHistoryList) {
    this.rootView = rootView;
    this.loyaltyPurchaseListTitleToolbar = loyaltyPurchaseListTitleToolbar;
    this.loyaltyStarTextView = loyaltyStarTextView;
    this.initialLoadProgressbar = initialLoadProgressbar;
    this.initialEmptyMessage = initialEmptyMessage;
    this.purchaseRetry = purchaseRetry;
    this.purchaseHistoryList = purchaseHistoryList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenLoyaltyPurchaseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below instead of the inflater. Passing attachToParent true
    // with no parent makes addView throw.
    View root = inflater.inflate(R.layout.screen_loyalty_purchase_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenLoyaltyPurchaseListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before searching, so a break carries the id that failed. For example,
    // a missing initialEmptyMessage stops the search before purchaseRetry and purchaseHistoryList
    // are ever looked up.
    missingId: {
      id = R.id.loyaltyPurchaseListTitleToolbar;
      Toolbar loyaltyPurchaseListTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchaseListTitleToolbar == null) {
        break missingId;
      }

      id = R.id.loyaltyStarTextView;
      TextView loyaltyStarTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStarTextView == null) {
        break missingId;
      }

      id = R.id.initialLoadProgressbar;
      MaterialProgressBar initialLoadProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (initialLoadProgressbar == null) {
        break missingId;
      }

      id = R.id.initialEmptyMessage;
      TextView initialEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (initialEmptyMessage == null) {
        break missingId;
      }

      id = R.id.purchaseRetry;
      View purchaseRetryView = ViewBindings.findChildViewById(rootView, id);
      if (purchaseRetryView == null) {
        break missingId;
      }
      // The retry binding is built only after its root view was found, so it never receives null.
      ViewTapcRetryBinding purchaseRetry = ViewTapcRetryBinding.bind(purchaseRetryView);

      id = R.id.purchaseHistoryList;
      RecyclerView purchaseHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryList == null) {
        break missingId;
      }

      // Only reached when all six views were found. The cast to LinearLayout happens here, after
      // the lookups.
      return new ScreenLoyaltyPurchaseListBinding((LinearLayout) rootView, loyaltyPurchaseListTitleToolbar, loyaltyStarTextView, initialLoadProgressbar, initialEmptyMessage, purchaseRetry, purchaseHistoryList);
    }
    // Converts the recorded id to its resource name so the thrown message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
