/*
 * Finds the favourite list's add button and RecyclerView under a given root and keeps them in
 * final fields. bind throws a NullPointerException naming the first absent id, and it checks the
 * button before the list.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tapsi.passengers.R;

/**
 * Holds typed references to the views of the favourite-list bottom sheet (layout dialog_favoritelist).
 */
public final class DialogFavoritelistBinding implements ViewBinding {
  private final View rootView;

  public final Button addFavoriteButton;

  public final RecyclerView favoriteDialogRecyclerView;

  private DialogFavoritelistBinding(@NonNull View rootView, @NonNull Button addFavoriteButton,
      @NonNull RecyclerView favoriteDialogRecyclerView) {
    this.rootView = rootView;
    this.addFavoriteButton = addFavoriteButton;
    this.favoriteDialogRecyclerView = favoriteDialogRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFavoritelistBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early means a view was missing, with id set to that view's id; the lines
    // after the block build the error from it.
    missingId: {
      id = R.id.addFavoriteButton;
      // findChildViewById looks below rootView only, never at rootView itself.
      Button addFavoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (addFavoriteButton == null) {
        break missingId;
      }

      id = R.id.favoriteDialogRecyclerView;
      RecyclerView favoriteDialogRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteDialogRecyclerView == null) {
        break missingId;
      }

      // Reached only when both views were found; rootView is kept as given and may be any View
      // type.
      return new DialogFavoritelistBinding(rootView, addFavoriteButton, favoriteDialogRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
