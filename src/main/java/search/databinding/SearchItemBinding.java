/*
 * Binds the item_search layout's root LinearLayout, its two text views and its icon into one
 * object. Both inflate overloads inflate the layout and pass the root to bind. bind looks up each
 * child by id in turn and builds the binding only when all three are found; otherwise it throws,
 * naming the first missing id.
 */
package search.databinding;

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
 * Holds typed references to the views of layout item_search.
 */
public final class SearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView SearchItemShortAddressTextView;

  @NonNull
  public final TextView SearchItemDescriptionTextView;

  @NonNull
  public final ImageView SearchItemIconImageView;

  private SearchItemBinding(@NonNull LinearLayout rootView, @NonNull TextView SearchItemShortAddressTextView, @NonNull TextView SearchItemDescriptionTextView, @NonNull ImageView SearchItemIconImageView) {
    this.rootView = rootView;
    this.SearchItemShortAddressTextView = SearchItemShortAddressTextView;
    this.SearchItemDescriptionTextView = SearchItemDescriptionTextView;
    this.SearchItemIconImageView = SearchItemIconImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout params and the call
    // returns the item's own root rather than the parent; the view is added by hand below, and
    // bind works on that root.
    View root = inflater.inflate(R.layout.item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: each failed lookup breaks out with id still holding the id just tried, and
    // the code after the block turns that id into a resource name for the error.
    missingId: {
      id = R.id.SearchItemShortAddressTextView;
      TextView SearchItemShortAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (SearchItemShortAddressTextView == null) {
        break missingId;
      }

      id = R.id.SearchItemDescriptionTextView;
      TextView SearchItemDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (SearchItemDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.SearchItemIconImageView;
      ImageView SearchItemIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (SearchItemIconImageView == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a LinearLayout.
      return new SearchItemBinding((LinearLayout) rootView, SearchItemShortAddressTextView, SearchItemDescriptionTextView, SearchItemIconImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
