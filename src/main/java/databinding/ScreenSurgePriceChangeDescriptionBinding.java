/*
 * Binds an already inflated view tree, whose root is a LinearLayout, to its title TextView, two
 * description TextViews and the notify-me and more-info buttons, and exposes them as final fields.
 * The class offers bind but no inflate, so callers inflate the layout themselves and pass in its
 * root. bind checks the five children in order and creates the instance only when every one of
 * them is present, otherwise it throws.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.core.ui.SecondaryButton;
import taxi.tapsi.passengers.R;

/** Holds the views of the surge price-change sheet (layout screen_surge_price_change_description). */
public final class ScreenSurgePriceChangeDescriptionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView surgePriceChangeTitleText;

  public final TextView surgePriceChangeDescText;

  public final TextView surgePriceChangeSecondaryDescText;

  public final PrimaryButton surgePriceChangeNotifyMeButton;

  public final SecondaryButton surgePriceChangeMoreInfoButton;

  private ScreenSurgePriceChangeDescriptionBinding(LinearLayout rootView, TextView surgePriceChangeTitleText,
      TextView surgePriceChangeDescText, TextView surgePriceChangeSecondaryDescText,
      PrimaryButton surgePriceChangeNotifyMeButton, SecondaryButton surgePriceChangeMoreInfoButton) {
    this.rootView = rootView;
    this.surgePriceChangeTitleText = surgePriceChangeTitleText;
    this.surgePriceChangeDescText = surgePriceChangeDescText;
    this.surgePriceChangeSecondaryDescText = surgePriceChangeSecondaryDescText;
    this.surgePriceChangeNotifyMeButton = surgePriceChangeNotifyMeButton;
    this.surgePriceChangeMoreInfoButton = surgePriceChangeMoreInfoButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSurgePriceChangeDescriptionBinding bind(@NonNull View rootView) {
    // Always set just before its lookup, so a break leaves it naming the missing view. If the
    // notify-me button is absent, the three TextViews were found, id equals
    // R.id.surgePriceChangeNotifyMeButton, and the more-info button is never searched for.
    int id;
    missingId: {
      id = R.id.surgePriceChangeTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) break missingId;
      id = R.id.surgePriceChangeDescText;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) break missingId;
      id = R.id.surgePriceChangeSecondaryDescText;
      TextView secondaryDescText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryDescText == null) break missingId;
      id = R.id.surgePriceChangeNotifyMeButton;
      PrimaryButton notifyMeButton = ViewBindings.findChildViewById(rootView, id);
      if (notifyMeButton == null) break missingId;
      id = R.id.surgePriceChangeMoreInfoButton;
      SecondaryButton moreInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoButton == null) break missingId;
      // Runs only after all five lookups succeed. The cast to LinearLayout fails with
      // ClassCastException if the given root has another type.
      return new ScreenSurgePriceChangeDescriptionBinding((LinearLayout) rootView, titleText, descText,
          secondaryDescText, notifyMeButton, moreInfoButton);
    }
    // The resource name of the first id that was not found goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
