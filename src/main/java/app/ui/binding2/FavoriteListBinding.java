/*
 * Binds the favourites list screen: a ConstraintLayout root with an add button, an empty-state
 * image, a RecyclerView and a toolbar. Inflation through either overload leads to bind, which
 * resolves the four children by ID one after another and stops at the first one missing. Callers
 * get either a binding whose every view is non-null or a NullPointerException naming the absent
 * ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources7.LayoutIds;
import app.resources7.ViewIds;
import taxi.tap30.core.ui.PrimaryButton;

public final class FavoriteListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PrimaryButton favoriteListAddFavorite;

  @NonNull
  public final ImageView favoriteListEmptyImage;

  @NonNull
  public final RecyclerView favoriteListRecyclerView;

  @NonNull
  public final Toolbar favoriteToolbar;

  public FavoriteListBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryButton favoriteListAddFavorite, @NonNull ImageView favoriteListEmptyImage,
      @NonNull RecyclerView favoriteListRecyclerView, @NonNull Toolbar favoriteToolbar) {
    this.rootView = rootView;
    this.favoriteListAddFavorite = favoriteListAddFavorite;
    this.favoriteListEmptyImage = favoriteListEmptyImage;
    this.favoriteListRecyclerView = favoriteListRecyclerView;
    this.favoriteToolbar = favoriteToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets layout params suited to it; adding
    // to the parent is a separate step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.screen_favoritelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first, so when, say, the RecyclerView is missing, id equals
      // favoriteListRecyclerView at the break and the toolbar is never looked up.
      id = ViewIds.favoriteListAddFavorite;
      PrimaryButton favoriteListAddFavorite = ViewBindings.findChildViewById(rootView, id);
      if (favoriteListAddFavorite == null) {
        break missingId;
      }

      id = ViewIds.favoriteListEmptyImage;
      ImageView favoriteListEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (favoriteListEmptyImage == null) {
        break missingId;
      }

      id = ViewIds.favoriteListRecyclerView;
      RecyclerView favoriteListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteListRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.favoriteToolbar;
      Toolbar favoriteToolbar = ViewBindings.findChildViewById(rootView, id);
      if (favoriteToolbar == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a root that is not a
      // ConstraintLayout passes the ID checks and then throws ClassCastException here.
      return new FavoriteListBinding((ConstraintLayout) rootView, favoriteListAddFavorite,
          favoriteListEmptyImage, favoriteListRecyclerView, favoriteToolbar);
    }
    // getResourceName converts the failing integer ID into its resource name so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
