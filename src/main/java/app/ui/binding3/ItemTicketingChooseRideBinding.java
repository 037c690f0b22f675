/*
 * Binds item_ticketing_choose_ride, a ConstraintLayout root with a SmartButton and two text views,
 * to final typed fields. Either inflate overload creates the tree from the layout and gives its
 * root to bind. bind looks up the three children by id in order and throws on the first one
 * absent. The root is cast only after all three have been found.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.core.ui.SmartButton;
import taxi.tapsi.passengers.R;

public final class ItemTicketingChooseRideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under the id smartbutton_ticketing_currentride. The lookup result is assigned as
   * SmartButton, so a view of another class with that id throws ClassCastException in bind.
   */
  @NonNull
  public final SmartButton smartbuttonTicketingCurrentride;

  @NonNull
  public final TextView textviewTicketingRidehistory;

  @NonNull
  public final TextView textviewTicketingTitle;

  public ItemTicketingChooseRideBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartButton smartbuttonTicketingCurrentride,
      @NonNull TextView textviewTicketingRidehistory, @NonNull TextView textviewTicketingTitle) {
    this.rootView = rootView;
    this.smartbuttonTicketingCurrentride = smartbuttonTicketingCurrentride;
    this.textviewTicketingRidehistory = textviewTicketingRidehistory;
    this.textviewTicketingTitle = textviewTicketingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketingChooseRideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketingChooseRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the ConstraintLayout root is returned, not the parent.
    View root = inflater.inflate(R.layout.item_ticketing_choose_ride, parent, false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketingChooseRideBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.smartbutton_ticketing_currentride;
      SmartButton smartbuttonTicketingCurrentride = ViewBindings.findChildViewById(rootView, id);
      if (smartbuttonTicketingCurrentride == null) {
        break missingId;
      }

      id = R.id.textview_ticketing_ridehistory;
      TextView textviewTicketingRidehistory = ViewBindings.findChildViewById(rootView, id);
      if (textviewTicketingRidehistory == null) {
        break missingId;
      }

      id = R.id.textview_ticketing_title;
      TextView textviewTicketingTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTicketingTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after every child was found. A wrong root
      // type is therefore reported only when no child is missing.
      return new ItemTicketingChooseRideBinding((ConstraintLayout) rootView,
          smartbuttonTicketingCurrentride, textviewTicketingRidehistory, textviewTicketingTitle);
    }
    // id is the one whose lookup failed; getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
