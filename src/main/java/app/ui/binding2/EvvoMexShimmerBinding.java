/*
 * Binds the shimmer placeholder layout: a ShimmerFrameLayout root with two LinearLayout text
 * placeholders and an icon below it. The inflate overloads inflate the layout and hand the root to
 * bind, which looks up the three children in a fixed order and builds the binding only if all are
 * found. A binding therefore always carries four non-null views, with the root stored twice.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.resources7.LayoutIds;
import app.resources7.ViewIds;

/**
 * Binding for the shimmer placeholder layout. rootView and evvoMexShimmer refer to the same
 * object.
 */
public final class EvvoMexShimmerBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout evvoMexShimmer;

  @NonNull
  public final LinearLayout evvoMexShimmerListItemFromText;

  @NonNull
  public final ImageView evvoMexShimmerListItemIcon;

  @NonNull
  public final LinearLayout evvoMexShimmerListItemToText;

  public EvvoMexShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout evvoMexShimmer,
      @NonNull LinearLayout evvoMexShimmerListItemFromText,
      @NonNull ImageView evvoMexShimmerListItemIcon,
      @NonNull LinearLayout evvoMexShimmerListItemToText) {
    this.rootView = rootView;
    this.evvoMexShimmer = evvoMexShimmer;
    this.evvoMexShimmerListItemFromText = evvoMexShimmerListItemFromText;
    this.evvoMexShimmerListItemIcon = evvoMexShimmerListItemIcon;
    this.evvoMexShimmerListItemToText = evvoMexShimmerListItemToText;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvvoMexShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvvoMexShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching by hand keeps the root view as the returned
    // value, so bind receives the layout root rather than the parent; the parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(LayoutIds.smart_preview_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvvoMexShimmerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only the root is cast; it is not searched by ID, so it adds no missing-view check, but a
      // root of another type throws ClassCastException before any lookup.
      ShimmerFrameLayout evvoMexShimmer = (ShimmerFrameLayout) rootView;

      // Lookups run from-text, icon, to-text; id is reassigned before each one, so if the icon is
      // missing the exception names the icon ID and the to-text lookup never runs.
      id = ViewIds.evvoMexShimmerListItemFromText;
      LinearLayout evvoMexShimmerListItemFromText =
          ViewBindings.findChildViewById(rootView, id);
      if (evvoMexShimmerListItemFromText == null) {
        break missingId;
      }

      id = ViewIds.evvoMexShimmerListItemIcon;
      ImageView evvoMexShimmerListItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (evvoMexShimmerListItemIcon == null) {
        break missingId;
      }

      id = ViewIds.evvoMexShimmerListItemToText;
      LinearLayout evvoMexShimmerListItemToText =
          ViewBindings.findChildViewById(rootView, id);
      if (evvoMexShimmerListItemToText == null) {
        break missingId;
      }

      return new EvvoMexShimmerBinding((ShimmerFrameLayout) rootView, evvoMexShimmer,
          evvoMexShimmerListItemFromText, evvoMexShimmerListItemIcon,
          evvoMexShimmerListItemToText);
    }
    // Reached only through break, with id naming the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
