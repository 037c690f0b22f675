/*
 * Holds typed references to the choose-favorite-icon dialog layout: a LinearLayout root with a
 * header icon, a header title and a RecyclerView list. bind finds the three children by id in that
 * order and throws NullPointerException naming the first one missing. Both inflate methods inflate
 * the layout and end in bind.
 */
package favorite2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.IdResources;
import app.resources6.LayoutResources;

public final class DialogScreenChooseFavoriteIconBinding implements ViewBinding {
  public final ImageView chooseFavoriteIconHeaderIcon;

  public final TextView chooseFavoriteIconHeaderTitle;

  public final RecyclerView chooseFavoriteIconList;

  public final LinearLayout root;

  public DialogScreenChooseFavoriteIconBinding(final LinearLayout root, final ImageView chooseFavoriteIconHeaderIcon,
      final TextView chooseFavoriteIconHeaderTitle, final RecyclerView chooseFavoriteIconList) {
    this.root = root;
    this.chooseFavoriteIconHeaderIcon = chooseFavoriteIconHeaderIcon;
    this.chooseFavoriteIconHeaderTitle = chooseFavoriteIconHeaderTitle;
    this.chooseFavoriteIconList = chooseFavoriteIconList;
  }

  public static DialogScreenChooseFavoriteIconBinding bind(final View view) {
    // id tracks the lookup in progress, so if the icon and title are found but the list is not, id
    // stays IdResources.chooseFavoriteIconList and the message names the list.
    int id = IdResources.chooseFavoriteIconHeaderIcon;
    final ImageView chooseFavoriteIconHeaderIcon = (ImageView)ViewBindings.findChildViewById(view, id);
    if (chooseFavoriteIconHeaderIcon != null) {
      id = IdResources.chooseFavoriteIconHeaderTitle;
      final TextView chooseFavoriteIconHeaderTitle = (TextView)ViewBindings.findChildViewById(view, id);
      if (chooseFavoriteIconHeaderTitle != null) {
        id = IdResources.chooseFavoriteIconList;
        final RecyclerView chooseFavoriteIconList = (RecyclerView)ViewBindings.findChildViewById(view, id);
        if (chooseFavoriteIconList != null) {
          // The root is cast to LinearLayout only after all three lookups succeed; a root of
          // another class throws ClassCastException.
          return new DialogScreenChooseFavoriteIconBinding((LinearLayout) view, chooseFavoriteIconHeaderIcon,
              chooseFavoriteIconHeaderTitle, chooseFavoriteIconList);
        }
      }
    }
    final String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static DialogScreenChooseFavoriteIconBinding inflate(final LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  public static DialogScreenChooseFavoriteIconBinding inflate(
      final LayoutInflater layoutInflater, final ViewGroup viewGroup,
      final boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout's own root rather than the
    // parent; the parent, if any, still provides its layout parameters.
    final View inflate = layoutInflater.inflate(LayoutResources.dialog_screen_choose_favorite_icon, viewGroup, false);
    if (attachToParent) {
      viewGroup.addView(inflate);
    }
    return bind(inflate);
  }

  @Override
  public LinearLayout getRoot() {
    return this.root;
  }
}
