/*
 * Binds the item_loyalty_store layout, a LinearLayout root, to six typed child views: a logo
 * image, a title, a description, a counter LinearLayout, and a star text and icon. inflate builds
 * the tree and passes its root to bind, and the one-argument overload does so with no parent. bind
 * searches for the six children in field order, stops at the first one that is absent and throws.
 * The private constructor is reached only once every child is found, so no field of a binding is
 * ever null.
 */
package databinding;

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
import taxi.tapsi.passengers.R;

/**
 * Holds typed references to the views of layout item_loyalty_store.
 */
public final class StoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView loyaltyLogoImageView;

  @NonNull
  public final TextView loyaltyStoreItemTitleTextView;

  @NonNull
  public final TextView loyaltyDescriptionTextView;

  @NonNull
  public final LinearLayout loyaltyStoreItemCounterLayout;

  @NonNull
  public final TextView loyaltyStoreItemStarTextView;

  @NonNull
  public final ImageView loyaltyStarImageView;

  /**
   * Private, so instances come only from bind after all six lookups succeed.
   */
  private StoreItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView loyaltyLogoImageView, @NonNull TextView loyaltyStoreItemTitleTextView, @NonNull TextView loyaltyDescriptionTextView, @NonNull LinearLayout loyaltyStoreItemCounterLayout, @NonNull TextView loyaltyStoreItemStarTextView, @NonNull ImageView loyaltyStarImageView) {
    this.rootView = rootView;
    this.loyaltyLogoImageView = loyaltyLogoImageView;
    this.loyaltyStoreItemTitleTextView = loyaltyStoreItemTitleTextView;
    this.loyaltyDescriptionTextView = loyaltyDescriptionTextView;
    this.loyaltyStoreItemCounterLayout = loyaltyStoreItemCounterLayout;
    this.loyaltyStoreItemStarTextView = loyaltyStoreItemStarTextView;
    this.loyaltyStarImageView = loyaltyStarImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout params are not resolved against a container and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and addView below does it instead. This requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_loyalty_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress. If loyaltyStoreItemCounterLayout is absent,
    // three views were found, id equals R.id.loyaltyStoreItemCounterLayout, and the star text and
    // star icon are never looked up.
    int id;
    missingId: {
      id = R.id.loyaltyLogoImageView;
      ImageView loyaltyLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyLogoImageView == null) {
        break missingId;
      }

      id = R.id.loyaltyStoreItemTitleTextView;
      TextView loyaltyStoreItemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStoreItemTitleTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyDescriptionTextView;
      TextView loyaltyDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyStoreItemCounterLayout;
      // This lookup must return a LinearLayout, because the value is assigned to that type. A view
      // of another type under this id fails the assignment with ClassCastException rather than
      // taking the break.
      LinearLayout loyaltyStoreItemCounterLayout = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStoreItemCounterLayout == null) {
        break missingId;
      }

      id = R.id.loyaltyStoreItemStarTextView;
      TextView loyaltyStoreItemStarTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStoreItemStarTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyStarImageView;
      ImageView loyaltyStarImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStarImageView == null) {
        break missingId;
      }

      // Runs only when all six children exist. The cast then requires the root itself to be a
      // LinearLayout.
      return new StoreItemBinding((LinearLayout) rootView, loyaltyLogoImageView, loyaltyStoreItemTitleTextView, loyaltyDescriptionTextView, loyaltyStoreItemCounterLayout, loyaltyStoreItemStarTextView, loyaltyStarImageView);
    }
    // Only a break reaches this line. The message carries the resource name of the id that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
