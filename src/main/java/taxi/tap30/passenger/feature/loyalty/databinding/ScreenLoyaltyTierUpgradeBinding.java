/*
 * Wraps the tier upgrade screen's seven required children. inflate builds the tree from the layout
 * and hands the root to bind. bind searches the children in declaration order, breaks out at the
 * first one that is absent, and throws a NullPointerException with that view's resource name.
 * Every field is filled only after all seven lookups succeed, so callers may use any field without
 * null checks once either factory returns.
 */
package taxi.tap30.passenger.feature.loyalty.databinding;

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
import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.passenger.feature.loyalty.ui.widget.LoyaltyTiersStateView;
import taxi.tapsi.passengers.R;

/**
 * Holds typed references to the views of layout screen_loyalty_tier_upgrade.
 */
public final class ScreenLoyaltyTierUpgradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView loyaltyTierUpgradeBackgroundImageView;

  @NonNull
  public final ImageView loyaltyTierUpgradeHeaderImageView;

  /**
   * The field and the id keep the capitalised name LoyaltyTierStateView, so
   * R.id.LoyaltyTierStateView in bind must match the layout's id exactly, case included.
   */
  @NonNull
  public final LoyaltyTiersStateView LoyaltyTierStateView;

  @NonNull
  public final TextView loyaltyTierUpgradeTitleTextView;

  @NonNull
  public final TextView loyaltyTierUpgradeDescriptionTextView;

  @NonNull
  public final TextView loyaltyTierUpgradeWelcomeTextView;

  @NonNull
  public final PrimaryButton loyaltyTierUpgradeNextButton;

  private ScreenLoyaltyTierUpgradeBinding(@NonNull LinearLayout rootView, @NonNull ImageView loyaltyTierUpgradeBackgroundImageView, @NonNull ImageView loyaltyTierUpgradeHeaderImageView, @NonNull LoyaltyTiersStateView LoyaltyTierStateView, @NonNull TextView loyaltyTierUpgradeTitleTextView, @NonNull TextView loyaltyTierUpgradeDescriptionTextView, @NonNull TextView loyaltyTierUpgradeWelcomeTextView, @NonNull PrimaryButton loyaltyTierUpgradeNextButton) {
    this.rootView = rootView;
    this.loyaltyTierUpgradeBackgroundImageView = loyaltyTierUpgradeBackgroundImageView;
    this.loyaltyTierUpgradeHeaderImageView = loyaltyTierUpgradeHeaderImageView;
    this.LoyaltyTierStateView = LoyaltyTierStateView;
    this.loyaltyTierUpgradeTitleTextView = loyaltyTierUpgradeTitleTextView;
    this.loyaltyTierUpgradeDescriptionTextView = loyaltyTierUpgradeDescriptionTextView;
    this.loyaltyTierUpgradeWelcomeTextView = loyaltyTierUpgradeWelcomeTextView;
    this.loyaltyTierUpgradeNextButton = loyaltyTierUpgradeNextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenLoyaltyTierUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent gives the root no container layout params and leaves it detached;
    // the caller must add it to a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenLoyaltyTierUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the inflater never attaches the root. Attachment happens by
    // addView only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.screen_loyalty_tier_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenLoyaltyTierUpgradeBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labelled block by break skips the constructor and reaches the throw. id then
    // holds the last id assigned, which is the view that was not found.
    missingId: {
      id = R.id.loyaltyTierUpgradeBackgroundImageView;
      ImageView loyaltyTierUpgradeBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTierUpgradeBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.loyaltyTierUpgradeHeaderImageView;
      ImageView loyaltyTierUpgradeHeaderImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTierUpgradeHeaderImageView == null) {
        break missingId;
      }

      // The generic result is cast to LoyaltyTiersStateView on assignment. A view of another type
      // under this id therefore throws ClassCastException rather than the missing-view error.
      id = R.id.LoyaltyTierStateView;
      LoyaltyTiersStateView LoyaltyTierStateView = ViewBindings.findChildViewById(rootView, id);
      if (LoyaltyTierStateView == null) {
        break missingId;
      }

      id = R.id.loyaltyTierUpgradeTitleTextView;
      TextView loyaltyTierUpgradeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTierUpgradeTitleTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyTierUpgradeDescriptionTextView;
      TextView loyaltyTierUpgradeDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTierUpgradeDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyTierUpgradeWelcomeTextView;
      TextView loyaltyTierUpgradeWelcomeTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTierUpgradeWelcomeTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyTierUpgradeNextButton;
      PrimaryButton loyaltyTierUpgradeNextButton = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTierUpgradeNextButton == null) {
        break missingId;
      }

      return new ScreenLoyaltyTierUpgradeBinding((LinearLayout) rootView, loyaltyTierUpgradeBackgroundImageView, loyaltyTierUpgradeHeaderImageView, LoyaltyTierStateView, loyaltyTierUpgradeTitleTextView, loyaltyTierUpgradeDescriptionTextView, loyaltyTierUpgradeWelcomeTextView, loyaltyTierUpgradeNextButton);
    }
    // For example, if the welcome text view is removed from the layout, the first five lookups
    // pass and id is R.id.loyaltyTierUpgradeWelcomeTextView. The message then ends with that
    // entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
