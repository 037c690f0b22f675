/*
 * Wraps a row from item_loyalty_star_guide as a root LinearLayout plus three TextViews: a
 * remaining-count text, its title and an expiration text. The one-argument inflate forwards to the
 * three-argument form, which inflates the layout and hands the root to bind. bind finds the three
 * children in order and builds the binding only if none is missing. Each binding only holds these
 * references, which are fixed at construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import taxi.tapsi.passengers.R;

/**
 * Holds typed references to the views of layout item_loyalty_star_guide.
 */
public final class StarGuideItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView LoyaltyStarGuideItemRemainingTextView;

  @NonNull
  public final TextView LoyaltyStarGuideItemRemainingTitle;

  @NonNull
  public final TextView LoyaltyStarGuideItemExpirationTextView;

  private StarGuideItemBinding(@NonNull LinearLayout rootView, @NonNull TextView LoyaltyStarGuideItemRemainingTextView, @NonNull TextView LoyaltyStarGuideItemRemainingTitle, @NonNull TextView LoyaltyStarGuideItemExpirationTextView) {
    this.rootView = rootView;
    this.LoyaltyStarGuideItemRemainingTextView = LoyaltyStarGuideItemRemainingTextView;
    this.LoyaltyStarGuideItemRemainingTitle = LoyaltyStarGuideItemRemainingTitle;
    this.LoyaltyStarGuideItemExpirationTextView = LoyaltyStarGuideItemExpirationTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StarGuideItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is not attached
    // anywhere. The caller decides later where the row goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StarGuideItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, and attaching is done by addView below. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_loyalty_star_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StarGuideItemBinding bind(@NonNull View rootView) {
    // Tracks the id currently being searched. If the expiration view is the one missing, the two
    // earlier lookups succeeded and the exception names
    // R.id.LoyaltyStarGuideItemExpirationTextView.
    int id;
    missingId: {
      id = R.id.LoyaltyStarGuideItemRemainingTextView;
      TextView LoyaltyStarGuideItemRemainingTextView = ViewBindings.findChildViewById(rootView, id);
      if (LoyaltyStarGuideItemRemainingTextView == null) {
        break missingId;
      }

      id = R.id.LoyaltyStarGuideItemRemainingTitle;
      TextView LoyaltyStarGuideItemRemainingTitle = ViewBindings.findChildViewById(rootView, id);
      if (LoyaltyStarGuideItemRemainingTitle == null) {
        break missingId;
      }

      id = R.id.LoyaltyStarGuideItemExpirationTextView;
      TextView LoyaltyStarGuideItemExpirationTextView = ViewBindings.findChildViewById(rootView, id);
      if (LoyaltyStarGuideItemExpirationTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all three
      // children were already found.
      return new StarGuideItemBinding((LinearLayout) rootView, LoyaltyStarGuideItemRemainingTextView, LoyaltyStarGuideItemRemainingTitle, LoyaltyStarGuideItemExpirationTextView);
    }
    // Only a failed lookup reaches this line, and it reports the missing view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
