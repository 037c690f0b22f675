/*
 * Binds the menu_general_item layout: a ConstraintLayout root with an icon and text label, a card
 * badge container, a credit balance with its unit, an included count-up badge, and a space-ship
 * layout with its own icon and point text. inflate creates the layout and passes its root to bind.
 * bind looks up nine children in order, wraps the included badge in a nested CountUpBadgeBinding,
 * and returns a binding only when every child exists. Any missing child aborts with an exception
 * naming the first one not found.
 */
package app.menu.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import taxi.tap30.core.ui.view.TapsiCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.menu.general.R;

public final class MenuGeneralItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TapsiCardView badgeContainerLayout;

  /**
   * Included badge kept as its own binding; it exposes the badge's single TextView as both its
   * root and its number.
   */
  @NonNull
  public final CountUpBadgeBinding countUpBadge;

  @NonNull
  public final TextView creditBadgeBalance;

  @NonNull
  public final TextView creditBadgeBalanceUnit;

  @NonNull
  public final ImageView generalMenuItemIcon;

  @NonNull
  public final TextView generalMenuItemText;

  @NonNull
  public final ImageView spaceShipBadgeIcon;

  @NonNull
  public final TextView spaceShipBadgePoint;

  @NonNull
  public final ConstraintLayout spaceShipLayout;

  public MenuGeneralItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TapsiCardView badgeContainerLayout, @NonNull CountUpBadgeBinding countUpBadge,
      @NonNull TextView creditBadgeBalance, @NonNull TextView creditBadgeBalanceUnit,
      @NonNull ImageView generalMenuItemIcon, @NonNull TextView generalMenuItemText,
      @NonNull ImageView spaceShipBadgeIcon, @NonNull TextView spaceShipBadgePoint,
      @NonNull ConstraintLayout spaceShipLayout) {
    this.rootView = rootView;
    this.badgeContainerLayout = badgeContainerLayout;
    this.countUpBadge = countUpBadge;
    this.creditBadgeBalance = creditBadgeBalance;
    this.creditBadgeBalanceUnit = creditBadgeBalanceUnit;
    this.generalMenuItemIcon = generalMenuItemIcon;
    this.generalMenuItemText = generalMenuItemText;
    this.spaceShipBadgeIcon = spaceShipBadgeIcon;
    this.spaceShipBadgePoint = spaceShipBadgePoint;
    this.spaceShipLayout = spaceShipLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuGeneralItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuGeneralItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the layout root. When attachToParent is true the
    // root is added afterwards, and the parent must not be null.
    View root = inflater.inflate(R.layout.menu_general_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuGeneralItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.badgeContainerLayout;
      TapsiCardView badgeContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainerLayout == null) {
        break missingId;
      }

      id = R.id.countUpBadge;
      // A plain View is enough here, since CountUpBadgeBinding.bind performs the TextView cast.
      View countUpBadge = ViewBindings.findChildViewById(rootView, id);
      if (countUpBadge == null) {
        break missingId;
      }
      // Built before the remaining lookups, so a badge that is not a TextView ends bind with
      // ClassCastException before creditBadgeBalance and the later views are checked.
      CountUpBadgeBinding binding_countUpBadge = CountUpBadgeBinding.bind(countUpBadge);

      id = R.id.creditBadgeBalance;
      TextView creditBadgeBalance = ViewBindings.findChildViewById(rootView, id);
      if (creditBadgeBalance == null) {
        break missingId;
      }

      id = R.id.creditBadgeBalanceUnit;
      TextView creditBadgeBalanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (creditBadgeBalanceUnit == null) {
        break missingId;
      }

      id = R.id.generalMenuItemIcon;
      ImageView generalMenuItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (generalMenuItemIcon == null) {
        break missingId;
      }

      id = R.id.generalMenuItemText;
      TextView generalMenuItemText = ViewBindings.findChildViewById(rootView, id);
      if (generalMenuItemText == null) {
        break missingId;
      }

      id = R.id.spaceShipBadgeIcon;
      ImageView spaceShipBadgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (spaceShipBadgeIcon == null) {
        break missingId;
      }

      id = R.id.spaceShipBadgePoint;
      TextView spaceShipBadgePoint = ViewBindings.findChildViewById(rootView, id);
      if (spaceShipBadgePoint == null) {
        break missingId;
      }

      id = R.id.spaceShipLayout;
      ConstraintLayout spaceShipLayout = ViewBindings.findChildViewById(rootView, id);
      if (spaceShipLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all nine lookups succeed, so a root of
      // another type passes every check and fails here with ClassCastException.
      return new MenuGeneralItemBinding((ConstraintLayout) rootView, badgeContainerLayout,
          binding_countUpBadge, creditBadgeBalance, creditBadgeBalanceUnit, generalMenuItemIcon,
          generalMenuItemText, spaceShipBadgeIcon, spaceShipBadgePoint, spaceShipLayout);
    }
    // getResourceName turns the int id held at the break into its full resource name. For example,
    // it reports spaceShipBadgePoint when every view before it was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
