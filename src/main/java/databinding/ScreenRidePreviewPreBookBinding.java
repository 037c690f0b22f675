/*
 * Exposes the prebook layout's root LinearLayout and five child views as typed fields: a guide
 * view, a date TextView, and day, hour and minute RecyclerViews. inflate builds the tree from
 * screen_ride_preview_pre_book and passes its root to bind. bind looks up each child in a fixed
 * order and calls the private constructor only after all five are found, so a finished binding
 * never holds a null field.
 */
package databinding;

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
import taxi.tapsi.passengers.R;

/**
 * Typed views of the ride preview's prebook step: the guide link, the chosen time and the day, hour and minute
 * wheels.
 */
public final class ScreenRidePreviewPreBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View torvaVexGuideLayout;

  @NonNull
  public final TextView torvaVexPreBookDate;

  @NonNull
  public final RecyclerView dayRecyclerView;

  @NonNull
  public final RecyclerView hourRecyclerView;

  @NonNull
  public final RecyclerView minRecyclerView;

  private ScreenRidePreviewPreBookBinding(@NonNull LinearLayout rootView, @NonNull View torvaVexGuideLayout,
      @NonNull TextView torvaVexPreBookDate, @NonNull RecyclerView dayRecyclerView,
      @NonNull RecyclerView hourRecyclerView, @NonNull RecyclerView minRecyclerView) {
    this.rootView = rootView;
    this.torvaVexGuideLayout = torvaVexGuideLayout;
    this.torvaVexPreBookDate = torvaVexPreBookDate;
    this.dayRecyclerView = dayRecyclerView;
    this.hourRecyclerView = hourRecyclerView;
    this.minRecyclerView = minRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenRidePreviewPreBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, while
    // attaching happens in the next step. That step calls addView on the parent, so attachToParent
    // set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.screen_ride_preview_pre_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenRidePreviewPreBookBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so after a break it names the first view that was
    // not found. If dayRecyclerView is missing, for example, id still equals R.id.dayRecyclerView,
    // and the hour and minute wheels are never looked up.
    int id;
    missingId: {
      id = R.id.torvaVexGuideLayout;
      View torvaVexGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexGuideLayout == null) {
        break missingId;
      }
      id = R.id.torvaVexPreBookDate;
      TextView torvaVexPreBookDate = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexPreBookDate == null) {
        break missingId;
      }
      id = R.id.dayRecyclerView;
      RecyclerView dayRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dayRecyclerView == null) {
        break missingId;
      }
      id = R.id.hourRecyclerView;
      RecyclerView hourRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hourRecyclerView == null) {
        break missingId;
      }
      id = R.id.minRecyclerView;
      RecyclerView minRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (minRecyclerView == null) {
        break missingId;
      }
      // This cast throws ClassCastException if the root is not a LinearLayout, and it runs only
      // after all five children were found.
      return new ScreenRidePreviewPreBookBinding((LinearLayout) rootView, torvaVexGuideLayout, torvaVexPreBookDate,
          dayRecyclerView, hourRecyclerView, minRecyclerView);
    }
    // Reached only through a break. The resource name of the failing id becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
