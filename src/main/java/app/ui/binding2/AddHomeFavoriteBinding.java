/*
 * Connects the favoriteitem_addhome layout to typed references for its image, icon and title.
 * inflate builds the view tree and passes its root to bind, which looks up each child by id before
 * constructing the binding. A tree inflated elsewhere can go straight to bind. All fields are
 * final, and getRoot returns the root given to the constructor.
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

public final class AddHomeFavoriteBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView addHomeFavoriteImage;

  public final ImageView addHomeFavoriteItemIcon;

  public final TextView addHomeFavoriteItemTitle;

  public AddHomeFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addHomeFavoriteImage, @NonNull ImageView addHomeFavoriteItemIcon,
      @NonNull TextView addHomeFavoriteItemTitle) {
    this.rootView = rootView;
    this.addHomeFavoriteImage = addHomeFavoriteImage;
    this.addHomeFavoriteItemIcon = addHomeFavoriteItemIcon;
    this.addHomeFavoriteItemTitle = addHomeFavoriteItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddHomeFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddHomeFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes this return the layout's own root, which bind needs, while parent still
    // supplies layout params; true would return parent instead.
    View root = inflater.inflate(LayoutIds.favoirteitem_addhome, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddHomeFavoriteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = ViewIds.addHomeFavoriteImage;
      ImageView addHomeFavoriteImage = ViewBindings.findChildViewById(rootView, id);
      if (addHomeFavoriteImage == null) {
        break missingId;
      }

      id = ViewIds.addHomeFavoriteItemIcon;
      ImageView addHomeFavoriteItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (addHomeFavoriteItemIcon == null) {
        break missingId;
      }

      id = ViewIds.addHomeFavoriteItemTitle;
      TextView addHomeFavoriteItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (addHomeFavoriteItemTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all three
      // children were found.
      return new AddHomeFavoriteBinding((ConstraintLayout) rootView, addHomeFavoriteImage,
          addHomeFavoriteItemIcon, addHomeFavoriteItemTitle);
    }
    // id keeps the value set before the failed lookup. For example, a missing icon leaves
    // ViewIds.addHomeFavoriteItemIcon, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
