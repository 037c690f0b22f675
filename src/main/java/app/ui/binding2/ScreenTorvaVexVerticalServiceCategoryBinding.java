/*
 * Binds the vertical service category screen. inflate builds the layout and passes its root to
 * bind. bind finds six child views under that root in a fixed order and builds the object only
 * once all six are present. The gesture-detecting root is not looked up by ID; it is the root
 * itself, cast to TorvaVexGestureDetectorConstraintLayout and stored in two fields. A missing
 * child ends bind with a NullPointerException naming its ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources7.LayoutIds;
import taxi.tap30.passenger.feature.home.newridepreview.TorvaVexGestureDetectorConstraintLayout;
import taxi.tapsi.passengers.R;

/**
 * Binding for the ride preview's vertical service sheet: the gesture root, the expandable header
 * (back button, title, "show services") and the category list.
 */
public final class ScreenTorvaVexVerticalServiceCategoryBinding implements ViewBinding {
  /**
   * Same object as torvaVexGestureRootLayout; this private field is what getRoot returns.
   */
  @NonNull
  private final TorvaVexGestureDetectorConstraintLayout rootView;

  /**
   * Public alias of the root, so callers can reach the gesture layout by its own name.
   */
  @NonNull
  public final TorvaVexGestureDetectorConstraintLayout torvaVexGestureRootLayout;

  @NonNull
  public final ConstraintLayout torvaVexVerticalCategoryRootView;

  /**
   * This field and the next two are typed only as View, so bind accepts any view class under their
   * IDs.
   */
  @NonNull
  public final View torvaVexVerticalCategoryExpandableLayout;

  @NonNull
  public final View torvaVexVerticalCategoryBackButton;

  @NonNull
  public final View torvaVexVerticalCategoryShowServices;

  @NonNull
  public final TextView torvaVexVerticalCategoryTitle;

  @NonNull
  public final RecyclerView torvaVexVerticalCategoryList;

  private ScreenTorvaVexVerticalServiceCategoryBinding(@NonNull TorvaVexGestureDetectorConstraintLayout rootView,
      @NonNull ConstraintLayout torvaVexVerticalCategoryRootView,
      @NonNull View torvaVexVerticalCategoryExpandableLayout,
      @NonNull View torvaVexVerticalCategoryBackButton,
      @NonNull View torvaVexVerticalCategoryShowServices,
      @NonNull TextView torvaVexVerticalCategoryTitle,
      @NonNull RecyclerView torvaVexVerticalCategoryList) {
    this.rootView = rootView;
    // Both fields get the constructor's root, so they always refer to the same view.
    this.torvaVexGestureRootLayout = rootView;
    this.torvaVexVerticalCategoryRootView = torvaVexVerticalCategoryRootView;
    this.torvaVexVerticalCategoryExpandableLayout = torvaVexVerticalCategoryExpandableLayout;
    this.torvaVexVerticalCategoryBackButton = torvaVexVerticalCategoryBackButton;
    this.torvaVexVerticalCategoryShowServices = torvaVexVerticalCategoryShowServices;
    this.torvaVexVerticalCategoryTitle = torvaVexVerticalCategoryTitle;
    this.torvaVexVerticalCategoryList = torvaVexVerticalCategoryList;
  }

  @Override
  @NonNull
  public TorvaVexGestureDetectorConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenTorvaVexVerticalServiceCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from LayoutIds and the view IDs from R; bind succeeds only when this layout
    // holds all six IDs.
    View root = inflater.inflate(LayoutIds.screen_ride_preview_vertical_service_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenTorvaVexVerticalServiceCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is category root, expandable layout, back button, show services, title,
      // list; with the title and the list both missing, the message names
      // torvaVexVerticalCategoryTitle.
      id = R.id.torvaVexVerticalCategoryRootView;
      ConstraintLayout categoryRoot = ViewBindings.findChildViewById(rootView, id);
      if (categoryRoot == null) break missingId;
      id = R.id.torvaVexVerticalCategoryExpandableLayout;
      View expandable = ViewBindings.findChildViewById(rootView, id);
      if (expandable == null) break missingId;
      id = R.id.torvaVexVerticalCategoryBackButton;
      View back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) break missingId;
      id = R.id.torvaVexVerticalCategoryShowServices;
      View showServices = ViewBindings.findChildViewById(rootView, id);
      if (showServices == null) break missingId;
      id = R.id.torvaVexVerticalCategoryTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) break missingId;
      id = R.id.torvaVexVerticalCategoryList;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) break missingId;
      // A root that is not a TorvaVexGestureDetectorConstraintLayout throws ClassCastException
      // here, after all six lookups have succeeded.
      return new ScreenTorvaVexVerticalServiceCategoryBinding((TorvaVexGestureDetectorConstraintLayout) rootView,
          categoryRoot, expandable, back, showServices, title, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
