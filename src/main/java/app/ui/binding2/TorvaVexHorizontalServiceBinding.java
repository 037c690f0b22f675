/*
 * Binds a layout consisting of a single RecyclerView for horizontal service items. The inflate
 * overloads inflate it and pass the root to bind, which only rejects null and casts the root, as
 * there are no children to find by ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.resources7.LayoutIds;

/**
 * The layout is a single RecyclerView, so rootView and torvaVexHorizontalServiceList are the
 * same instance.
 */
public final class TorvaVexHorizontalServiceBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView torvaVexHorizontalServiceList;

  public TorvaVexHorizontalServiceBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView torvaVexHorizontalServiceList) {
    this.rootView = rootView;
    this.torvaVexHorizontalServiceList = torvaVexHorizontalServiceList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static TorvaVexHorizontalServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TorvaVexHorizontalServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the RecyclerView itself, which bind requires;
    // the parent, if given, only shapes its layout params.
    View root = inflater.inflate(LayoutIds.item_ride_preview_horizotal_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TorvaVexHorizontalServiceBinding bind(@NonNull View rootView) {
    // The explicit null check gives a NullPointerException naming rootView; a non-null root of the
    // wrong type instead fails the RecyclerView cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView torvaVexHorizontalServiceList = (RecyclerView) rootView;

    return new TorvaVexHorizontalServiceBinding((RecyclerView) rootView,
        torvaVexHorizontalServiceList);
  }
}
