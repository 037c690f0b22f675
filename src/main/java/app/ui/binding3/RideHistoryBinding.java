/*
 * Gives typed access to the screen_ridehistory layout: an empty-history text, the history list, an
 * initial-loading progress bar and a toolbar inside a LinearLayout root. inflate creates the tree
 * and passes its root to bind. bind first takes the root itself as layoutRidehistoryRoot, then
 * resolves the four children in order. rootView and layoutRidehistoryRoot hold one object, so
 * either can be used for the root.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tapsi.passengers.R;

public final class RideHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutRidehistoryRoot;

  @NonNull
  public final TextView noRideHistoryText;

  @NonNull
  public final RecyclerView recyclerviewRidehistoryList;

  @NonNull
  public final ProgressBar rideHistoryInitialLoading;

  @NonNull
  public final Toolbar rideHistoryToolbar;

  /**
   * The first two arguments are expected to be the same LinearLayout, as bind passes them.
   */
  public RideHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRidehistoryRoot, @NonNull TextView noRideHistoryText,
      @NonNull RecyclerView recyclerviewRidehistoryList,
      @NonNull ProgressBar rideHistoryInitialLoading, @NonNull Toolbar rideHistoryToolbar) {
    this.rootView = rootView;
    this.layoutRidehistoryRoot = layoutRidehistoryRoot;
    this.noRideHistoryText = noRideHistoryText;
    this.recyclerviewRidehistoryList = recyclerviewRidehistoryList;
    this.rideHistoryInitialLoading = rideHistoryInitialLoading;
    this.rideHistoryToolbar = rideHistoryToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RideHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RideHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, keeping root as the screen's root view. A manual addView
    // follows when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.screen_ridehistory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RideHistoryBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one is reported by name.
    int id;
    missingId: {
      // The cast runs before id is ever assigned. It cannot break out of the block, so the error
      // path only runs after a lookup has set id. A non-LinearLayout root throws
      // ClassCastException here before any child is searched.
      LinearLayout layoutRidehistoryRoot = (LinearLayout) rootView;

      // First child check. If this text and later views are all missing, noRideHistoryText is the
      // name reported.
      id = R.id.noRideHistoryText;
      TextView noRideHistoryText = ViewBindings.findChildViewById(rootView, id);
      if (noRideHistoryText == null) {
        break missingId;
      }

      id = R.id.recyclerview_ridehistory_list;
      RecyclerView recyclerviewRidehistoryList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewRidehistoryList == null) {
        break missingId;
      }

      id = R.id.rideHistoryInitialLoading;
      ProgressBar rideHistoryInitialLoading = ViewBindings.findChildViewById(rootView, id);
      if (rideHistoryInitialLoading == null) {
        break missingId;
      }

      id = R.id.rideHistoryToolbar;
      Toolbar rideHistoryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rideHistoryToolbar == null) {
        break missingId;
      }

      // The root is cast a second time. It succeeds because the first cast already checked the
      // type.
      return new RideHistoryBinding((LinearLayout) rootView, layoutRidehistoryRoot,
          noRideHistoryText, recyclerviewRidehistoryList, rideHistoryInitialLoading,
          rideHistoryToolbar);
    }
    // id names the lookup that returned null, because every break follows an assignment to id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
