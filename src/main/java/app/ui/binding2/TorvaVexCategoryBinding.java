/*
 * Binds a layout whose root is a LinearLayout holding a RecyclerView and a title TextView. The
 * inflate overloads build the tree from LayoutIds.item_ride_preview_category and pass it to bind.
 * bind finds the list and then the title by id, and fails with an error naming the first one
 * absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources7.LayoutIds;
import app.resources7.ViewIds;

public final class TorvaVexCategoryBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, unlike the other bindings here, so bind casts to LinearLayout. A
   * root of another type throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView torvaVexItemCategoryList;

  @NonNull
  public final TextView torvaVexItemCategoryTitle;

  public TorvaVexCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView torvaVexItemCategoryList,
      @NonNull TextView torvaVexItemCategoryTitle) {
    this.rootView = rootView;
    this.torvaVexItemCategoryList = torvaVexItemCategoryList;
    this.torvaVexItemCategoryTitle = torvaVexItemCategoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TorvaVexCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TorvaVexCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the layout root is returned and the parent only supplies
    // layout params.
    View root = inflater.inflate(LayoutIds.item_ride_preview_category, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TorvaVexCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the error below names the missing view.
    int id;
    // A failed lookup breaks out with id set to the id it tried, so the code after this block runs
    // only on failure.
    missingId: {
      id = ViewIds.torvaVexItemCategoryList;
      RecyclerView torvaVexItemCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexItemCategoryList == null) {
        break missingId;
      }

      id = ViewIds.torvaVexItemCategoryTitle;
      TextView torvaVexItemCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexItemCategoryTitle == null) {
        break missingId;
      }

      // This point is reached only when both the list and the title were found.
      return new TorvaVexCategoryBinding((LinearLayout) rootView, torvaVexItemCategoryList,
          torvaVexItemCategoryTitle);
    }
    // If both views are absent, the message names the list id, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
