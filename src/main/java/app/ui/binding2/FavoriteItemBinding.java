/*
 * Holds typed references to the four required child views of one inflated list item layout so
 * callers reach them without repeated lookups. Both inflate overloads build the view tree and pass
 * its root to bind, which looks up each child by ID in a fixed order. It builds the holder only
 * when all four are found, and otherwise throws naming the first missing ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FavoriteItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView regularFavoriteItemAddress;

  @NonNull
  public final ImageView regularFavoriteItemDelete;

  @NonNull
  public final ImageView regularFavoriteItemIcon;

  @NonNull
  public final TextView regularFavoriteItemTitle;

  public FavoriteItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView regularFavoriteItemAddress, @NonNull ImageView regularFavoriteItemDelete,
      @NonNull ImageView regularFavoriteItemIcon, @NonNull TextView regularFavoriteItemTitle) {
    this.rootView = rootView;
    this.regularFavoriteItemAddress = regularFavoriteItemAddress;
    this.regularFavoriteItemDelete = regularFavoriteItemDelete;
    this.regularFavoriteItemIcon = regularFavoriteItemIcon;
    this.regularFavoriteItemTitle = regularFavoriteItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's own layout_ attributes in the XML are not turned into layout
   * parameters until some container adds the view.
   */
  @NonNull
  public static FavoriteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root that bind needs, not the
    // parent. The parent still supplies layout parameters, and asking to attach with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(app.resources7.LayoutIds.favoirteitem_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = app.resources7.ViewIds.regularFavoriteItemAddress;
      TextView regularFavoriteItemAddress = ViewBindings.findChildViewById(rootView, id);
      if (regularFavoriteItemAddress == null) {
        break missingId;
      }

      id = app.resources7.ViewIds.regularFavoriteItemDelete;
      ImageView regularFavoriteItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (regularFavoriteItemDelete == null) {
        break missingId;
      }

      id = app.resources7.ViewIds.regularFavoriteItemIcon;
      ImageView regularFavoriteItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (regularFavoriteItemIcon == null) {
        break missingId;
      }

      id = app.resources7.ViewIds.regularFavoriteItemTitle;
      TextView regularFavoriteItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (regularFavoriteItemTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout, and it runs only after all four
      // children have been found.
      return new FavoriteItemBinding((ConstraintLayout) rootView, regularFavoriteItemAddress,
          regularFavoriteItemDelete, regularFavoriteItemIcon, regularFavoriteItemTitle);
    }
    // Reachable only by a break, so id holds the failed lookup. If the icon is missing, the
    // address and delete checks have passed, the title is never searched, and the message names
    // the icon ID in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
