/*
 * Gives typed access to the views of the item_reward layout, a card holding title, description,
 * expiration and usage texts, state labels, a progress bar, a switch and a divider. Inflation
 * builds the tree and passes its root to bind. bind resolves eleven child ids in a fixed order and
 * uses the root itself as the card. If a lookup comes back empty, binding stops with a
 * NullPointerException naming that id. Otherwise the constructor stores all thirteen views in
 * final fields.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import taxi.tapsi.passengers.R;

/**
 * The root is a MaterialCardView, and getRoot returns it with that type, so callers can use card
 * features without a cast.
 */
public final class RewardItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final LinearLayout layoutRewarditemActive;

  @NonNull
  public final FrameLayout layoutRewarditemIsactive;

  @NonNull
  public final ProgressBar progressbarRewarditemActivation;

  /**
   * Always set to the same object as rootView when built by bind, because bind reuses the root
   * rather than searching for a child.
   */
  @NonNull
  public final MaterialCardView rewardCard;

  @NonNull
  public final SwitchMaterial textviewRewarditemCorporateToggle;

  @NonNull
  public final TextView textviewRewarditemDescription;

  @NonNull
  public final TextView textviewRewarditemExpiration;

  @NonNull
  public final TextView textviewRewarditemNotactive;

  @NonNull
  public final TextView textviewRewarditemNotstarted;

  @NonNull
  public final TextView textviewRewarditemTitle;

  @NonNull
  public final TextView textviewRewarditemUsage;

  @NonNull
  public final View viewRewarditemDivider;

  /**
   * Takes the views in the same order bind passes them. Two adjacent parameters of the same type
   * could be swapped without a compile error, so the order must be kept when editing either side.
   */
  public RewardItemBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout layoutRewarditemActive,
      @NonNull FrameLayout layoutRewarditemIsactive,
      @NonNull ProgressBar progressbarRewarditemActivation,
      @NonNull MaterialCardView rewardCard,
      @NonNull SwitchMaterial textviewRewarditemCorporateToggle,
      @NonNull TextView textviewRewarditemDescription,
      @NonNull TextView textviewRewarditemExpiration,
      @NonNull TextView textviewRewarditemNotactive,
      @NonNull TextView textviewRewarditemNotstarted,
      @NonNull TextView textviewRewarditemTitle,
      @NonNull TextView textviewRewarditemUsage,
      @NonNull View viewRewarditemDivider) {
    this.rootView = rootView;
    this.layoutRewarditemActive = layoutRewarditemActive;
    this.layoutRewarditemIsactive = layoutRewarditemIsactive;
    this.progressbarRewarditemActivation = progressbarRewarditemActivation;
    this.rewardCard = rewardCard;
    this.textviewRewarditemCorporateToggle = textviewRewarditemCorporateToggle;
    this.textviewRewarditemDescription = textviewRewarditemDescription;
    this.textviewRewarditemExpiration = textviewRewarditemExpiration;
    this.textviewRewarditemNotactive = textviewRewarditemNotactive;
    this.textviewRewarditemNotstarted = textviewRewarditemNotstarted;
    this.textviewRewarditemTitle = textviewRewarditemTitle;
    this.textviewRewarditemUsage = textviewRewarditemUsage;
    this.viewRewarditemDivider = viewRewarditemDivider;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached item with no parent layout params, and the caller is left to add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent lets the inflater work out layout params suited to it, while the false flag
    // keeps it from attaching the view.
    View root = inflater.inflate(R.layout.item_reward, parent, false);
    // Attaching is done by hand only on request, and a null parent with a true flag throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The result of bind is returned as is, so a layout missing any listed id makes inflate throw
    // too.
    return bind(root);
  }

  @NonNull
  public static RewardItemBinding bind(@NonNull View rootView) {
    // Keeps the last id attempted, so after a break it identifies the missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order, and only the first missing id is ever reported, even when
      // several are absent.
      id = R.id.layoutRewarditemActive;
      LinearLayout layoutRewarditemActive = ViewBindings.findChildViewById(rootView, id);
      if (layoutRewarditemActive == null) {
        break missingId;
      }

      id = R.id.layoutRewarditemIsactive;
      FrameLayout layoutRewarditemIsactive = ViewBindings.findChildViewById(rootView, id);
      if (layoutRewarditemIsactive == null) {
        break missingId;
      }

      id = R.id.progressbarRewarditemActivation;
      ProgressBar progressbarRewarditemActivation = ViewBindings.findChildViewById(rootView, id);
      if (progressbarRewarditemActivation == null) {
        break missingId;
      }

      // The card needs no lookup because it is the root view. A root of another type throws a
      // ClassCastException at this cast, before the remaining ids are checked.
      MaterialCardView rewardCard = (MaterialCardView) rootView;

      id = R.id.textviewRewarditemCorporateToggle;
      SwitchMaterial textviewRewarditemCorporateToggle = ViewBindings.findChildViewById(rootView, id);
      if (textviewRewarditemCorporateToggle == null) {
        break missingId;
      }

      id = R.id.textviewRewarditemDescription;
      TextView textviewRewarditemDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewRewarditemDescription == null) {
        break missingId;
      }

      id = R.id.textviewRewarditemExpiration;
      TextView textviewRewarditemExpiration = ViewBindings.findChildViewById(rootView, id);
      if (textviewRewarditemExpiration == null) {
        break missingId;
      }

      id = R.id.textviewRewarditemNotactive;
      TextView textviewRewarditemNotactive = ViewBindings.findChildViewById(rootView, id);
      if (textviewRewarditemNotactive == null) {
        break missingId;
      }

      id = R.id.textviewRewarditemNotstarted;
      TextView textviewRewarditemNotstarted = ViewBindings.findChildViewById(rootView, id);
      if (textviewRewarditemNotstarted == null) {
        break missingId;
      }

      id = R.id.textviewRewarditemTitle;
      TextView textviewRewarditemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewRewarditemTitle == null) {
        break missingId;
      }

      id = R.id.textviewRewarditemUsage;
      TextView textviewRewarditemUsage = ViewBindings.findChildViewById(rootView, id);
      if (textviewRewarditemUsage == null) {
        break missingId;
      }

      id = R.id.viewRewarditemDivider;
      View viewRewarditemDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewRewarditemDivider == null) {
        break missingId;
      }

      // All eleven lookups found a view, and rootView is passed twice in effect, once as the root
      // and once as the card.
      return new RewardItemBinding((MaterialCardView) rootView, layoutRewarditemActive,
          layoutRewarditemIsactive, progressbarRewarditemActivation, rewardCard,
          textviewRewarditemCorporateToggle, textviewRewarditemDescription,
          textviewRewarditemExpiration, textviewRewarditemNotactive, textviewRewarditemNotstarted,
          textviewRewarditemTitle, textviewRewarditemUsage, viewRewarditemDivider);
    }
    // If textviewRewarditemUsage were missing, for example, every earlier lookup would pass, id
    // would still equal R.id.textviewRewarditemUsage, and its resource name would be appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
