/*
 * Gives typed access to the item_destination row's address text and to its edit and delete icons.
 * inflate builds the layout and hands the root to bind. bind looks up each child by id and throws
 * on the first one that is absent. A layout that drops or renames one of these views therefore
 * fails here, not later when the view is used.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Holds typed references to the views of layout item_destination. */
public final class DestinationItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemDestinationAddress;

  @NonNull
  public final ImageView itemDestinationEdit;

  @NonNull
  public final ImageView itemDestinationDelete;

  private DestinationItemBinding(@NonNull FrameLayout rootView, @NonNull TextView itemDestinationAddress, @NonNull ImageView itemDestinationEdit, @NonNull ImageView itemDestinationDelete) {
    this.rootView = rootView;
    this.itemDestinationAddress = itemDestinationAddress;
    this.itemDestinationEdit = itemDestinationEdit;
    this.itemDestinationDelete = itemDestinationDelete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DestinationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when attachToParent is true, and the view is then
    // added by hand. In that case parent must be non-null, or addView throws.
    View root = inflater.inflate(app.resources7.LayoutIds.item_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DestinationItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so after a break id names the missing view. The
    // block returns only when all three views are found.
    missingId: {
      id = taxi.tapsi.passengers.R.id.itemDestinationAddress;
      TextView itemDestinationAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemDestinationAddress == null) {
        break missingId;
      }

      id = taxi.tapsi.passengers.R.id.itemDestinationEdit;
      ImageView itemDestinationEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemDestinationEdit == null) {
        break missingId;
      }

      id = taxi.tapsi.passengers.R.id.itemDestinationDelete;
      ImageView itemDestinationDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDestinationDelete == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new DestinationItemBinding((FrameLayout) rootView, itemDestinationAddress, itemDestinationEdit, itemDestinationDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
