/*
 * Binds the item_search_loading layout, a LinearLayout whose icon, short-address and description
 * placeholders are ShimmerFrameLayouts. inflate builds the view tree and hands its root to bind.
 * bind finds the three placeholders by id in that order and returns the binding only if each
 * exists; otherwise it throws a NullPointerException with the resource name of the first one
 * missing.
 */
package search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import taxi.tapsi.passengers.R;

/**
 * Holds typed references to the views of layout item_search_loading.
 */
public final class ShimmerSearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerSearchItemIconImageView;

  @NonNull
  public final ShimmerFrameLayout shimmerSearchItemShortAddressTextView;

  @NonNull
  public final ShimmerFrameLayout shimmerSearchItemDescriptionTextView;

  private ShimmerSearchItemBinding(@NonNull LinearLayout rootView, @NonNull ShimmerFrameLayout shimmerSearchItemIconImageView, @NonNull ShimmerFrameLayout shimmerSearchItemShortAddressTextView, @NonNull ShimmerFrameLayout shimmerSearchItemDescriptionTextView) {
    this.rootView = rootView;
    this.shimmerSearchItemIconImageView = shimmerSearchItemIconImageView;
    this.shimmerSearchItemShortAddressTextView = shimmerSearchItemShortAddressTextView;
    this.shimmerSearchItemDescriptionTextView = shimmerSearchItemDescriptionTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; inflating unattached returns the item's own
    // root rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.item_search_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerSearchItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves the missing view's id behind
    // for the error message after the block.
    missingId: {
      id = R.id.shimmerSearchItemIconImageView;
      ShimmerFrameLayout shimmerSearchItemIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSearchItemIconImageView == null) {
        break missingId;
      }

      id = R.id.shimmerSearchItemShortAddressTextView;
      ShimmerFrameLayout shimmerSearchItemShortAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSearchItemShortAddressTextView == null) {
        break missingId;
      }

      id = R.id.shimmerSearchItemDescriptionTextView;
      ShimmerFrameLayout shimmerSearchItemDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSearchItemDescriptionTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new ShimmerSearchItemBinding((LinearLayout) rootView, shimmerSearchItemIconImageView, shimmerSearchItemShortAddressTextView, shimmerSearchItemDescriptionTextView);
    }
    // For example, if only the description placeholder is absent, the first two lookups pass and
    // the error names the resource of R.id.shimmerSearchItemDescriptionTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
