/*
 * Wraps an inflated driver-card view tree in a binding that holds direct references to its picture
 * and two text views, so callers need not look them up again. inflate creates the tree and binds
 * it in one step; bind alone works on a tree that already exists, as ScreenRateRideBinding does
 * for its nested card. Both paths end in bind, which throws a NullPointerException naming the
 * first view id it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import taxi.tapsi.passengers.R;

/** View binding for the layout_ride_rate_driver_card layout: the driver's picture, name and car on the rating screen. */
public final class LayoutRideRateDriverCardBinding implements ViewBinding {
  /**
   * Kept as a plain View: bind does not cast the root, so any view type that contains the three
   * children is accepted.
   */
  private final View rootView;

  public final ImageView driverCardImage;

  public final TextView driverCardSubtitle;

  public final TextView driverCardTitle;

  private LayoutRideRateDriverCardBinding(@NonNull View rootView, @NonNull ImageView driverCardImage, @NonNull TextView driverCardSubtitle, @NonNull TextView driverCardTitle) {
    this.rootView = rootView;
    this.driverCardImage = driverCardImage;
    this.driverCardSubtitle = driverCardSubtitle;
    this.driverCardTitle = driverCardTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRideRateDriverCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout parameters. Attaching is
    // done by hand on the next lines, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_ride_rate_driver_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRideRateDriverCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this block leaves the
    // missing view's id there for the error message.
    missingId: {
      id = R.id.driverCardImage;
      ImageView driverCardImage = ViewBindings.findChildViewById(rootView, id);
      if (driverCardImage == null) {
        break missingId;
      }

      id = R.id.driverCardSubtitle;
      TextView driverCardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (driverCardSubtitle == null) {
        break missingId;
      }

      id = R.id.driverCardTitle;
      TextView driverCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (driverCardTitle == null) {
        break missingId;
      }

      return new LayoutRideRateDriverCardBinding(rootView, driverCardImage, driverCardSubtitle, driverCardTitle);
    }
    // Turns the numeric id into its resource name, for example the entry for driverCardTitle, so
    // the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
