/*
 * Holds typed references to the views of the remove-favorite dialog layout, whose root is a
 * ConstraintLayout. Both inflate methods inflate that layout and hand the result to bind, and bind
 * can also be called on a view inflated elsewhere. bind finds five child views by id in a fixed
 * order and throws NullPointerException naming the first one missing. On success, getRoot returns
 * the root view.
 */
package favorite2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.IdResources;
import app.resources6.LayoutResources;

import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.core.ui.SecondaryButton;

public final class DialogRemoveFavoriteBinding implements ViewBinding {
  public final TextView removeFavoriteDescription;

  public final AppCompatImageView removeFavoriteHandleBottomSheetIcon;

  public final SecondaryButton removeFavoriteNegative;

  public final PrimaryButton removeFavoritePositive;

  public final TextView removeFavoriteTitle;

  /**
   * The view passed to bind and the value returned by getRoot; the other five fields are views
   * found below it.
   */
  public final ConstraintLayout root;

  public DialogRemoveFavoriteBinding(final ConstraintLayout root, final TextView removeFavoriteDescription,
      final AppCompatImageView removeFavoriteHandleBottomSheetIcon, final SecondaryButton removeFavoriteNegative,
      final PrimaryButton removeFavoritePositive, final TextView removeFavoriteTitle) {
    this.root = root;
    this.removeFavoriteDescription = removeFavoriteDescription;
    this.removeFavoriteHandleBottomSheetIcon = removeFavoriteHandleBottomSheetIcon;
    this.removeFavoriteNegative = removeFavoriteNegative;
    this.removeFavoritePositive = removeFavoritePositive;
    this.removeFavoriteTitle = removeFavoriteTitle;
  }

  public static DialogRemoveFavoriteBinding bind(final View view) {
    // id is reassigned before each lookup, so on a null result it still holds the id that failed.
    // If the description and handle icon are found but the negative button is not, id stays
    // IdResources.removeFavoriteNegative and the last two lookups never run.
    int id = IdResources.removeFavoriteDescription;
    TextView removeFavoriteDescription = (TextView)ViewBindings.findChildViewById(view, id);
    if (removeFavoriteDescription != null) {
      id = IdResources.removeFavoriteHandleBottomSheetIcon;
      AppCompatImageView removeFavoriteHandleBottomSheetIcon = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
      if (removeFavoriteHandleBottomSheetIcon != null) {
        id = IdResources.removeFavoriteNegative;
        SecondaryButton removeFavoriteNegative = (SecondaryButton)ViewBindings.findChildViewById(view, id);
        if (removeFavoriteNegative != null) {
          id = IdResources.removeFavoritePositive;
          PrimaryButton removeFavoritePositive = (PrimaryButton)ViewBindings.findChildViewById(view, id);
          if (removeFavoritePositive != null) {
            id = IdResources.removeFavoriteTitle;
            TextView removeFavoriteTitle = (TextView)ViewBindings.findChildViewById(view, id);
            if (removeFavoriteTitle != null) {
              // The root cast comes last, so a root of another class fails with ClassCastException
              // only after all five children are found.
              return new DialogRemoveFavoriteBinding((ConstraintLayout) view, removeFavoriteDescription,
                  removeFavoriteHandleBottomSheetIcon, removeFavoriteNegative, removeFavoritePositive,
                  removeFavoriteTitle);
            }
          }
        }
      }
    }
    final String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static DialogRemoveFavoriteBinding inflate(final LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  public static DialogRemoveFavoriteBinding inflate(final LayoutInflater layoutInflater,
      final ViewGroup viewGroup, final boolean attachToParent) {
    // attachToRoot is false because LayoutInflater would otherwise return the parent, not the
    // inflated view that bind needs; a non-null parent still supplies the root's layout
    // parameters.
    final View inflate = layoutInflater.inflate(LayoutResources.dialog_removefavorite, viewGroup, false);
    if (attachToParent) {
      // A true attachToParent with a null viewGroup throws NullPointerException here.
      viewGroup.addView(inflate);
    }
    return bind(inflate);
  }

  @Override
  public ConstraintLayout getRoot() {
    return this.root;
  }
}
