/*
 * Wraps an origin list item. inflate builds the item layout and passes its root to bind. bind
 * looks up the address text and the edit icon under that root and wraps them together with the
 * FrameLayout root. The first lookup that fails ends bind with a NullPointerException naming that
 * view's ID.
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

/** Holds typed references to the views of layout item_origin. */
public final class OriginItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemOriginAddress;

  @NonNull
  public final ImageView itemOriginEdit;

  private OriginItemBinding(@NonNull FrameLayout rootView, @NonNull TextView itemOriginAddress, @NonNull ImageView itemOriginEdit) {
    this.rootView = rootView;
    this.itemOriginAddress = itemOriginAddress;
    this.itemOriginEdit = itemOriginEdit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OriginItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout ID comes from LayoutIds while bind's view IDs come from R; bind succeeds only if
    // this layout contains both of those IDs.
    View root = inflater.inflate(app.resources7.LayoutIds.item_origin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OriginItemBinding bind(@NonNull View rootView) {
    int id;
    // The address is checked before the edit icon, so when both are missing the message names
    // itemOriginAddress.
    missingId: {
      id = taxi.tapsi.passengers.R.id.itemOriginAddress;
      TextView itemOriginAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemOriginAddress == null) {
        break missingId;
      }

      id = taxi.tapsi.passengers.R.id.itemOriginEdit;
      ImageView itemOriginEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemOriginEdit == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new OriginItemBinding((FrameLayout) rootView, itemOriginAddress, itemOriginEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
