/*
 * Binds the select-favorite-on-map layout, whose root is a single ComposeView stored as both root
 * and favoriteMapComposeView. bind only null-checks and casts the view, and the inflate methods
 * inflate the layout and pass the result to bind.
 */
package favorite2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import app.resources6.LayoutResources;

public final class ScreenSelectFavoriteOnMapBinding implements ViewBinding {
  public final ComposeView favoriteMapComposeView;

  public final ComposeView root;

  public ScreenSelectFavoriteOnMapBinding(final ComposeView root, final ComposeView favoriteMapComposeView) {
    this.root = root;
    this.favoriteMapComposeView = favoriteMapComposeView;
  }

  public static ScreenSelectFavoriteOnMapBinding bind(final View view) {
    if (view != null) {
      final ComposeView composeView = (ComposeView) view;
      // Both fields get the same object, so getRoot and favoriteMapComposeView return one view; a
      // null view throws NullPointerException with the message "rootView" instead.
      return new ScreenSelectFavoriteOnMapBinding(composeView, composeView);
    }
    throw new NullPointerException("rootView");
  }

  public static ScreenSelectFavoriteOnMapBinding inflate(final LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  public static ScreenSelectFavoriteOnMapBinding inflate(
      final LayoutInflater layoutInflater, final ViewGroup viewGroup,
      final boolean attachToParent) {
    final View inflate = layoutInflater.inflate(LayoutResources.screen_select_favorite_on_map, viewGroup, false);
    if (attachToParent) {
      // Attaches only when asked; a null viewGroup here throws NullPointerException.
      viewGroup.addView(inflate);
    }
    return bind(inflate);
  }

  @Override
  public ComposeView getRoot() {
    return this.root;
  }
}
