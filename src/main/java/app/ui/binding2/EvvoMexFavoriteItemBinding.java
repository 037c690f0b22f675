/*
 * Binds the smart_preview_list_favorite_item layout. inflate builds the view tree and hands its
 * root to bind. bind finds the arrow button, the icon and the origin text by their ViewIds
 * constants and wraps them together with the card root. A binding is returned only when all three
 * children exist; otherwise bind throws a NullPointerException naming the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;

import taxi.tap30.core.ui.view.TapsiCardView;

import app.resources7.LayoutIds;
import app.resources7.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EvvoMexFavoriteItemBinding implements ViewBinding {
  /**
   * The root itself must be of this card view type, because bind casts rootView to it.
   */
  public final TapsiCardView rootView;

  public final MaterialButton evvoMexFavoriteListArrow;

  public final AppCompatImageView evvoMexFavoriteListIcon;

  public final TextView evvoMexListFavoriteItemOrigin;

  public EvvoMexFavoriteItemBinding(TapsiCardView rootView,
      MaterialButton evvoMexFavoriteListArrow,
      AppCompatImageView evvoMexFavoriteListIcon,
      TextView evvoMexListFavoriteItemOrigin) {
    this.rootView = rootView;
    this.evvoMexFavoriteListArrow = evvoMexFavoriteListArrow;
    this.evvoMexFavoriteListIcon = evvoMexFavoriteListIcon;
    this.evvoMexListFavoriteItemOrigin = evvoMexListFavoriteItemOrigin;
  }

  @Override
  public TapsiCardView getRoot() {
    return rootView;
  }

  public static EvvoMexFavoriteItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation. Attaching happens separately when
   * asked, and then parent must not be null.
   */
  public static EvvoMexFavoriteItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.smart_preview_list_favorite_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EvvoMexFavoriteItemBinding bind(View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The arrow is checked first, then the icon, then the origin text, and the first absent one
      // is the id reported.
      id = ViewIds.evvoMexFavoriteListArrow;
      MaterialButton evvoMexFavoriteListArrow = ViewBindings.findChildViewById(rootView, id);
      if (evvoMexFavoriteListArrow == null) {
        break missingId;
      }

      id = ViewIds.evvoMexFavoriteListIcon;
      AppCompatImageView evvoMexFavoriteListIcon = ViewBindings.findChildViewById(rootView, id);
      if (evvoMexFavoriteListIcon == null) {
        break missingId;
      }

      id = ViewIds.evvoMexListFavoriteItemOrigin;
      TextView evvoMexListFavoriteItemOrigin = ViewBindings.findChildViewById(rootView, id);
      if (evvoMexListFavoriteItemOrigin == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded, so none of the stored views is null. A root
      // of the wrong type fails here with ClassCastException.
      return new EvvoMexFavoriteItemBinding((TapsiCardView) rootView,
          evvoMexFavoriteListArrow, evvoMexFavoriteListIcon,
          evvoMexListFavoriteItemOrigin);
    }
    // id still holds the constant whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
