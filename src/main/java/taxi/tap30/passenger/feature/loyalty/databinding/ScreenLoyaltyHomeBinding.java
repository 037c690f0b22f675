/*
 * Binds the loyalty home screen, exposing thirty-one child views of its LinearLayout root as typed
 * fields. These cover containers, toolbar images, a ProgressBar and failure TextView, tier and
 * score views, four LoyaltyHomeTierStateView instances, an expandable section, a banner, a
 * featured RecyclerView, store and purchase controls and a TooltipView. Callers inflate it with or
 * without a parent, and every path runs through bind. bind looks the ids up in field order and
 * throws a NullPointerException naming the first one missing, so a binding is returned only when
 * all thirty-one are present. The object keeps no other state.
 */
package taxi.tap30.passenger.feature.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import taxi.tap30.core.ui.tooltip.TooltipView;
import taxi.tap30.passenger.feature.loyalty.ui.widget.LoyaltyHomeTierStateView;
import taxi.tapsi.passengers.R;

/**
 * Holds typed references to the views of layout screen_loyalty_home.
 */
public final class ScreenLoyaltyHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to LinearLayout, so another root type
   * fails with ClassCastException after all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child LinearLayout distinct from rootView, since findChildViewById does not match the root
   * itself.
   */
  @NonNull
  public final LinearLayout loyaltyHomeContainer;

  @NonNull
  public final ImageView loyaltyHomeBackImageView;

  @NonNull
  public final ImageView loyaltyHomeToolbarImageView;

  /**
   * The ProgressBar and failure text are separate views beside loyaltyHomeContentContainer; this
   * class sets no visibility, so the screen code decides which of them shows.
   */
  @NonNull
  public final ProgressBar loyaltyHomeLoading;

  @NonNull
  public final TextView loyaltyHomeFailureMessage;

  @NonNull
  public final LinearLayout loyaltyHomeContentContainer;

  @NonNull
  public final ImageView loyaltyHomeHeaderImageView;

  @NonNull
  public final TextView loyaltyHomeHeaderTextView;

  @NonNull
  public final LinearLayout loyaltyHomeGuideContainer;

  @NonNull
  public final LinearLayout loyaltyCurrentStateLayout;

  @NonNull
  public final TextView loyaltyHomeTierNameTextView;

  /**
   * Looked up separately from loyaltyHomeScoreTextView, so the container and its text can be
   * reached on their own.
   */
  @NonNull
  public final LinearLayout loyaltyHomeMyScoreContainer;

  @NonNull
  public final TextView loyaltyHomeScoreTextView;

  @NonNull
  public final LinearLayout loyaltyLevelView;

  /**
   * Named exactly as its id R.id.LoyaltyEarthTierStateView, capital letter included, as every
   * field here matches its id. The four tier fields share the type LoyaltyHomeTierStateView and
   * are each checked separately, so the layout must contain all four for bind to succeed.
   */
  @NonNull
  public final LoyaltyHomeTierStateView LoyaltyEarthTierStateView;

  @NonNull
  public final LoyaltyHomeTierStateView loyaltyMoonTierStateView;

  @NonNull
  public final LoyaltyHomeTierStateView loyaltySunTierStateView;

  @NonNull
  public final LoyaltyHomeTierStateView loyaltyGalaxyTierStateView;

  /**
   * A LinearLayout rather than a Button subclass; any click handling is a listener the screen sets
   * on this layout.
   */
  @NonNull
  public final LinearLayout loyaltyHomeExpandButton;

  @NonNull
  public final TextView loyaltyHomeExpandTextView;

  @NonNull
  public final ImageView loyaltyHomeExpandImageView;

  /**
   * Bound as plain TextViews; nothing here toggles them, so any expand or collapse is done by the
   * code holding this binding.
   */
  @NonNull
  public final TextView loyaltyHomeExpandableTitleTextView;

  @NonNull
  public final TextView loyaltyHomeExpandableDescriptionTextView;

  /**
   * Banner container and image are two separate required ids; bind fails if either is missing from
   * the layout.
   */
  @NonNull
  public final FrameLayout loyaltyBannerContainer;

  @NonNull
  public final ImageView loyaltyBannerImageView;

  @NonNull
  public final TextView loyaltyHomeFeaturedTextView;

  /**
   * The RecyclerView gets no adapter or layout manager here; the screen must set them before items
   * appear.
   */
  @NonNull
  public final RecyclerView loyaltyHomeFeaturedRecyclerView;

  /**
   * The only Material component type here; its id must resolve to a MaterialButton or a subclass
   * for bind's assignment to succeed.
   */
  @NonNull
  public final MaterialButton loyaltyHomeStoreButton;

  /**
   * Another LinearLayout used as a control, paired with the loyaltyHomePurchaseTitle text found
   * after it.
   */
  @NonNull
  public final LinearLayout loyaltyHomePurchaseButton;

  @NonNull
  public final TextView loyaltyHomePurchaseTitle;

  /**
   * Last in the lookup order, so if several ids are missing the error names an earlier one, not
   * this.
   */
  @NonNull
  public final TooltipView loyaltyTooltipView;

  /**
   * Private; only bind calls it, passing views already checked non-null, so the argument order
   * here must match both the field list and the call in bind.
   */
  private ScreenLoyaltyHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout loyaltyHomeContainer, @NonNull ImageView loyaltyHomeBackImageView, @NonNull ImageView loyaltyHomeToolbarImageView, @NonNull ProgressBar loyaltyHomeLoading, @NonNull TextView loyaltyHomeFailureMessage, @NonNull LinearLayout loyaltyHomeContentContainer, @NonNull ImageView loyaltyHomeHeaderImageView, @NonNull TextView loyaltyHomeHeaderTextView, @NonNull LinearLayout loyaltyHomeGuideContainer, @NonNull LinearLayout loyaltyCurrentStateLayout, @NonNull TextView loyaltyHomeTierNameTextView, @NonNull LinearLayout loyaltyHomeMyScoreContainer, @NonNull TextView loyaltyHomeScoreTextView, @NonNull LinearLayout loyaltyLevelView, @NonNull LoyaltyHomeTierStateView LoyaltyEarthTierStateView, @NonNull LoyaltyHomeTierStateView loyaltyMoonTierStateView, @NonNull LoyaltyHomeTierStateView loyaltySunTierStateView, @NonNull LoyaltyHomeTierStateView loyaltyGalaxyTierStateView, @NonNull LinearLayout loyaltyHomeExpandButton, @NonNull TextView loyaltyHomeExpandTextView, @NonNull ImageView loyaltyHomeExpandImageView, @NonNull TextView loyaltyHomeExpandableTitleTextView, @NonNull TextView loyaltyHomeExpandableDescriptionTextView, @NonNull FrameLayout loyaltyBannerContainer, @NonNull ImageView loyaltyBannerImageView, @NonNull TextView loyaltyHomeFeaturedTextView, @NonNull RecyclerView loyaltyHomeFeaturedRecyclerView, @NonNull MaterialButton loyaltyHomeStoreButton, @NonNull LinearLayout loyaltyHomePurchaseButton, @NonNull TextView loyaltyHomePurchaseTitle, @NonNull TooltipView loyaltyTooltipView) {
    this.rootView = rootView;
    this.loyaltyHomeContainer = loyaltyHomeContainer;
    this.loyaltyHomeBackImageView = loyaltyHomeBackImageView;
    this.loyaltyHomeToolbarImageView = loyaltyHomeToolbarImageView;
    this.loyaltyHomeLoading = loyaltyHomeLoading;
    this.loyaltyHomeFailureMessage = loyaltyHomeFailureMessage;
    this.loyaltyHomeContentContainer = loyaltyHomeContentContainer;
    this.loyaltyHomeHeaderImageView = loyaltyHomeHeaderImageView;
    this.loyaltyHomeHeaderTextView = loyaltyHomeHeaderTextView;
    this.loyaltyHomeGuideContainer = loyaltyHomeGuideContainer;
    this.loyaltyCurrentStateLayout = loyaltyCurrentStateLayout;
    this.loyaltyHomeTierNameTextView = loyaltyHomeTierNameTextView;
    this.loyaltyHomeMyScoreContainer = loyaltyHomeMyScoreContainer;
    this.loyaltyHomeScoreTextView = loyaltyHomeScoreTextView;
    this.loyaltyLevelView = loyaltyLevelView;
    this.LoyaltyEarthTierStateView = LoyaltyEarthTierStateView;
    this.loyaltyMoonTierStateView = loyaltyMoonTierStateView;
    this.loyaltySunTierStateView = loyaltySunTierStateView;
    this.loyaltyGalaxyTierStateView = loyaltyGalaxyTierStateView;
    this.loyaltyHomeExpandButton = loyaltyHomeExpandButton;
    this.loyaltyHomeExpandTextView = loyaltyHomeExpandTextView;
    this.loyaltyHomeExpandImageView = loyaltyHomeExpandImageView;
    this.loyaltyHomeExpandableTitleTextView = loyaltyHomeExpandableTitleTextView;
    this.loyaltyHomeExpandableDescriptionTextView = loyaltyHomeExpandableDescriptionTextView;
    this.loyaltyBannerContainer = loyaltyBannerContainer;
    this.loyaltyBannerImageView = loyaltyBannerImageView;
    this.loyaltyHomeFeaturedTextView = loyaltyHomeFeaturedTextView;
    this.loyaltyHomeFeaturedRecyclerView = loyaltyHomeFeaturedRecyclerView;
    this.loyaltyHomeStoreButton = loyaltyHomeStoreButton;
    this.loyaltyHomePurchaseButton = loyaltyHomePurchaseButton;
    this.loyaltyHomePurchaseTitle = loyaltyHomePurchaseTitle;
    this.loyaltyTooltipView = loyaltyTooltipView;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout so callers avoid a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root receives no container layout params and is not
   * attached, so the caller attaches getRoot itself.
   */
  @NonNull
  public static ScreenLoyaltyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenLoyaltyHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the returned view is this layout's root, which bind needs;
    // with attachToRoot true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.screen_loyalty_home, parent, false);
    // Attaching is done here only on request, and parent must then be non-null or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree already holding this layout, such as one inflated elsewhere; it performs
   * thirty-one lookups and one cast and creates no views.
   */
  @NonNull
  public static ScreenLoyaltyHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so breaking out of the labeled block leaves id set to the
    // view that failed; if loyaltyHomeLoading is absent, id is R.id.loyaltyHomeLoading and the
    // later lookups never run.
    missingId: {
      // Matched among the descendants of rootView only, so an id placed on the root itself would
      // not be found.
      id = R.id.loyaltyHomeContainer;
      LinearLayout loyaltyHomeContainer = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeContainer == null) {
        break missingId;
      }

      id = R.id.loyaltyHomeBackImageView;
      ImageView loyaltyHomeBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeBackImageView == null) {
        break missingId;
      }

      id = R.id.loyaltyHomeToolbarImageView;
      ImageView loyaltyHomeToolbarImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeToolbarImageView == null) {
        break missingId;
      }

      id = R.id.loyaltyHomeLoading;
      ProgressBar loyaltyHomeLoading = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeLoading == null) {
        break missingId;
      }

      id = R.id.loyaltyHomeFailureMessage;
      TextView loyaltyHomeFailureMessage = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeFailureMessage == null) {
        break missingId;
      }

      id = R.id.loyaltyHomeContentContainer;
      LinearLayout loyaltyHomeContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeContentContainer == null) {
        break missingId;
      }

      id = R.id.loyaltyHomeHeaderImageView;
      ImageView loyaltyHomeHeaderImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeHeaderImageView == null) {
        break missingId;
      }

      id = R.id.loyaltyHomeHeaderTextView;
      TextView loyaltyHomeHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeHeaderTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyHomeGuideContainer;
      LinearLayout loyaltyHomeGuideContainer = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeGuideContainer == null) {
        break missingId;
      }

      id = R.id.loyaltyCurrentStateLayout;
      LinearLayout loyaltyCurrentStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCurrentStateLayout == null) {
        break missingId;
      }

      id = R.id.loyaltyHomeTierNameTextView;
      TextView loyaltyHomeTierNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeTierNameTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyHomeMyScoreContainer;
      LinearLayout loyaltyHomeMyScoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeMyScoreContainer == null) {
        break missingId;
      }

      id = R.id.loyaltyHomeScoreTextView;
      TextView loyaltyHomeScoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeScoreTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyLevelView;
      LinearLayout loyaltyLevelView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyLevelView == null) {
        break missingId;
      }

      // The four tier views are looked up in the order Earth, Moon, Sun, Galaxy, which decides
      // which missing tier id gets reported first.
      id = R.id.LoyaltyEarthTierStateView;
      LoyaltyHomeTierStateView LoyaltyEarthTierStateView = ViewBindings.findChildViewById(rootView, id);
      if (LoyaltyEarthTierStateView == null) {
        break missingId;
      }

      id = R.id.loyaltyMoonTierStateView;
      LoyaltyHomeTierStateView loyaltyMoonTierStateView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyMoonTierStateView == null) {
        break missingId;
      }

      id = R.id.loyaltySunTierStateView;
      LoyaltyHomeTierStateView loyaltySunTierStateView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltySunTierStateView == null) {
        break missingId;
      }

      id = R.id.loyaltyGalaxyTierStateView;
      LoyaltyHomeTierStateView loyaltyGalaxyTierStateView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyGalaxyTierStateView == null) {
        break missingId;
      }

      id = R.id.loyaltyHomeExpandButton;
      LinearLayout loyaltyHomeExpandButton = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeExpandButton == null) {
        break missingId;
      }

      id = R.id.loyaltyHomeExpandTextView;
      TextView loyaltyHomeExpandTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeExpandTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyHomeExpandImageView;
      ImageView loyaltyHomeExpandImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeExpandImageView == null) {
        break missingId;
      }

      id = R.id.loyaltyHomeExpandableTitleTextView;
      TextView loyaltyHomeExpandableTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeExpandableTitleTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyHomeExpandableDescriptionTextView;
      TextView loyaltyHomeExpandableDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeExpandableDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyBannerContainer;
      FrameLayout loyaltyBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyBannerContainer == null) {
        break missingId;
      }

      id = R.id.loyaltyBannerImageView;
      ImageView loyaltyBannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyBannerImageView == null) {
        break missingId;
      }

      id = R.id.loyaltyHomeFeaturedTextView;
      TextView loyaltyHomeFeaturedTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeFeaturedTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyHomeFeaturedRecyclerView;
      RecyclerView loyaltyHomeFeaturedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeFeaturedRecyclerView == null) {
        break missingId;
      }

      // The lookup result is cast to MaterialButton on assignment, so a view of another type under
      // this id throws ClassCastException here rather than returning null.
      id = R.id.loyaltyHomeStoreButton;
      MaterialButton loyaltyHomeStoreButton = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeStoreButton == null) {
        break missingId;
      }

      id = R.id.loyaltyHomePurchaseButton;
      LinearLayout loyaltyHomePurchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomePurchaseButton == null) {
        break missingId;
      }

      id = R.id.loyaltyHomePurchaseTitle;
      TextView loyaltyHomePurchaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomePurchaseTitle == null) {
        break missingId;
      }

      id = R.id.loyaltyTooltipView;
      TooltipView loyaltyTooltipView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTooltipView == null) {
        break missingId;
      }

      // All lookups succeeded; the cast of rootView to LinearLayout is the last step that can
      // fail, with ClassCastException.
      return new ScreenLoyaltyHomeBinding((LinearLayout) rootView, loyaltyHomeContainer, loyaltyHomeBackImageView, loyaltyHomeToolbarImageView, loyaltyHomeLoading, loyaltyHomeFailureMessage, loyaltyHomeContentContainer, loyaltyHomeHeaderImageView, loyaltyHomeHeaderTextView, loyaltyHomeGuideContainer, loyaltyCurrentStateLayout, loyaltyHomeTierNameTextView, loyaltyHomeMyScoreContainer, loyaltyHomeScoreTextView, loyaltyLevelView, LoyaltyEarthTierStateView, loyaltyMoonTierStateView, loyaltySunTierStateView, loyaltyGalaxyTierStateView, loyaltyHomeExpandButton, loyaltyHomeExpandTextView, loyaltyHomeExpandImageView, loyaltyHomeExpandableTitleTextView, loyaltyHomeExpandableDescriptionTextView, loyaltyBannerContainer, loyaltyBannerImageView, loyaltyHomeFeaturedTextView, loyaltyHomeFeaturedRecyclerView, loyaltyHomeStoreButton, loyaltyHomePurchaseButton, loyaltyHomePurchaseTitle, loyaltyTooltipView);
    }
    // Reached only after a break; the numeric id becomes its resource name, such as
    // package:id/loyaltyHomeLoading, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
