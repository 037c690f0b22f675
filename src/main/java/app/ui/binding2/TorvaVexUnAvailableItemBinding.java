/*
 * Wires the unavailable ride-preview item layout, LayoutIds.item_ride_preview_un_available, to
 * typed fields: an unavailable label, an image and a title. bind looks up those three children by
 * ID and uses the root itself for the item-root field. It then hands all of them to the
 * constructor. The first missing ID stops bind with a NullPointerException naming that ID.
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

/**
 * Binding for an unavailable ride preview item. The field torvaVexUnAvailableItemRootView is
 * the same object as rootView, not a separate child.
 */
public final class TorvaVexUnAvailableItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView torvaVexItemUnAvailableItemUnaAvailableTextView;

  @NonNull
  public final ImageView torvaVexUnAvailableItemImageView;

  /**
   * Because this is the root, anything set through it, such as padding or a click listener,
   * applies to the whole item.
   */
  @NonNull
  public final ConstraintLayout torvaVexUnAvailableItemRootView;

  @NonNull
  public final TextView torvaVexUnAvailableItemTitleTextView;

  /**
   * Stores both root arguments as given. Only bind ensures they are the same object; a direct
   * caller could pass two different layouts.
   */
  public TorvaVexUnAvailableItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView torvaVexItemUnAvailableItemUnaAvailableTextView,
      @NonNull ImageView torvaVexUnAvailableItemImageView,
      @NonNull ConstraintLayout torvaVexUnAvailableItemRootView,
      @NonNull TextView torvaVexUnAvailableItemTitleTextView) {
    this.rootView = rootView;
    this.torvaVexItemUnAvailableItemUnaAvailableTextView = torvaVexItemUnAvailableItemUnaAvailableTextView;
    this.torvaVexUnAvailableItemImageView = torvaVexUnAvailableItemImageView;
    this.torvaVexUnAvailableItemRootView = torvaVexUnAvailableItemRootView;
    this.torvaVexUnAvailableItemTitleTextView = torvaVexUnAvailableItemTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns rootView, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static TorvaVexUnAvailableItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the item root lacks container layout parameters
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TorvaVexUnAvailableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching is left to addView, so inflate returns
    // the item root that bind needs.
    View root = inflater.inflate(LayoutIds.item_ride_preview_un_available, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches only below the root, so looking up the root's own ID would return
   * null. Instead the item-root field is filled by casting rootView, which throws a
   * ClassCastException if the root is not a ConstraintLayout.
   */
  @NonNull
  public static TorvaVexUnAvailableItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names the child that was missing.
    int id;
    missingId: {
      id = ViewIds.torvaVexItemUnAvailableItemUnaAvailableTextView;
      TextView torvaVexItemUnAvailableItemUnaAvailableTextView = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexItemUnAvailableItemUnaAvailableTextView == null) {
        break missingId;
      }

      id = ViewIds.torvaVexUnAvailableItemImageView;
      ImageView torvaVexUnAvailableItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexUnAvailableItemImageView == null) {
        break missingId;
      }

      // The root layout itself is the item's root view
      ConstraintLayout torvaVexUnAvailableItemRootView = (ConstraintLayout) rootView;

      id = ViewIds.torvaVexUnAvailableItemTitleTextView;
      TextView torvaVexUnAvailableItemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexUnAvailableItemTitleTextView == null) {
        break missingId;
      }

      // Runs only when all three lookups succeed. The same root object is passed twice, once as
      // rootView and once as the item-root field.
      return new TorvaVexUnAvailableItemBinding((ConstraintLayout) rootView,
          torvaVexItemUnAvailableItemUnaAvailableTextView, torvaVexUnAvailableItemImageView,
          torvaVexUnAvailableItemRootView, torvaVexUnAvailableItemTitleTextView);
    }
    // The missing ID is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
