/*
 * Binds the item_loyalty_store_header layout, a LinearLayout holding a title TextView, a number
 * TextView and an expand ImageView, to typed fields. Both inflate overloads end in bind, which
 * searches for the three children in order and throws as soon as one is absent. The no-argument
 * inflate leaves the root without a parent.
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
 * Holds typed references to the views of layout item_loyalty_store_header.
 */
public final class StoreCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loyaltyItemTitleTextView;

  @NonNull
  public final TextView loyaltyItemNumberTextView;

  @NonNull
  public final ImageView loyaltyExpandImageView;

  private StoreCategoryBinding(@NonNull LinearLayout rootView, @NonNull TextView loyaltyItemTitleTextView, @NonNull TextView loyaltyItemNumberTextView, @NonNull ImageView loyaltyExpandImageView) {
    this.rootView = rootView;
    this.loyaltyItemTitleTextView = loyaltyItemTitleTextView;
    this.loyaltyItemNumberTextView = loyaltyItemNumberTextView;
    this.loyaltyExpandImageView = loyaltyExpandImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root is neither attached nor given layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. addView below does it, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_loyalty_store_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreCategoryBinding bind(@NonNull View rootView) {
    // Set before each lookup so a break leaves it naming the missing view. If
    // loyaltyItemNumberTextView is absent, the title was found, the expand icon is never searched
    // for, and the message names the number view.
    int id;
    missingId: {
      id = R.id.loyaltyItemTitleTextView;
      TextView loyaltyItemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyItemTitleTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyItemNumberTextView;
      TextView loyaltyItemNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyItemNumberTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyExpandImageView;
      ImageView loyaltyExpandImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyExpandImageView == null) {
        break missingId;
      }

      // Reached only when all three children exist. The root must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new StoreCategoryBinding((LinearLayout) rootView, loyaltyItemTitleTextView, loyaltyItemNumberTextView, loyaltyExpandImageView);
    }
    // The failing id's resource name becomes the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
