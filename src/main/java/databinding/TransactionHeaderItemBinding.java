/*
 * Wraps the item_loyalty_transactionheader layout, a LinearLayout root, with typed fields for a
 * season TextView, an ImageView and a tier TextView. The two inflate overloads build the tree and
 * hand its root to bind, the shorter one with no parent. bind finds the three children in order
 * and creates the binding only if all are present. Otherwise it throws a NullPointerException
 * naming the first missing id.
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
 * Holds typed references to the views of layout item_loyalty_transactionheader.
 */
public final class TransactionHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TransactionHeaderItemSeasonTextView;

  @NonNull
  public final ImageView TransactionHeaderItemImageView;

  @NonNull
  public final TextView TransactionHeaderItemTierTextView;

  private TransactionHeaderItemBinding(@NonNull LinearLayout rootView, @NonNull TextView TransactionHeaderItemSeasonTextView, @NonNull ImageView TransactionHeaderItemImageView, @NonNull TextView TransactionHeaderItemTierTextView) {
    this.rootView = rootView;
    this.TransactionHeaderItemSeasonTextView = TransactionHeaderItemSeasonTextView;
    this.TransactionHeaderItemImageView = TransactionHeaderItemImageView;
    this.TransactionHeaderItemTierTextView = TransactionHeaderItemTierTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, and addView below performs any attaching. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_loyalty_transactionheader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionHeaderItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so a break leaves it naming the view that was missing. If the image
    // view is absent, the season text was found, the tier text is never searched for, and the
    // message names R.id.TransactionHeaderItemImageView.
    int id;
    missingId: {
      id = R.id.TransactionHeaderItemSeasonTextView;
      TextView TransactionHeaderItemSeasonTextView = ViewBindings.findChildViewById(rootView, id);
      if (TransactionHeaderItemSeasonTextView == null) {
        break missingId;
      }

      id = R.id.TransactionHeaderItemImageView;
      ImageView TransactionHeaderItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (TransactionHeaderItemImageView == null) {
        break missingId;
      }

      id = R.id.TransactionHeaderItemTierTextView;
      TextView TransactionHeaderItemTierTextView = ViewBindings.findChildViewById(rootView, id);
      if (TransactionHeaderItemTierTextView == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new TransactionHeaderItemBinding((LinearLayout) rootView, TransactionHeaderItemSeasonTextView, TransactionHeaderItemImageView, TransactionHeaderItemTierTextView);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
