/*
 * bind finds the destination box and then the origin box by ID under the given view, and stores
 * both with that view as root. The first missing box ends the lookup and is named in a
 * NullPointerException. The root is kept as a plain View with no cast, so whatever view holds the
 * two boxes can be passed in.
 */
package taxi.tap30.passenger.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.passenger.search.R;
import taxi.tap30.passenger.search.ui.widget.SearchBoxWidget;

/** The two boxes of the origin/destination search widget (layout widget_wrapper_origin_destination, merged into the widget). */
public final class WidgetWrapperOriginDestinationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SearchBoxWidget wrapperOriginDestinationWidgetDestinationBox;

  @NonNull
  public final SearchBoxWidget wrapperOriginDestinationWidgetOriginBox;

  private WidgetWrapperOriginDestinationBinding(@NonNull View rootView,
      @NonNull SearchBoxWidget wrapperOriginDestinationWidgetDestinationBox,
      @NonNull SearchBoxWidget wrapperOriginDestinationWidgetOriginBox) {
    this.rootView = rootView;
    this.wrapperOriginDestinationWidgetDestinationBox = wrapperOriginDestinationWidgetDestinationBox;
    this.wrapperOriginDestinationWidgetOriginBox = wrapperOriginDestinationWidgetOriginBox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetWrapperOriginDestinationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.wrapperOriginDestinationWidgetDestinationBox;
      SearchBoxWidget destinationBox = ViewBindings.findChildViewById(rootView, id);
      if (destinationBox == null) {
        break missingId;
      }

      id = R.id.wrapperOriginDestinationWidgetOriginBox;
      SearchBoxWidget originBox = ViewBindings.findChildViewById(rootView, id);
      if (originBox == null) {
        break missingId;
      }

      // The constructor takes the destination box before the origin box, matching the lookup
      // order. Both are SearchBoxWidget, so swapping the arguments would still compile and would
      // silently swap the fields.
      return new WidgetWrapperOriginDestinationBinding(rootView, destinationBox, originBox);
    }
    // Worked case: if only the origin box is missing, the destination lookup succeeded, id holds
    // R.id.wrapperOriginDestinationWidgetOriginBox, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
