/*
 * Binds a small layout whose one checked child is loyaltyStarTextView; bind throws a
 * NullPointerException naming that id if it is absent, and casts the root to LinearLayout.
 */
package taxi.tap30.passenger.feature.loyalty.databinding;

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

/** Holds the views of layout_loyalty_score_dark under the ids the screen reads them by. */
public final class LayoutLoyaltyScoreDarkBinding implements ViewBinding {
  /**
   * Returned by getRoot with the narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loyaltyStarTextView;

  private LayoutLoyaltyScoreDarkBinding(@NonNull LinearLayout rootView, @NonNull TextView loyaltyStarTextView) {
    this.rootView = rootView;
    this.loyaltyStarTextView = loyaltyStarTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoyaltyScoreDarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Builds without attaching so the attach happens once, below, only when asked; with
    // attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_loyalty_score_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoyaltyScoreDarkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loyaltyStarTextView;
      // Searches the views below rootView, not rootView itself, so the id must sit on a child of
      // the root.
      TextView loyaltyStarTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStarTextView == null) {
        break missingId;
      }

      return new LayoutLoyaltyScoreDarkBinding((LinearLayout) rootView, loyaltyStarTextView);
    }
    // Resolves the id to its resource name only on failure, so the success path does no resource
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
