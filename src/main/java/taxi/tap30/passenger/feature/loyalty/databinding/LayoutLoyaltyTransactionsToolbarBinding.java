/*
 * Binds the transactions toolbar layout: a back ImageView, a star TextView and a ConstraintLayout,
 * all found under a LinearLayout root. Callers inflate it, or hand an already built view to bind,
 * which checks the three ids in order. bind raises a NullPointerException naming the first id not
 * found, so a partial binding is never returned.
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
import taxi.tapsi.passengers.R;

/** Holds the views of layout_loyalty_transactions_toolbar under the ids the transactions screen reads them by. */
public final class LayoutLoyaltyTransactionsToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain ImageView, so any back action is a click listener set by the caller.
   */
  @NonNull
  public final ImageView loyaltyTransactionsToolbarBack;

  @NonNull
  public final TextView loyaltyTransactionsStarTextView;

  /**
   * Typed as ConstraintLayout, so the view under this id must be that type or a subclass for the
   * assignment from findChildViewById to hold at runtime.
   */
  @NonNull
  public final ConstraintLayout loyaltyTransactionsStarGuideConstraintLayout;

  private LayoutLoyaltyTransactionsToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView loyaltyTransactionsToolbarBack, @NonNull TextView loyaltyTransactionsStarTextView, @NonNull ConstraintLayout loyaltyTransactionsStarGuideConstraintLayout) {
    this.rootView = rootView;
    this.loyaltyTransactionsToolbarBack = loyaltyTransactionsToolbarBack;
    this.loyaltyTransactionsStarTextView = loyaltyTransactionsStarTextView;
    this.loyaltyTransactionsStarGuideConstraintLayout = loyaltyTransactionsStarGuideConstraintLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoyaltyTransactionsToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params from
    // parent without adding it; the add below happens only for attachToParent true and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_loyalty_transactions_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoyaltyTransactionsToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loyaltyTransactionsToolbarBack;
      ImageView loyaltyTransactionsToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTransactionsToolbarBack == null) {
        break missingId;
      }

      id = R.id.loyaltyTransactionsStarTextView;
      TextView loyaltyTransactionsStarTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTransactionsStarTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyTransactionsStarGuideConstraintLayout;
      ConstraintLayout loyaltyTransactionsStarGuideConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTransactionsStarGuideConstraintLayout == null) {
        break missingId;
      }

      // Every lookup passed, so the root cast to LinearLayout is the last check.
      return new LayoutLoyaltyTransactionsToolbarBinding((LinearLayout) rootView, loyaltyTransactionsToolbarBack, loyaltyTransactionsStarTextView, loyaltyTransactionsStarGuideConstraintLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
