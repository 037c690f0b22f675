/*
 * Binds the loyalty store screen: a toolbar, a star text, two LinearLayouts used as buttons, a
 * loading bar, an empty-state text, an included retry layout and the store list. inflate builds
 * the tree and passes its root to bind. bind looks the eight children up in field order and stops
 * at the first one absent, throwing a NullPointerException with its resource name. The retry view
 * is stored as its layout's own binding, wrapped with ViewTapcRetryBinding.bind right after its
 * root is found.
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

/** Holds the views of screen_store_loyalty under the ids the screen reads them by. */
public final class ScreenStoreLoyaltyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar loyaltyStoreTitleToolbar;

  @NonNull
  public final TextView loyaltyStarTextView;

  /**
   * The layout must give this id a LinearLayout or a subclass of it. bind's assignment casts the
   * found view and throws ClassCastException otherwise.
   */
  @NonNull
  public final LinearLayout loyaltyStoreTransactionsButton;

  @NonNull
  public final LinearLayout loyaltyPurchasesButton;

  @NonNull
  public final MaterialProgressBar loyaltyLoadingStoreView;

  @NonNull
  public final TextView loyaltyEmptyStoreTextView;

  /**
   * A nested binding, not a view. Its root is the view found under R.id.loyaltyStoreRetryView.
   */
  @NonNull
  public final ViewTapcRetryBinding loyaltyStoreRetryView;

  @NonNull
  public final RecyclerView loyaltyStoreRecyclerView;

  private ScreenStoreLoyaltyBinding(@NonNull LinearLayout rootView, @NonNull Toolbar loyaltyStoreTitleToolbar, @NonNull TextView loyaltyStarTextView, @NonNull LinearLayout loyaltyStoreTransactionsButton, @NonNull LinearLayout loyaltyPurchasesButton, @NonNull MaterialProgressBar loyaltyLoadingStoreView, @NonNull TextView loyaltyEmptyStoreTextView, @NonNull ViewTapcRetryBinding loyaltyStoreRetryView, @NonNull RecyclerView loyaltyStoreRecyclerView) {
    this.rootView = rootView;
    this.loyaltyStoreTitleToolbar = loyaltyStoreTitleToolbar;
    this.loyaltyStarTextView = loyaltyStarTextView;
    this.loyaltyStoreTransactionsButton = loyaltyStoreTransactionsButton;
    this.loyaltyPurchasesButton = loyaltyPurchasesButton;
    this.loyaltyLoadingStoreView = loyaltyLoadingStoreView;
    this.loyaltyEmptyStoreTextView = loyaltyEmptyStoreTextView;
    this.loyaltyStoreRetryView = loyaltyStoreRetryView;
    this.loyaltyStoreRecyclerView = loyaltyStoreRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenStoreLoyaltyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches the root. addView below
    // attaches it only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.screen_store_loyalty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenStoreLoyaltyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first. If, say, the empty-state text is missing, the first five
    // lookups pass, id becomes R.id.loyaltyEmptyStoreTextView, and the retry view and the list are
    // never searched.
    missingId: {
      id = R.id.loyaltyStoreTitleToolbar;
      Toolbar loyaltyStoreTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStoreTitleToolbar == null) {
        break missingId;
      }

      id = R.id.loyaltyStarTextView;
      TextView loyaltyStarTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStarTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyStoreTransactionsButton;
      LinearLayout loyaltyStoreTransactionsButton = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStoreTransactionsButton == null) {
        break missingId;
      }

      id = R.id.loyaltyPurchasesButton;
      LinearLayout loyaltyPurchasesButton = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchasesButton == null) {
        break missingId;
      }

      id = R.id.loyaltyLoadingStoreView;
      MaterialProgressBar loyaltyLoadingStoreView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyLoadingStoreView == null) {
        break missingId;
      }

      id = R.id.loyaltyEmptyStoreTextView;
      TextView loyaltyEmptyStoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyEmptyStoreTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyStoreRetryView;
      View loyaltyStoreRetryViewView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStoreRetryViewView == null) {
        break missingId;
      }
      // Wrapping happens before the list lookup, so anything thrown by the nested bind comes
      // before a missing list would be reported.
      ViewTapcRetryBinding loyaltyStoreRetryView = ViewTapcRetryBinding.bind(loyaltyStoreRetryViewView);

      id = R.id.loyaltyStoreRecyclerView;
      RecyclerView loyaltyStoreRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStoreRecyclerView == null) {
        break missingId;
      }

      return new ScreenStoreLoyaltyBinding((LinearLayout) rootView, loyaltyStoreTitleToolbar, loyaltyStarTextView, loyaltyStoreTransactionsButton, loyaltyPurchasesButton, loyaltyLoadingStoreView, loyaltyEmptyStoreTextView, loyaltyStoreRetryView, loyaltyStoreRecyclerView);
    }
    // getResourceName renders the int id as its full name in package:type/entry form, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
