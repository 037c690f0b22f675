/*
 * Binds the prebook submit screen: a toolbar, five text views and a submit button. Both inflate
 * variants build the tree from the layout and end in bind, which looks up the seven children under
 * the root in that order. A lookup that returns null breaks out of the labelled block. The id
 * assigned just before it is then turned into a resource name for the thrown NullPointerException.
 */
package taxi.tap30.passenger.feature.prebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import taxi.tap30.core.ui.PrimaryButton;
import taxi.tapsi.passengers.R;

/**
 * Holds typed references to the views of layout screen_submitprebook.
 */
public final class ScreenSubmitprebookBinding implements ViewBinding {
  /**
   * The cast in bind sets this field. A root of another type throws ClassCastException after all
   * seven lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar submitPrebookFancytoolbar;

  @NonNull
  public final TextView submitPrebookOrigin;

  @NonNull
  public final TextView submitPrebookDestination;

  @NonNull
  public final TextView submitPrebookDate;

  @NonNull
  public final TextView submitPrebookEstimatedPrice;

  @NonNull
  public final TextView submitPrebookCancelationDescription;

  @NonNull
  public final PrimaryButton submitPrebookSubmit;

  private ScreenSubmitprebookBinding(@NonNull LinearLayout rootView, @NonNull Toolbar submitPrebookFancytoolbar, @NonNull TextView submitPrebookOrigin, @NonNull TextView submitPrebookDestination, @NonNull TextView submitPrebookDate, @NonNull TextView submitPrebookEstimatedPrice, @NonNull TextView submitPrebookCancelationDescription, @NonNull PrimaryButton submitPrebookSubmit) {
    this.rootView = rootView;
    this.submitPrebookFancytoolbar = submitPrebookFancytoolbar;
    this.submitPrebookOrigin = submitPrebookOrigin;
    this.submitPrebookDestination = submitPrebookDestination;
    this.submitPrebookDate = submitPrebookDate;
    this.submitPrebookEstimatedPrice = submitPrebookEstimatedPrice;
    this.submitPrebookCancelationDescription = submitPrebookCancelationDescription;
    this.submitPrebookSubmit = submitPrebookSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSubmitprebookBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSubmitprebookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params. The root is attached by
    // addView when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.screen_submitprebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSubmitprebookBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. For instance, a missing price text
    // leaves id at R.id.submitPrebookEstimatedPrice, and the cancellation text and the submit
    // button are not searched.
    missingId: {
      id = R.id.submitPrebookFancytoolbar;
      Toolbar submitPrebookFancytoolbar = ViewBindings.findChildViewById(rootView, id);
      if (submitPrebookFancytoolbar == null) {
        break missingId;
      }

      id = R.id.submitPrebookOrigin;
      TextView submitPrebookOrigin = ViewBindings.findChildViewById(rootView, id);
      if (submitPrebookOrigin == null) {
        break missingId;
      }

      id = R.id.submitPrebookDestination;
      TextView submitPrebookDestination = ViewBindings.findChildViewById(rootView, id);
      if (submitPrebookDestination == null) {
        break missingId;
      }

      id = R.id.submitPrebookDate;
      TextView submitPrebookDate = ViewBindings.findChildViewById(rootView, id);
      if (submitPrebookDate == null) {
        break missingId;
      }

      id = R.id.submitPrebookEstimatedPrice;
      TextView submitPrebookEstimatedPrice = ViewBindings.findChildViewById(rootView, id);
      if (submitPrebookEstimatedPrice == null) {
        break missingId;
      }

      id = R.id.submitPrebookCancelationDescription;
      TextView submitPrebookCancelationDescription = ViewBindings.findChildViewById(rootView, id);
      if (submitPrebookCancelationDescription == null) {
        break missingId;
      }

      id = R.id.submitPrebookSubmit;
      PrimaryButton submitPrebookSubmit = ViewBindings.findChildViewById(rootView, id);
      if (submitPrebookSubmit == null) {
        break missingId;
      }

      // Reached only when all seven lookups found views, so no field of the new binding is null.
      return new ScreenSubmitprebookBinding((LinearLayout) rootView, submitPrebookFancytoolbar, submitPrebookOrigin, submitPrebookDestination, submitPrebookDate, submitPrebookEstimatedPrice, submitPrebookCancelationDescription, submitPrebookSubmit);
    }
    // getResourceName gives the id's full name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
