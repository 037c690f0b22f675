/*
 * Gives typed access to the required children of the home_screen layout: two fragment containers,
 * a touch-handling overlay view and a background view. The inflate overloads create the tree and
 * delegate to bind, which searches the root's descendants for each ID in order. Only a complete
 * set yields a holder; otherwise a NullPointerException names the first absent ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.core.ui.view.MapOverlayTouchHandler;

public final class HomeScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView homeMap;

  @NonNull
  public final FragmentContainerView homeNavHostFragment;

  /**
   * Declared with its own view class, so the generic lookup's cast makes a view with this ID but
   * another class fail with ClassCastException instead of a break.
   */
  @NonNull
  public final MapOverlayTouchHandler mapTouchInterceptor;

  /**
   * Typed as plain View, so any widget carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View requestTopPartBackground;

  public HomeScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView homeMap,
      @NonNull FragmentContainerView homeNavHostFragment,
      @NonNull MapOverlayTouchHandler mapTouchInterceptor,
      @NonNull View requestTopPartBackground) {
    this.rootView = rootView;
    this.homeMap = homeMap;
    this.homeNavHostFragment = homeNavHostFragment;
    this.mapTouchInterceptor = mapTouchInterceptor;
    this.requestTopPartBackground = requestTopPartBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned, not the parent, because attachToRoot is false. Attachment
    // happens below only on request and needs a non-null parent.
    View root = inflater.inflate(app.resources7.LayoutIds.home_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeScreenBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = app.resources7.ViewIds.home_map;
      FragmentContainerView homeMap = ViewBindings.findChildViewById(rootView, id);
      if (homeMap == null) {
        break missingId;
      }

      id = app.resources7.ViewIds.home_nav_host_fragment;
      FragmentContainerView homeNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (homeNavHostFragment == null) {
        break missingId;
      }

      id = app.resources7.ViewIds.mapTouchInterceptor;
      MapOverlayTouchHandler mapTouchInterceptor = ViewBindings.findChildViewById(rootView, id);
      if (mapTouchInterceptor == null) {
        break missingId;
      }

      id = app.resources7.ViewIds.requestTopPartBackground;
      View requestTopPartBackground = ViewBindings.findChildViewById(rootView, id);
      if (requestTopPartBackground == null) {
        break missingId;
      }

      return new HomeScreenBinding((ConstraintLayout) rootView, homeMap, homeNavHostFragment,
          mapTouchInterceptor, requestTopPartBackground);
    }
    // id still holds the last ID assigned before the break. With the map container present but the
    // nav host absent, the message names the nav host, and the remaining two IDs are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
