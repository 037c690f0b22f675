/*
 * Binds timer_counting_layout, whose root is the timerLayout itself. There are no inflate methods
 * here, so this binding is only created through bind on a view tree that already exists.
 */
package taxi.tap30.passenger.feature.ride.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import taxi.tapsi.passengers.R;

/**
 * Holds typed references to the views of layout timer_counting_layout, looked up under the view it
 * is included in.
 */
public final class TimerCountingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout timerLayout;

  /**
   * Both fields receive the same object, so getRoot and timerLayout always return one view.
   */
  private TimerCountingLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.timerLayout = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimerCountingLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.timerLayout;
      // Because findChildViewById skips the view it is given, the root's own id is checked first.
      // Either the included layout or any ancestor of it can therefore be passed.
      LinearLayout timerLayout = rootView.getId() == id ? (LinearLayout) rootView : ViewBindings.findChildViewById(rootView, id);
      if (timerLayout == null) {
        break missingId;
      }

      return new TimerCountingLayoutBinding(timerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
