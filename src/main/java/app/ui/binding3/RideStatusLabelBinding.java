/*
 * Holds the views of the view_ride_status_label layout: a FrameLayout root plus
 * textviewTimelabelviewTime, titleAfterTime, titleBeforeTime and titleSimple. inflate parses the
 * layout and hands its root to bind. bind finds the four children in order and either builds the
 * holder or throws, naming the first one absent.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tapsi.passengers.R;

public final class RideStatusLabelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView textviewTimelabelviewTime;

  @NonNull
  public final TextView titleAfterTime;

  @NonNull
  public final TextView titleBeforeTime;

  @NonNull
  public final TextView titleSimple;

  public RideStatusLabelBinding(@NonNull FrameLayout root,
      @NonNull TextView textviewTimelabelviewTime, @NonNull TextView titleAfterTime,
      @NonNull TextView titleBeforeTime, @NonNull TextView titleSimple) {
    this.root = root;
    this.textviewTimelabelviewTime = textviewTimelabelviewTime;
    this.titleAfterTime = titleAfterTime;
    this.titleBeforeTime = titleBeforeTime;
    this.titleSimple = titleSimple;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static RideStatusLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RideStatusLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the FrameLayout root that bind needs; the optional parent is
    // used only for layout params before the addView below.
    View root = inflater.inflate(R.layout.view_ride_status_label, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RideStatusLabelBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is the time text, titleAfterTime, titleBeforeTime, then titleSimple. If
    // titleBeforeTime is absent, the first two are found and id holds R.id.titleBeforeTime when
    // the block is left.
    missingId: {
      id = R.id.textview_timelabelview_time;
      TextView textviewTimelabelviewTime = ViewBindings.findChildViewById(rootView, id);
      if (textviewTimelabelviewTime == null) {
        break missingId;
      }

      id = R.id.titleAfterTime;
      TextView titleAfterTime = ViewBindings.findChildViewById(rootView, id);
      if (titleAfterTime == null) {
        break missingId;
      }

      id = R.id.titleBeforeTime;
      TextView titleBeforeTime = ViewBindings.findChildViewById(rootView, id);
      if (titleBeforeTime == null) {
        break missingId;
      }

      id = R.id.titleSimple;
      TextView titleSimple = ViewBindings.findChildViewById(rootView, id);
      if (titleSimple == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new RideStatusLabelBinding((FrameLayout) rootView, textviewTimelabelviewTime,
          titleAfterTime, titleBeforeTime, titleSimple);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
