/*
 * Binds the ride preview tabs layout. Either inflate form builds it and passes the root to bind,
 * which looks up torvaVexTabsText and then torvaVexTabsTextHolder. bind wraps them together with
 * the root cast to LinearLayout, and a missing view ends bind with a NullPointerException naming
 * its ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import taxi.tapsi.passengers.R;

/**
 * Holds typed references to the views of layout layout_ride_preview_tabs.
 */
public final class TorvaVexTabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView torvaVexTabsText;

  @NonNull
  public final TextView torvaVexTabsTextHolder;

  private TorvaVexTabsBinding(@NonNull LinearLayout rootView, @NonNull TextView torvaVexTabsText, @NonNull TextView torvaVexTabsTextHolder) {
    this.rootView = rootView;
    this.torvaVexTabsText = torvaVexTabsText;
    this.torvaVexTabsTextHolder = torvaVexTabsTextHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; with no parent the inflater cannot build layout
   * params, so the root's layout_width and layout_height are dropped until a parent's addView
   * assigns its defaults.
   */
  @NonNull
  public static TorvaVexTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TorvaVexTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ride_preview_tabs, parent, false);
    // The one-argument form reaches this only with false, so its null parent is never used here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TorvaVexTabsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.torvaVexTabsText;
      TextView torvaVexTabsText = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexTabsText == null) {
        break missingId;
      }

      id = R.id.torvaVexTabsTextHolder;
      TextView torvaVexTabsTextHolder = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexTabsTextHolder == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new TorvaVexTabsBinding((LinearLayout) rootView, torvaVexTabsText, torvaVexTabsTextHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
