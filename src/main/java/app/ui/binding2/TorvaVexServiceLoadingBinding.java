/*
 * Binds the service loading placeholder, whose ShimmerFrameLayout root contains a car image and
 * two text views. Either inflate overload hands the root to bind, which finds the three children
 * by ID in order, then casts the root for the shimmer field. A returned binding has every view
 * non-null; a missing child ends in a NullPointerException that names its ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.resources7.LayoutIds;
import app.resources7.ViewIds;

/**
 * Loading placeholder for a ride preview service item. rootView and torvaVexItemLoadingShimmer
 * are the same ShimmerFrameLayout.
 */
public final class TorvaVexServiceLoadingBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final ImageView torvaVexItemLoadingCarImage;

  @NonNull
  public final TextView torvaVexItemLoadingCategory;

  @NonNull
  public final TextView torvaVexItemLoadingServiceCategoryName;

  @NonNull
  public final ShimmerFrameLayout torvaVexItemLoadingShimmer;

  public TorvaVexServiceLoadingBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ImageView torvaVexItemLoadingCarImage,
      @NonNull TextView torvaVexItemLoadingCategory,
      @NonNull TextView torvaVexItemLoadingServiceCategoryName,
      @NonNull ShimmerFrameLayout torvaVexItemLoadingShimmer) {
    this.rootView = rootView;
    this.torvaVexItemLoadingCarImage = torvaVexItemLoadingCarImage;
    this.torvaVexItemLoadingCategory = torvaVexItemLoadingCategory;
    this.torvaVexItemLoadingServiceCategoryName = torvaVexItemLoadingServiceCategoryName;
    this.torvaVexItemLoadingShimmer = torvaVexItemLoadingShimmer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TorvaVexServiceLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TorvaVexServiceLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching ensures the returned view is the layout root; when
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(LayoutIds.item_ride_preview_service_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TorvaVexServiceLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go car image, category, category name; id is set just before each, so the first
      // missing view is the one reported and later lookups are skipped.
      id = ViewIds.torvaVexItemLoadingCarImage;
      ImageView torvaVexItemLoadingCarImage = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexItemLoadingCarImage == null) {
        break missingId;
      }

      id = ViewIds.torvaVexItemLoadingCategory;
      TextView torvaVexItemLoadingCategory = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexItemLoadingCategory == null) {
        break missingId;
      }

      id = ViewIds.torvaVexItemLoadingServiceCategoryName;
      TextView torvaVexItemLoadingServiceCategoryName =
          ViewBindings.findChildViewById(rootView, id);
      if (torvaVexItemLoadingServiceCategoryName == null) {
        break missingId;
      }

      // The root is cast only after the child checks, so if a child is missing the missing-ID
      // error is thrown even when the root is not a ShimmerFrameLayout; with all children found, a
      // wrong root type throws ClassCastException here.
      ShimmerFrameLayout torvaVexItemLoadingShimmer = (ShimmerFrameLayout) rootView;

      return new TorvaVexServiceLoadingBinding((ShimmerFrameLayout) rootView,
          torvaVexItemLoadingCarImage, torvaVexItemLoadingCategory,
          torvaVexItemLoadingServiceCategoryName, torvaVexItemLoadingShimmer);
    }
    // Only reached through break, so id is the ID of the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
