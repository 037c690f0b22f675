/*
 * Binds the horizontal category ride preview layout, a LinearLayout root, to nine required
 * children: a loaded layout, a loading car image, a shimmer container, two loading text views, a
 * RecyclerView, a ViewPager2 and a MaterialCardView. Every instance is built by bind, called
 * directly or from the inflate overloads, and bind returns a binding only after every lookup
 * succeeds. The loading and loaded views are held side by side as plain final references; nothing
 * in this class changes which of them is visible.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources7.LayoutIds;
import app.resources7.ViewIds;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for the horizontal ride preview screen. The loading views (shimmer, car image,
 * placeholder texts) and the loaded views (torvaVexTabLayout, pager) are all required. The
 * layout must contain both sets at the same time, or bind fails.
 */
public final class TorvaVexHorizontalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Container for the loaded state; it is checked first in bind, so a layout lacking it fails on
   * this ID before any loading view is looked at.
   */
  @NonNull
  public final LinearLayout torvaVexHorizontalLoadedLayout;

  @NonNull
  public final ImageView torvaVexHorizontalLoadingCarImage;

  /**
   * ShimmerFrameLayout from the Facebook shimmer library; only the reference is kept, and no
   * animation is started here.
   */
  @NonNull
  public final ShimmerFrameLayout torvaVexHorizontalLoadingShimmer;

  @NonNull
  public final TextView torvaVexItemLoadingCategory;

  @NonNull
  public final TextView torvaVexItemLoadingServiceCategoryName;

  /**
   * Held as a RecyclerView: bind assigns the lookup result to this type, so the view with this ID
   * must be a RecyclerView or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final RecyclerView torvaVexTabLayout;

  @NonNull
  public final ViewPager2 torvaVexViewPager;

  /**
   * Checked last in bind, after the pager.
   */
  @NonNull
  public final MaterialCardView selectedTorvaVexTabs;

  public TorvaVexHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout torvaVexHorizontalLoadedLayout,
      @NonNull ImageView torvaVexHorizontalLoadingCarImage,
      @NonNull ShimmerFrameLayout torvaVexHorizontalLoadingShimmer,
      @NonNull TextView torvaVexItemLoadingCategory,
      @NonNull TextView torvaVexItemLoadingServiceCategoryName,
      @NonNull RecyclerView torvaVexTabLayout, @NonNull ViewPager2 torvaVexViewPager,
      @NonNull MaterialCardView selectedTorvaVexTabs) {
    this.rootView = rootView;
    this.torvaVexHorizontalLoadedLayout = torvaVexHorizontalLoadedLayout;
    this.torvaVexHorizontalLoadingCarImage = torvaVexHorizontalLoadingCarImage;
    this.torvaVexHorizontalLoadingShimmer = torvaVexHorizontalLoadingShimmer;
    this.torvaVexItemLoadingCategory = torvaVexItemLoadingCategory;
    this.torvaVexItemLoadingServiceCategoryName = torvaVexItemLoadingServiceCategoryName;
    this.torvaVexTabLayout = torvaVexTabLayout;
    this.torvaVexViewPager = torvaVexViewPager;
    this.selectedTorvaVexTabs = selectedTorvaVexTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TorvaVexHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the view detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TorvaVexHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the new root; addView on a null parent
    // would throw when attachToParent is true.
    View root = inflater.inflate(LayoutIds.screen_ride_preview_horizontal_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TorvaVexHorizontalBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so a break out of the labelled block leaves it on the failed ID.
    int id;
    missingId: {
      id = ViewIds.torvaVexHorizontalLoadedLayout;
      LinearLayout torvaVexHorizontalLoadedLayout = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexHorizontalLoadedLayout == null) {
        break missingId;
      }

      id = ViewIds.torvaVexHorizontalLoadingCarImage;
      ImageView torvaVexHorizontalLoadingCarImage = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexHorizontalLoadingCarImage == null) {
        break missingId;
      }

      id = ViewIds.torvaVexHorizontalLoadingShimmer;
      ShimmerFrameLayout torvaVexHorizontalLoadingShimmer = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexHorizontalLoadingShimmer == null) {
        break missingId;
      }

      id = ViewIds.torvaVexItemLoadingCategory;
      TextView torvaVexItemLoadingCategory = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexItemLoadingCategory == null) {
        break missingId;
      }

      id = ViewIds.torvaVexItemLoadingServiceCategoryName;
      TextView torvaVexItemLoadingServiceCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexItemLoadingServiceCategoryName == null) {
        break missingId;
      }

      id = ViewIds.torvaVexTabLayout;
      RecyclerView torvaVexTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexTabLayout == null) {
        break missingId;
      }

      id = ViewIds.torvaVexViewPager;
      ViewPager2 torvaVexViewPager = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexViewPager == null) {
        break missingId;
      }

      // Last check: a layout missing only this card still fails after the other eight were found,
      // and the message names this ID.
      id = ViewIds.selectedTorvaVexTabs;
      MaterialCardView selectedTorvaVexTabs = ViewBindings.findChildViewById(rootView, id);
      if (selectedTorvaVexTabs == null) {
        break missingId;
      }

      // The LinearLayout cast of the root runs only after all nine lookups succeed.
      return new TorvaVexHorizontalBinding((LinearLayout) rootView,
          torvaVexHorizontalLoadedLayout, torvaVexHorizontalLoadingCarImage,
          torvaVexHorizontalLoadingShimmer, torvaVexItemLoadingCategory,
          torvaVexItemLoadingServiceCategoryName, torvaVexTabLayout, torvaVexViewPager,
          selectedTorvaVexTabs);
    }
    // Example: with the shimmer absent, the loaded layout and car image pass, id holds the
    // shimmer's ID, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
