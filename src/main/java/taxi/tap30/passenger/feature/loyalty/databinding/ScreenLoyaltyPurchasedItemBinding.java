/*
 * Gives typed access to the views of the screen_loyalty_purchased_item layout. These include title
 * and summary text, a nested back-navigation binding, a logo, a toolbar, two code layouts, a code
 * text, instruction texts, a scroll view, purchase and expiration date texts, a container, and a
 * constraint Group. inflate builds the tree and passes its root to bind. bind looks up eighteen
 * ids in a fixed order and builds an instance only if every one is found; otherwise it throws with
 * the first missing id. The private constructor and final fields mean each instance stays tied to
 * the one tree bind was given.
 */
package taxi.tap30.passenger.feature.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.BackNavigationBoxBinding;
import taxi.tapsi.passengers.R;

/** Holds the views of screen_loyalty_purchased_item under the ids the screen reads them by. */
public final class ScreenLoyaltyPurchasedItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to FrameLayout, so any other root type fails with
   * a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView loyaltyPurchasedTitleTextView;

  @NonNull
  public final TextView loyaltyPurchasedSummaryTextView;

  /**
   * Named without the "d" used by the other fields; it is read from
   * R.id.loyaltyPurchaseDescriptionTextView. The purchase-item binding reads the same id, which
   * causes no clash because each binding searches only inside its own root.
   */
  @NonNull
  public final TextView loyaltyPurchaseDescriptionTextView;

  /**
   * Holds a BackNavigationBoxBinding created from the view with this id, not the view itself.
   */
  @NonNull
  public final BackNavigationBoxBinding loyaltyPurchasedBackImageView;

  @NonNull
  public final ImageView loyaltyPurchasedLogoImageView;

  @NonNull
  public final Toolbar loyaltyPurchasedToolbar;

  /**
   * The internal and external code layouts are two separate LinearLayouts, and both must be
   * present in the layout for bind to succeed. Either one can still be hidden or shown by the
   * caller.
   */
  @NonNull
  public final LinearLayout loyaltyPurchasedInternalCodeLayout;

  @NonNull
  public final LinearLayout loyaltyPurchasedExternalCodeLayout;

  @NonNull
  public final TextView loyaltyPurchasedCodeTextView;

  @NonNull
  public final TextView loyaltyPurchasedInstructionTextView;

  @NonNull
  public final TextView loyaltyPurchasedInstructionLinkTextView;

  @NonNull
  public final TextView loyaltyPurchasedInstructionTitleTextView;

  /**
   * Stored as a ScrollView so callers can scroll it directly, for example back to the top.
   */
  @NonNull
  public final ScrollView loyaltyPurchasedScrollView;

  @NonNull
  public final TextView loyaltyPurchasedExpirationDateTextView;

  /**
   * Typed as ConstraintLayout. It is the only ConstraintLayout in this binding, and the expiration
   * Group below is a ConstraintLayout helper.
   */
  @NonNull
  public final ConstraintLayout loyaltyPurchasedContainer;

  @NonNull
  public final TextView loyaltyPurchasedPurchaseDateTitleTextView;

  @NonNull
  public final TextView loyaltyPurchasedPurchaseDateTextView;

  /**
   * A ConstraintLayout Group: its visibility is applied to every view it references. This lets the
   * expiration area be shown or hidden with one call instead of one call per view.
   */
  @NonNull
  public final Group loyaltyPurchasedExpirationAreaGroup;

  private ScreenLoyaltyPurchasedItemBinding(@NonNull FrameLayout rootView, @NonNull TextView loyaltyPurchasedTitleTextView, @NonNull TextView loyaltyPurchasedSummaryTextView, @NonNull TextView loyaltyPurchaseDescriptionTextView, @NonNull BackNavigationBoxBinding loyaltyPurchasedBackImageView, @NonNull ImageView loyaltyPurchasedLogoImageView, @NonNull Toolbar loyaltyPurchasedToolbar, @NonNull LinearLayout loyaltyPurchasedInternalCodeLayout, @NonNull LinearLayout loyaltyPurchasedExternalCodeLayout, @NonNull TextView loyaltyPurchasedCodeTextView, @NonNull TextView loyaltyPurchasedInstructionTextView, @NonNull TextView loyaltyPurchasedInstructionLinkTextView, @NonNull TextView loyaltyPurchasedInstructionTitleTextView, @NonNull ScrollView loyaltyPurchasedScrollView, @NonNull TextView loyaltyPurchasedExpirationDateTextView, @NonNull ConstraintLayout loyaltyPurchasedContainer, @NonNull TextView loyaltyPurchasedPurchaseDateTitleTextView, @NonNull TextView loyaltyPurchasedPurchaseDateTextView, @NonNull Group loyaltyPurchasedExpirationAreaGroup) {
    this.rootView = rootView;
    this.loyaltyPurchasedTitleTextView = loyaltyPurchasedTitleTextView;
    this.loyaltyPurchasedSummaryTextView = loyaltyPurchasedSummaryTextView;
    this.loyaltyPurchaseDescriptionTextView = loyaltyPurchaseDescriptionTextView;
    this.loyaltyPurchasedBackImageView = loyaltyPurchasedBackImageView;
    this.loyaltyPurchasedLogoImageView = loyaltyPurchasedLogoImageView;
    this.loyaltyPurchasedToolbar = loyaltyPurchasedToolbar;
    this.loyaltyPurchasedInternalCodeLayout = loyaltyPurchasedInternalCodeLayout;
    this.loyaltyPurchasedExternalCodeLayout = loyaltyPurchasedExternalCodeLayout;
    this.loyaltyPurchasedCodeTextView = loyaltyPurchasedCodeTextView;
    this.loyaltyPurchasedInstructionTextView = loyaltyPurchasedInstructionTextView;
    this.loyaltyPurchasedInstructionLinkTextView = loyaltyPurchasedInstructionLinkTextView;
    this.loyaltyPurchasedInstructionTitleTextView = loyaltyPurchasedInstructionTitleTextView;
    this.loyaltyPurchasedScrollView = loyaltyPurchasedScrollView;
    this.loyaltyPurchasedExpirationDateTextView = loyaltyPurchasedExpirationDateTextView;
    this.loyaltyPurchasedContainer = loyaltyPurchasedContainer;
    this.loyaltyPurchasedPurchaseDateTitleTextView = loyaltyPurchasedPurchaseDateTitleTextView;
    this.loyaltyPurchasedPurchaseDateTextView = loyaltyPurchasedPurchaseDateTextView;
    this.loyaltyPurchasedExpirationAreaGroup = loyaltyPurchasedExpirationAreaGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenLoyaltyPurchasedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching. When attachToParent is true the root is added afterwards,
    // and a null parent then fails in addView.
    View root = inflater.inflate(R.layout.screen_loyalty_purchased_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenLoyaltyPurchasedItemBinding bind(@NonNull View rootView) {
    int id;
    // Each of the eighteen lookups stores its id first, then searches among the root's
    // descendants. A break leaves that id in place. If everything through the instruction title is
    // found but loyaltyPurchasedScrollView is missing, the message names
    // loyaltyPurchasedScrollView, and the seven lookups after it never run.
    missingId: {
      id = R.id.loyaltyPurchasedTitleTextView;
      TextView loyaltyPurchasedTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchasedTitleTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyPurchasedSummaryTextView;
      TextView loyaltyPurchasedSummaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchasedSummaryTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyPurchaseDescriptionTextView;
      TextView loyaltyPurchaseDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchaseDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyPurchasedBackImageView;
      // Found as a plain View because only the nested binding needs it, and only after the null
      // check.
      View loyaltyPurchasedBackImageViewView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchasedBackImageViewView == null) {
        break missingId;
      }
      // Wraps the found view. The resulting binding, not the view, goes into the
      // loyaltyPurchasedBackImageView field.
      BackNavigationBoxBinding loyaltyPurchasedBackImageView = BackNavigationBoxBinding.bind(loyaltyPurchasedBackImageViewView);

      id = R.id.loyaltyPurchasedLogoImageView;
      ImageView loyaltyPurchasedLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchasedLogoImageView == null) {
        break missingId;
      }

      id = R.id.loyaltyPurchasedToolbar;
      Toolbar loyaltyPurchasedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchasedToolbar == null) {
        break missingId;
      }

      id = R.id.loyaltyPurchasedInternalCodeLayout;
      LinearLayout loyaltyPurchasedInternalCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchasedInternalCodeLayout == null) {
        break missingId;
      }

      id = R.id.loyaltyPurchasedExternalCodeLayout;
      LinearLayout loyaltyPurchasedExternalCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchasedExternalCodeLayout == null) {
        break missingId;
      }

      id = R.id.loyaltyPurchasedCodeTextView;
      TextView loyaltyPurchasedCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchasedCodeTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyPurchasedInstructionTextView;
      TextView loyaltyPurchasedInstructionTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchasedInstructionTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyPurchasedInstructionLinkTextView;
      TextView loyaltyPurchasedInstructionLinkTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchasedInstructionLinkTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyPurchasedInstructionTitleTextView;
      TextView loyaltyPurchasedInstructionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchasedInstructionTitleTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyPurchasedScrollView;
      ScrollView loyaltyPurchasedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchasedScrollView == null) {
        break missingId;
      }

      id = R.id.loyaltyPurchasedExpirationDateTextView;
      TextView loyaltyPurchasedExpirationDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchasedExpirationDateTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyPurchasedContainer;
      ConstraintLayout loyaltyPurchasedContainer = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchasedContainer == null) {
        break missingId;
      }

      id = R.id.loyaltyPurchasedPurchaseDateTitleTextView;
      TextView loyaltyPurchasedPurchaseDateTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchasedPurchaseDateTitleTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyPurchasedPurchaseDateTextView;
      TextView loyaltyPurchasedPurchaseDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchasedPurchaseDateTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyPurchasedExpirationAreaGroup;
      // Group is a View subclass in ConstraintLayout, so it is found by id like any other view.
      Group loyaltyPurchasedExpirationAreaGroup = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchasedExpirationAreaGroup == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The arguments follow the constructor's
      // parameter order exactly, so adding a view means updating the fields, constructor and this
      // call together.
      return new ScreenLoyaltyPurchasedItemBinding((FrameLayout) rootView, loyaltyPurchasedTitleTextView, loyaltyPurchasedSummaryTextView, loyaltyPurchaseDescriptionTextView, loyaltyPurchasedBackImageView, loyaltyPurchasedLogoImageView, loyaltyPurchasedToolbar, loyaltyPurchasedInternalCodeLayout, loyaltyPurchasedExternalCodeLayout, loyaltyPurchasedCodeTextView, loyaltyPurchasedInstructionTextView, loyaltyPurchasedInstructionLinkTextView, loyaltyPurchasedInstructionTitleTextView, loyaltyPurchasedScrollView, loyaltyPurchasedExpirationDateTextView, loyaltyPurchasedContainer, loyaltyPurchasedPurchaseDateTitleTextView, loyaltyPurchasedPurchaseDateTextView, loyaltyPurchasedExpirationAreaGroup);
    }
    // Turns the last recorded id into its resource name, giving a message such as the missing
    // view's full name after "Missing required view with ID: ".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
