/*
 * Holds typed references to the views of the pick-up suggestion screen so callers can reach them
 * without their own lookups. Both inflate overloads create LayoutIds.screen_pick_up_suggestion and
 * pass its root to bind. bind finds each required child by ID, wraps the two included sections in
 * their own binding classes, and passes everything to the constructor. A binding returned by bind
 * has every field filled; otherwise bind throws.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import app.resources7.LayoutIds;
import app.resources7.ViewIds;
import uibinding.PriceSeparatorBinding;

public final class PickupSuggestionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton acceptPickupSuggestionButton;

  @NonNull
  public final ConstraintLayout pickupSuggestionBottomView;

  @NonNull
  public final TextView pickupSuggestionDescription;

  @NonNull
  public final TextView pickupSuggestionEtaTitleText;

  /**
   * Holds the binding of an included section rather than a raw view; bind builds it with
   * PickupSuggestionGuideBinding.bind from the view found under ViewIds.pickupSuggestionGuide.
   */
  @NonNull
  public final PickupSuggestionGuideBinding pickupSuggestionGuide;

  @NonNull
  public final TextView pickupSuggestionNewEtaValue;

  @NonNull
  public final TextView pickupSuggestionNewPriceValue;

  @NonNull
  public final ImageView pickupSuggestionOldPriceIcon;

  @NonNull
  public final TextView pickupSuggestionOldPriceValue;

  @NonNull
  public final TextView pickupSuggestionPriceTitle;

  @NonNull
  public final TextView pickupSuggestionTitleText;

  @NonNull
  public final View pickupSuggestionTopShadow;

  /**
   * Like pickupSuggestionGuide, this holds the included section's own binding, not the found view.
   */
  @NonNull
  public final PriceSeparatorBinding priceSeparator;

  @NonNull
  public final MaterialButton rejectPickupSuggestionButton;

  /**
   * Only stores the given references, with no lookup or checking, so the fields hold whatever a
   * direct caller passes.
   */
  public PickupSuggestionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton acceptPickupSuggestionButton,
      @NonNull ConstraintLayout pickupSuggestionBottomView,
      @NonNull TextView pickupSuggestionDescription,
      @NonNull TextView pickupSuggestionEtaTitleText,
      @NonNull PickupSuggestionGuideBinding pickupSuggestionGuide,
      @NonNull TextView pickupSuggestionNewEtaValue,
      @NonNull TextView pickupSuggestionNewPriceValue,
      @NonNull ImageView pickupSuggestionOldPriceIcon,
      @NonNull TextView pickupSuggestionOldPriceValue,
      @NonNull TextView pickupSuggestionPriceTitle,
      @NonNull TextView pickupSuggestionTitleText, @NonNull View pickupSuggestionTopShadow,
      @NonNull PriceSeparatorBinding priceSeparator,
      @NonNull MaterialButton rejectPickupSuggestionButton) {
    this.rootView = rootView;
    this.acceptPickupSuggestionButton = acceptPickupSuggestionButton;
    this.pickupSuggestionBottomView = pickupSuggestionBottomView;
    this.pickupSuggestionDescription = pickupSuggestionDescription;
    this.pickupSuggestionEtaTitleText = pickupSuggestionEtaTitleText;
    this.pickupSuggestionGuide = pickupSuggestionGuide;
    this.pickupSuggestionNewEtaValue = pickupSuggestionNewEtaValue;
    this.pickupSuggestionNewPriceValue = pickupSuggestionNewPriceValue;
    this.pickupSuggestionOldPriceIcon = pickupSuggestionOldPriceIcon;
    this.pickupSuggestionOldPriceValue = pickupSuggestionOldPriceValue;
    this.pickupSuggestionPriceTitle = pickupSuggestionPriceTitle;
    this.pickupSuggestionTitleText = pickupSuggestionTitleText;
    this.pickupSuggestionTopShadow = pickupSuggestionTopShadow;
    this.priceSeparator = priceSeparator;
    this.rejectPickupSuggestionButton = rejectPickupSuggestionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickupSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent still supplies layout parameters, but inflate
    // then returns the layout's own root rather than the parent, and bind needs that root.
    View root = inflater.inflate(LayoutIds.screen_pick_up_suggestion, parent, false);
    if (attachToParent) {
      // Attaching happens only when the flag is true, and then parent must be non-null, or addView
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupSuggestionBinding bind(@NonNull View rootView) {
    // Each lookup writes its ID here before searching. When a break leaves the labeled block, id
    // still names the first view that was not found.
    int id;
    missingId: {
      id = ViewIds.acceptPickupSuggestionButton;
      // findChildViewById searches below the root and returns null when no view has that ID. A
      // view of another class under that ID fails with a ClassCastException instead.
      MaterialButton acceptPickupSuggestionButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptPickupSuggestionButton == null) {
        break missingId;
      }

      id = ViewIds.pickupSuggestionBottomView;
      ConstraintLayout pickupSuggestionBottomView = ViewBindings.findChildViewById(rootView, id);
      if (pickupSuggestionBottomView == null) {
        break missingId;
      }

      id = ViewIds.pickupSuggestionDescription;
      TextView pickupSuggestionDescription = ViewBindings.findChildViewById(rootView, id);
      if (pickupSuggestionDescription == null) {
        break missingId;
      }

      id = ViewIds.pickupSuggestionEtaTitleText;
      TextView pickupSuggestionEtaTitleText = ViewBindings.findChildViewById(rootView, id);
      if (pickupSuggestionEtaTitleText == null) {
        break missingId;
      }

      id = ViewIds.pickupSuggestionGuide;
      View pickupSuggestionGuide = ViewBindings.findChildViewById(rootView, id);
      if (pickupSuggestionGuide == null) {
        break missingId;
      }
      // The included view is passed to its binding class's bind, and the resulting binding is what
      // the constructor receives.
      PickupSuggestionGuideBinding binding_pickupSuggestionGuide = PickupSuggestionGuideBinding.bind(pickupSuggestionGuide);

      id = ViewIds.pickupSuggestionNewEtaValue;
      TextView pickupSuggestionNewEtaValue = ViewBindings.findChildViewById(rootView, id);
      if (pickupSuggestionNewEtaValue == null) {
        break missingId;
      }

      id = ViewIds.pickupSuggestionNewPriceValue;
      TextView pickupSuggestionNewPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (pickupSuggestionNewPriceValue == null) {
        break missingId;
      }

      id = ViewIds.pickupSuggestionOldPriceIcon;
      ImageView pickupSuggestionOldPriceIcon = ViewBindings.findChildViewById(rootView, id);
      if (pickupSuggestionOldPriceIcon == null) {
        break missingId;
      }

      id = ViewIds.pickupSuggestionOldPriceValue;
      TextView pickupSuggestionOldPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (pickupSuggestionOldPriceValue == null) {
        break missingId;
      }

      id = ViewIds.pickupSuggestionPriceTitle;
      TextView pickupSuggestionPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickupSuggestionPriceTitle == null) {
        break missingId;
      }

      id = ViewIds.pickupSuggestionTitleText;
      TextView pickupSuggestionTitleText = ViewBindings.findChildViewById(rootView, id);
      if (pickupSuggestionTitleText == null) {
        break missingId;
      }

      id = ViewIds.pickupSuggestionTopShadow;
      View pickupSuggestionTopShadow = ViewBindings.findChildViewById(rootView, id);
      if (pickupSuggestionTopShadow == null) {
        break missingId;
      }

      id = ViewIds.priceSeparator;
      View priceSeparator = ViewBindings.findChildViewById(rootView, id);
      if (priceSeparator == null) {
        break missingId;
      }
      PriceSeparatorBinding binding_priceSeparator = PriceSeparatorBinding.bind(priceSeparator);

      id = ViewIds.rejectPickupSuggestionButton;
      MaterialButton rejectPickupSuggestionButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectPickupSuggestionButton == null) {
        break missingId;
      }

      // Reached only when all 14 lookups succeed. The cast still throws a ClassCastException if
      // the given root is not a LinearLayout.
      return new PickupSuggestionBinding((LinearLayout) rootView, acceptPickupSuggestionButton,
          pickupSuggestionBottomView, pickupSuggestionDescription, pickupSuggestionEtaTitleText,
          binding_pickupSuggestionGuide, pickupSuggestionNewEtaValue, pickupSuggestionNewPriceValue,
          pickupSuggestionOldPriceIcon, pickupSuggestionOldPriceValue, pickupSuggestionPriceTitle,
          pickupSuggestionTitleText, pickupSuggestionTopShadow, binding_priceSeparator,
          rejectPickupSuggestionButton);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the view. For example, a missing reject button reports the name behind
    // ViewIds.rejectPickupSuggestionButton.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here at bind time as a NullPointerException, instead of as a later
    // null dereference of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
