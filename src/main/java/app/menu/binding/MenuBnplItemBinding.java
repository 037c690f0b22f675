/*
 * Binds the menu_bnpl_item layout: a ConstraintLayout root holding a card badge container, a
 * balance unit label, an icon and a text label. Both inflate overloads inflate the layout and pass
 * its root to bind. bind looks up each child by id in a fixed order and builds the binding only if
 * all four are found; otherwise it throws, naming the first missing id. The binding only keeps the
 * view references.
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

public final class MenuBnplItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TapsiCardView badgeContainerLayout;

  @NonNull
  public final TextView creditBadgeBalanceUnit;

  @NonNull
  public final ImageView generalMenuItemIcon;

  @NonNull
  public final TextView generalMenuItemText;

  public MenuBnplItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TapsiCardView badgeContainerLayout, @NonNull TextView creditBadgeBalanceUnit,
      @NonNull ImageView generalMenuItemIcon, @NonNull TextView generalMenuItemText) {
    this.rootView = rootView;
    this.badgeContainerLayout = badgeContainerLayout;
    this.creditBadgeBalanceUnit = creditBadgeBalanceUnit;
    this.generalMenuItemIcon = generalMenuItemIcon;
    this.generalMenuItemText = generalMenuItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuBnplItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuBnplItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply the root's layout params, and
    // the returned view is the layout root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.menu_bnpl_item, parent, false);
    // attachToParent requires a non-null parent, since parent.addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuBnplItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.badgeContainerLayout;
      TapsiCardView badgeContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainerLayout == null) {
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

      return new MenuBnplItemBinding((ConstraintLayout) rootView, badgeContainerLayout,
          creditBadgeBalanceUnit, generalMenuItemIcon, generalMenuItemText);
    }
    // id still holds the value assigned just before the break. For example, if the card and unit
    // label are found but the icon is not, the message names generalMenuItemIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
