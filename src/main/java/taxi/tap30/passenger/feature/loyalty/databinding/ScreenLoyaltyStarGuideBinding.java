/*
 * Binds the star guide screen's views once. inflate builds the layout's view tree and hands its
 * root to bind, which looks up each required child by id in a fixed order and stores it in a final
 * field. bind stops at the first child it cannot find and throws a NullPointerException naming
 * that id. A binding object therefore exists only when all five children are present. Callers read
 * the public fields and getRoot after either entry point, and nothing is looked up again later.
 */
package taxi.tap30.passenger.feature.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import taxi.tap30.core.ui.PrimaryButton;
import taxi.tapsi.passengers.R;

/**
 * Holds typed references to the views of layout screen_loyalty_star_guide.
 */
public final class ScreenLoyaltyStarGuideBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts the given root to LinearLayout, so a root of any other type
   * fails with ClassCastException after all the lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View loyaltyStarGuideBackgroundView;

  @NonNull
  public final TextView loyaltyStarGuidaseCurrentTierTextView;

  @NonNull
  public final TextView loyaltyStarGuideBalanceTextView;

  @NonNull
  public final RecyclerView loyaltyStarGuideRecyclerView;

  @NonNull
  public final PrimaryButton loyaltyStarGuideOkButton;

  private ScreenLoyaltyStarGuideBinding(@NonNull LinearLayout rootView, @NonNull View loyaltyStarGuideBackgroundView, @NonNull TextView loyaltyStarGuidaseCurrentTierTextView, @NonNull TextView loyaltyStarGuideBalanceTextView, @NonNull RecyclerView loyaltyStarGuideRecyclerView, @NonNull PrimaryButton loyaltyStarGuideOkButton) {
    this.rootView = rootView;
    this.loyaltyStarGuideBackgroundView = loyaltyStarGuideBackgroundView;
    this.loyaltyStarGuidaseCurrentTierTextView = loyaltyStarGuidaseCurrentTierTextView;
    this.loyaltyStarGuideBalanceTextView = loyaltyStarGuideBalanceTextView;
    this.loyaltyStarGuideRecyclerView = loyaltyStarGuideRecyclerView;
    this.loyaltyStarGuideOkButton = loyaltyStarGuideOkButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenLoyaltyStarGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenLoyaltyStarGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater build layout params for parent
    // without attaching. Attaching is then done by addView only when asked, and parent must be
    // non-null in that case or addView throws.
    View root = inflater.inflate(R.layout.screen_loyalty_star_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenLoyaltyStarGuideBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup. When a lookup returns null and breaks out of this
    // block, id still names that view, and the views after it are never looked up.
    missingId: {
      id = R.id.loyaltyStarGuideBackgroundView;
      View loyaltyStarGuideBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStarGuideBackgroundView == null) {
        break missingId;
      }

      id = R.id.loyaltyStarGuidaseCurrentTierTextView;
      TextView loyaltyStarGuidaseCurrentTierTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStarGuidaseCurrentTierTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyStarGuideBalanceTextView;
      TextView loyaltyStarGuideBalanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStarGuideBalanceTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyStarGuideRecyclerView;
      RecyclerView loyaltyStarGuideRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStarGuideRecyclerView == null) {
        break missingId;
      }

      id = R.id.loyaltyStarGuideOkButton;
      PrimaryButton loyaltyStarGuideOkButton = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStarGuideOkButton == null) {
        break missingId;
      }

      return new ScreenLoyaltyStarGuideBinding((LinearLayout) rootView, loyaltyStarGuideBackgroundView, loyaltyStarGuidaseCurrentTierTextView, loyaltyStarGuideBalanceTextView, loyaltyStarGuideRecyclerView, loyaltyStarGuideOkButton);
    }
    // getResourceName turns the int id into its full resource name in package:type/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
