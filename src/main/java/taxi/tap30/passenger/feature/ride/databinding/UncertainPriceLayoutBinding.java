/*
 * Binds uncertain_price_layout, whose root unCertainPriceLayout holds a max and a min group, each
 * with a layout and two price texts. With no inflate methods, bind is the only entry point. It
 * first finds the root, either the given view or a descendant of it, and then searches for all six
 * children beneath that root alone. The binding therefore never reaches views outside the included
 * layout.
 */
package taxi.tap30.passenger.feature.ride.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import taxi.tapsi.passengers.R;

/**
 * Holds typed references to the views of layout uncertain_price_layout, looked up under the view it
 * is included in.
 */
public final class UncertainPriceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, set so in the constructor.
   */
  @NonNull
  public final LinearLayout unCertainPriceLayout;

  @NonNull
  public final LinearLayout maxDiscountLayout;

  @NonNull
  public final TextView maxDiscountPrice;

  @NonNull
  public final TextView maxPrice;

  @NonNull
  public final LinearLayout minDiscountLayout;

  @NonNull
  public final TextView minDiscountPrice;

  @NonNull
  public final TextView minPrice;

  private UncertainPriceLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout maxDiscountLayout, @NonNull TextView maxDiscountPrice, @NonNull TextView maxPrice, @NonNull LinearLayout minDiscountLayout, @NonNull TextView minDiscountPrice, @NonNull TextView minPrice) {
    this.rootView = rootView;
    // No separate argument is taken for this field. The constructor reuses the root because bind
    // passes the found layout as the root.
    this.unCertainPriceLayout = rootView;
    this.maxDiscountLayout = maxDiscountLayout;
    this.maxDiscountPrice = maxDiscountPrice;
    this.maxPrice = maxPrice;
    this.minDiscountLayout = minDiscountLayout;
    this.minDiscountPrice = minDiscountPrice;
    this.minPrice = minPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UncertainPriceLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.unCertainPriceLayout;
      // Accepts the layout itself, matched by its own id, or any ancestor containing it, so bind
      // works both directly on the inflated layout and on the screen that includes it.
      LinearLayout unCertainPriceLayout = rootView.getId() == id ? (LinearLayout) rootView : ViewBindings.findChildViewById(rootView, id);
      if (unCertainPriceLayout == null) {
        break missingId;
      }

      id = R.id.maxDiscountLayout;
      // The six children are searched under the found layout, not under the view passed in. A view
      // with the same id elsewhere in an ancestor is therefore never picked up.
      LinearLayout maxDiscountLayout = ViewBindings.findChildViewById(unCertainPriceLayout, id);
      if (maxDiscountLayout == null) {
        break missingId;
      }

      id = R.id.maxDiscountPrice;
      TextView maxDiscountPrice = ViewBindings.findChildViewById(unCertainPriceLayout, id);
      if (maxDiscountPrice == null) {
        break missingId;
      }

      id = R.id.maxPrice;
      TextView maxPrice = ViewBindings.findChildViewById(unCertainPriceLayout, id);
      if (maxPrice == null) {
        break missingId;
      }

      id = R.id.minDiscountLayout;
      LinearLayout minDiscountLayout = ViewBindings.findChildViewById(unCertainPriceLayout, id);
      if (minDiscountLayout == null) {
        break missingId;
      }

      id = R.id.minDiscountPrice;
      TextView minDiscountPrice = ViewBindings.findChildViewById(unCertainPriceLayout, id);
      if (minDiscountPrice == null) {
        break missingId;
      }

      id = R.id.minPrice;
      TextView minPrice = ViewBindings.findChildViewById(unCertainPriceLayout, id);
      if (minPrice == null) {
        break missingId;
      }

      // The found layout, not the passed-in view, becomes the root. For example, binding from a
      // whole screen yields a getRoot that returns only the included price layout.
      return new UncertainPriceLayoutBinding(unCertainPriceLayout, maxDiscountLayout, maxDiscountPrice, maxPrice, minDiscountLayout, minDiscountPrice, minPrice);
    }
    // The resource lookup goes through the passed-in view, which works even when the price layout
    // itself was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
