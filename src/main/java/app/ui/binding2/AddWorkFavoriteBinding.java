/*
 * Wraps one inflated layout and keeps typed references to its root and three children: two images
 * and a text. Callers either inflate the layout with one of the two inflate methods or pass an
 * already inflated view to bind, and both paths end in bind. bind looks up each child by id and
 * builds the instance only when all three are present. The fields are final and set once, so a
 * binding keeps the views found at bind time.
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

import app.resources7.LayoutIds;
import app.resources7.ViewIds;

public final class AddWorkFavoriteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView addWorkFavoriteImage;

  @NonNull
  public final ImageView addWorkFavoriteItemIcon;

  @NonNull
  public final TextView addWorkFavoriteItemTitle;

  public AddWorkFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addWorkFavoriteImage, @NonNull ImageView addWorkFavoriteItemIcon,
      @NonNull TextView addWorkFavoriteItemTitle) {
    this.rootView = rootView;
    this.addWorkFavoriteImage = addWorkFavoriteImage;
    this.addWorkFavoriteItemIcon = addWorkFavoriteItemIcon;
    this.addWorkFavoriteItemTitle = addWorkFavoriteItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddWorkFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddWorkFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false makes the inflater return the layout's own root instead of the parent. A
    // parent, when given, still supplies layout params, and the addView below does the attaching.
    View root = inflater.inflate(LayoutIds.favoirteitem_addwork, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, so callers that attach must pass a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddWorkFavoriteBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = ViewIds.addWorkFavoriteImage;
      ImageView addWorkFavoriteImage = ViewBindings.findChildViewById(rootView, id);
      if (addWorkFavoriteImage == null) {
        break missingId;
      }

      id = ViewIds.addWorkFavoriteItemIcon;
      ImageView addWorkFavoriteItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (addWorkFavoriteItemIcon == null) {
        break missingId;
      }

      id = ViewIds.addWorkFavoriteItemTitle;
      TextView addWorkFavoriteItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (addWorkFavoriteItemTitle == null) {
        break missingId;
      }

      return new AddWorkFavoriteBinding((ConstraintLayout) rootView, addWorkFavoriteImage,
          addWorkFavoriteItemIcon, addWorkFavoriteItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
