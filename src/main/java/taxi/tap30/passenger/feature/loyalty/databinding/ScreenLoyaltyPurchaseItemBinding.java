/*
 * Gives typed access to the views of the screen_loyalty_purchase_item layout: text fields, logo
 * and star images, toolbar, submit button, separator, and two nested bindings. inflate builds the
 * tree and passes its root to bind. bind searches for thirteen ids in a fixed order and stops at
 * the first one it cannot find. Two of the found views are not stored directly; each is handed to
 * the bind method of its own binding class, and that binding is what the screen reads. Instances
 * are built only by bind, and every field is final, so a binding always reflects the one tree it
 * was created from.
 */
package taxi.tap30.passenger.feature.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.BackNavigationBoxBinding;
import taxi.tap30.passenger.feature.loyalty.databinding.LayoutLoyaltyScoreDarkBinding;
import taxi.tapsi.passengers.R;

/** Holds the views of screen_loyalty_purchase_item under the ids the screen reads them by. */
public final class ScreenLoyaltyPurchaseItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to FrameLayout, so the layout's top element must
   * be one, or binding fails with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView loyaltyPurchaseTitleTextView;

  @NonNull
  public final TextView loyaltyPurchaseSummaryTextView;

  @NonNull
  public final TextView loyaltyPurchaseDescriptionTextView;

  /**
   * Holds the binding produced from the view with this id, not the view itself. The view found
   * under loyaltyPurchaseBackImageView becomes the root that BackNavigationBoxBinding.bind reads.
   */
  @NonNull
  public final BackNavigationBoxBinding loyaltyPurchaseBackImageView;

  @NonNull
  public final TextView loyaltyPurchaseCostTextView;

  @NonNull
  public final ImageView loyaltyPurchaseLogoImageView;

  @NonNull
  public final Toolbar loyaltyPurchaseToolbar;

  /**
   * Also a nested binding, created by LayoutLoyaltyScoreDarkBinding.bind from the view with id
   * layoutLoyaltyScoreDark.
   */
  @NonNull
  public final LayoutLoyaltyScoreDarkBinding layoutLoyaltyScoreDark;

  @NonNull
  public final TextView loyaltyPurchaseInsufficientStarTextView;

  /**
   * Typed as a LinearLayout rather than a Button, so click handling and content belong to the
   * container view.
   */
  @NonNull
  public final LinearLayout loyaltyPurchaseSubmitButton;

  /**
   * Only View is needed here, since nothing beyond the base type is read from the separator.
   */
  @NonNull
  public final View loyaltyPurchaseSeparatorView;

  @NonNull
  public final TextView loyaltyPurchaseBuyTextView;

  @NonNull
  public final ImageView loyaltyPurchaseStarImageView;

  private ScreenLoyaltyPurchaseItemBinding(@NonNull FrameLayout rootView, @NonNull TextView loyaltyPurchaseTitleTextView, @NonNull TextView loyaltyPurchaseSummaryTextView, @NonNull TextView loyaltyPurchaseDescriptionTextView, @NonNull BackNavigationBoxBinding loyaltyPurchaseBackImageView, @NonNull TextView loyaltyPurchaseCostTextView, @NonNull ImageView loyaltyPurchaseLogoImageView, @NonNull Toolbar loyaltyPurchaseToolbar, @NonNull LayoutLoyaltyScoreDarkBinding layoutLoyaltyScoreDark, @NonNull TextView loyaltyPurchaseInsufficientStarTextView, @NonNull LinearLayout loyaltyPurchaseSubmitButton, @NonNull View loyaltyPurchaseSeparatorView, @NonNull TextView loyaltyPurchaseBuyTextView, @NonNull ImageView loyaltyPurchaseStarImageView) {
    this.rootView = rootView;
    this.loyaltyPurchaseTitleTextView = loyaltyPurchaseTitleTextView;
    this.loyaltyPurchaseSummaryTextView = loyaltyPurchaseSummaryTextView;
    this.loyaltyPurchaseDescriptionTextView = loyaltyPurchaseDescriptionTextView;
    this.loyaltyPurchaseBackImageView = loyaltyPurchaseBackImageView;
    this.loyaltyPurchaseCostTextView = loyaltyPurchaseCostTextView;
    this.loyaltyPurchaseLogoImageView = loyaltyPurchaseLogoImageView;
    this.loyaltyPurchaseToolbar = loyaltyPurchaseToolbar;
    this.layoutLoyaltyScoreDark = layoutLoyaltyScoreDark;
    this.loyaltyPurchaseInsufficientStarTextView = loyaltyPurchaseInsufficientStarTextView;
    this.loyaltyPurchaseSubmitButton = loyaltyPurchaseSubmitButton;
    this.loyaltyPurchaseSeparatorView = loyaltyPurchaseSeparatorView;
    this.loyaltyPurchaseBuyTextView = loyaltyPurchaseBuyTextView;
    this.loyaltyPurchaseStarImageView = loyaltyPurchaseStarImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenLoyaltyPurchaseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is passed to the inflater but attaching is left to the check below.
    // With attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.screen_loyalty_purchase_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenLoyaltyPurchaseItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom, each one first recording its id. Any break jumps past the
    // constructor call with id set to the failing lookup. If the first three text views exist but
    // the back box is missing, id is R.id.loyaltyPurchaseBackImageView when the exception is
    // built.
    missingId: {
      id = R.id.loyaltyPurchaseTitleTextView;
      TextView loyaltyPurchaseTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchaseTitleTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyPurchaseSummaryTextView;
      TextView loyaltyPurchaseSummaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchaseSummaryTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyPurchaseDescriptionTextView;
      TextView loyaltyPurchaseDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchaseDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyPurchaseBackImageView;
      // Found as a plain View because only its own binding needs the concrete type.
      View loyaltyPurchaseBackImageViewView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchaseBackImageViewView == null) {
        break missingId;
      }
      // The nested bind runs only after the null check above, so it always receives a real view.
      BackNavigationBoxBinding loyaltyPurchaseBackImageView = BackNavigationBoxBinding.bind(loyaltyPurchaseBackImageViewView);

      id = R.id.loyaltyPurchaseCostTextView;
      TextView loyaltyPurchaseCostTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchaseCostTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyPurchaseLogoImageView;
      ImageView loyaltyPurchaseLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchaseLogoImageView == null) {
        break missingId;
      }

      id = R.id.loyaltyPurchaseToolbar;
      Toolbar loyaltyPurchaseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchaseToolbar == null) {
        break missingId;
      }

      id = R.id.layoutLoyaltyScoreDark;
      // Same two-step pattern as the back box: check the view, then build its binding from it.
      View layoutLoyaltyScoreDarkView = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoyaltyScoreDarkView == null) {
        break missingId;
      }
      LayoutLoyaltyScoreDarkBinding layoutLoyaltyScoreDark = LayoutLoyaltyScoreDarkBinding.bind(layoutLoyaltyScoreDarkView);

      id = R.id.loyaltyPurchaseInsufficientStarTextView;
      TextView loyaltyPurchaseInsufficientStarTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchaseInsufficientStarTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyPurchaseSubmitButton;
      LinearLayout loyaltyPurchaseSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchaseSubmitButton == null) {
        break missingId;
      }

      id = R.id.loyaltyPurchaseSeparatorView;
      View loyaltyPurchaseSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchaseSeparatorView == null) {
        break missingId;
      }

      id = R.id.loyaltyPurchaseBuyTextView;
      TextView loyaltyPurchaseBuyTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchaseBuyTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyPurchaseStarImageView;
      ImageView loyaltyPurchaseStarImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchaseStarImageView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The argument order must match the
      // constructor's parameter order, which differs from the field order only in naming, not
      // position.
      return new ScreenLoyaltyPurchaseItemBinding((FrameLayout) rootView, loyaltyPurchaseTitleTextView, loyaltyPurchaseSummaryTextView, loyaltyPurchaseDescriptionTextView, loyaltyPurchaseBackImageView, loyaltyPurchaseCostTextView, loyaltyPurchaseLogoImageView, loyaltyPurchaseToolbar, layoutLoyaltyScoreDark, loyaltyPurchaseInsufficientStarTextView, loyaltyPurchaseSubmitButton, loyaltyPurchaseSeparatorView, loyaltyPurchaseBuyTextView, loyaltyPurchaseStarImageView);
    }
    // Reports the first missing view by resource name. A NullPointerException is used here rather
    // than a checked exception, so callers need no try block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
