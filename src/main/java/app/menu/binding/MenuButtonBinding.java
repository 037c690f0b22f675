/*
 * Binds the menu_button layout, whose root is a TapsiCardView that also serves as the
 * destinationMenuCard field. bind checks two children in order, an image and an unread indicator
 * of plain View type, and throws naming the first one missing. inflate inflates the layout,
 * optionally adds it to the parent, then delegates to bind.
 */
package app.menu.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import taxi.tap30.core.ui.view.TapsiCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.menu.general.R;

public final class MenuButtonBinding implements ViewBinding {
  @NonNull
  public final TapsiCardView rootView;

  @NonNull
  public final TapsiCardView destinationMenuCard;

  @NonNull
  public final ImageView destinationMenuImage;

  @NonNull
  public final View menuUnreadText;

  public MenuButtonBinding(@NonNull TapsiCardView rootView,
      @NonNull TapsiCardView destinationMenuCard, @NonNull ImageView destinationMenuImage,
      @NonNull View menuUnreadText) {
    this.rootView = rootView;
    this.destinationMenuCard = destinationMenuCard;
    this.destinationMenuImage = destinationMenuImage;
    this.menuUnreadText = menuUnreadText;
  }

  @Override
  @NonNull
  public TapsiCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The card is the root itself, so it needs no lookup and can never be reported missing. A
      // root that is not a TapsiCardView throws ClassCastException here, before any child is
      // checked.
      TapsiCardView destinationMenuCard = (TapsiCardView) rootView;

      id = R.id.destinationMenuImage;
      ImageView destinationMenuImage = ViewBindings.findChildViewById(rootView, id);
      if (destinationMenuImage == null) {
        break missingId;
      }

      id = R.id.menuUnreadText;
      // Typed as plain View, so a view of any type carrying this id is accepted.
      View menuUnreadText = ViewBindings.findChildViewById(rootView, id);
      if (menuUnreadText == null) {
        break missingId;
      }

      return new MenuButtonBinding((TapsiCardView) rootView, destinationMenuCard,
          destinationMenuImage, menuUnreadText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
