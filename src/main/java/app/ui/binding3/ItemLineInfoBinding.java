/*
 * Binds the item_line_info layout, whose root is a ConstraintLayout, to an object holding its
 * image view and its text view. inflate builds the views and hands the root to bind. bind looks up
 * both ids and throws a NullPointerException naming the first one it cannot find.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tapsi.passengers.R;

public final class ItemLineInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageviewItemLineinfo;

  @NonNull
  public final TextView textviewItemLineinfo;

  public ItemLineInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageviewItemLineinfo, @NonNull TextView textviewItemLineinfo) {
    this.rootView = rootView;
    this.imageviewItemLineinfo = imageviewItemLineinfo;
    this.textviewItemLineinfo = textviewItemLineinfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLineInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLineInfoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand when attachToParent is set, so bind gets the
    // item root, not the parent. Attaching needs a non-null parent.
    final @NonNull View root = inflater.inflate(R.layout.item_line_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLineInfoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // The image view is checked before the text view, so if both are absent the message names
    // imageview_item_lineinfo.
    missingId: {
      id = R.id.imageview_item_lineinfo;
      ImageView imageviewItemLineinfo = ViewBindings.findChildViewById(rootView, id);
      if (imageviewItemLineinfo == null) {
        break missingId;
      }

      id = R.id.textview_item_lineinfo;
      TextView textviewItemLineinfo = ViewBindings.findChildViewById(rootView, id);
      if (textviewItemLineinfo == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout, but only after
      // both lookups succeed.
      return new ItemLineInfoBinding((ConstraintLayout) rootView, imageviewItemLineinfo,
          textviewItemLineinfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
