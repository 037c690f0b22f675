/*
 * Binds the item_loyalty_transaction layout to a LinearLayout root and four typed children: a
 * point icon ImageView and the title, point and date TextViews. inflate builds the view tree, or
 * builds it with no parent in the one-argument form, and passes its root to bind. bind checks the
 * four children in order, stops at the first one missing and throws. The private constructor runs
 * only when all four are present, so no field of a binding is ever null.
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
 * Holds typed references to the views of layout item_loyalty_transaction.
 */
public final class TransactionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView TransactionPointIconImageView;

  @NonNull
  public final TextView TransactionTitleTextView;

  @NonNull
  public final TextView TransactionPointTextView;

  @NonNull
  public final TextView TransactionDateTextView;

  private TransactionItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView TransactionPointIconImageView, @NonNull TextView TransactionTitleTextView, @NonNull TextView TransactionPointTextView, @NonNull TextView TransactionDateTextView) {
    this.rootView = rootView;
    this.TransactionPointIconImageView = TransactionPointIconImageView;
    this.TransactionTitleTextView = TransactionTitleTextView;
    this.TransactionPointTextView = TransactionPointTextView;
    this.TransactionDateTextView = TransactionDateTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater and done by addView below. That call requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_loyalty_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionItemBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup as it happens. If TransactionPointTextView is missing, the icon
    // and title were found, the date view is never searched for, and the message names the point
    // view.
    int id;
    missingId: {
      id = R.id.TransactionPointIconImageView;
      ImageView TransactionPointIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (TransactionPointIconImageView == null) {
        break missingId;
      }

      id = R.id.TransactionTitleTextView;
      TextView TransactionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (TransactionTitleTextView == null) {
        break missingId;
      }

      id = R.id.TransactionPointTextView;
      TextView TransactionPointTextView = ViewBindings.findChildViewById(rootView, id);
      if (TransactionPointTextView == null) {
        break missingId;
      }

      id = R.id.TransactionDateTextView;
      TextView TransactionDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (TransactionDateTextView == null) {
        break missingId;
      }

      // Runs only once all four children were found. The root must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new TransactionItemBinding((LinearLayout) rootView, TransactionPointIconImageView, TransactionTitleTextView, TransactionPointTextView, TransactionDateTextView);
    }
    // Only a failed lookup reaches this line, which turns that id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
