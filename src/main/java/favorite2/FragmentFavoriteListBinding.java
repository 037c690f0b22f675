/*
 * Binds a layout whose root is itself a ComposeView, exposed both as root and as composeView.
 * There are no children to look up, and both inflate paths end in bind.
 */
package favorite2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import app.resources6.LayoutResources;

public final class FragmentFavoriteListBinding implements ViewBinding {
  public final ComposeView composeView;

  public final ComposeView root;

  public FragmentFavoriteListBinding(final ComposeView root, final ComposeView composeView) {
    this.root = root;
    this.composeView = composeView;
  }

  public static FragmentFavoriteListBinding bind(final View view) {
    // A null view skips to the NullPointerException with the message "rootView"; a non-null view
    // that is not a ComposeView fails the cast with ClassCastException.
    if (view != null) {
      final ComposeView composeView = (ComposeView) view;
      return new FragmentFavoriteListBinding(composeView, composeView);
    }
    throw new NullPointerException("rootView");
  }

  public static FragmentFavoriteListBinding inflate(final LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  public static FragmentFavoriteListBinding inflate(final LayoutInflater layoutInflater,
      final ViewGroup viewGroup, final boolean attachToParent) {
    // attachToRoot is false so that bind gets the inflated ComposeView, not the parent.
    final View inflate = layoutInflater.inflate(LayoutResources.fragment_favorite_list, viewGroup, false);
    if (attachToParent) {
      viewGroup.addView(inflate);
    }
    return bind(inflate);
  }

  @Override
  public ComposeView getRoot() {
    return this.root;
  }
}
