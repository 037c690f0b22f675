/*
 * Binds the controller_rideshare layout, whose root is a FrameLayout holding four share image
 * buttons, a reminder block with an image and two texts, a container and a background view.
 * Inflation creates the tree and hands the root to bind. bind looks up ten ids in a fixed order
 * and passes the found views to the constructor, which keeps them in final fields. The first id
 * without a view stops binding with a NullPointerException naming it, so a binding returned by
 * bind has every field set.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import taxi.tapsi.passengers.R;

/**
 * getRoot returns the FrameLayout itself, and every other field is a view found somewhere beneath
 * it.
 */
public final class RideShareBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView buttonQuatevikShareemail;

  @NonNull
  public final ImageView buttonQuatevikSharegeneral;

  @NonNull
  public final ImageView buttonQuatevikSharemessages;

  @NonNull
  public final ImageView buttonQuatevikSharetelegram;

  @NonNull
  public final ImageView imageviewRideshareRidereminder;

  @NonNull
  public final RelativeLayout layoutRideshareRidereminder;

  @NonNull
  public final LinearLayout linearlayoutRideshareContainer;

  @NonNull
  public final TextView texviewRideshareRidereminderdesc;

  @NonNull
  public final TextView texviewRideshareRideremindertitle;

  @NonNull
  public final View viewRideshareBackground;

  /**
   * Stores the views exactly as passed and checks none of them. Several neighbouring parameters
   * share the ImageView type, so a swapped argument would compile and bind the wrong view.
   */
  public RideShareBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView buttonQuatevikShareemail, @NonNull ImageView buttonQuatevikSharegeneral,
      @NonNull ImageView buttonQuatevikSharemessages,
      @NonNull ImageView buttonQuatevikSharetelegram,
      @NonNull ImageView imageviewRideshareRidereminder,
      @NonNull RelativeLayout layoutRideshareRidereminder,
      @NonNull LinearLayout linearlayoutRideshareContainer,
      @NonNull TextView texviewRideshareRidereminderdesc,
      @NonNull TextView texviewRideshareRideremindertitle, @NonNull View viewRideshareBackground) {
    this.rootView = rootView;
    this.buttonQuatevikShareemail = buttonQuatevikShareemail;
    this.buttonQuatevikSharegeneral = buttonQuatevikSharegeneral;
    this.buttonQuatevikSharemessages = buttonQuatevikSharemessages;
    this.buttonQuatevikSharetelegram = buttonQuatevikSharetelegram;
    this.imageviewRideshareRidereminder = imageviewRideshareRidereminder;
    this.layoutRideshareRidereminder = layoutRideshareRidereminder;
    this.linearlayoutRideshareContainer = linearlayoutRideshareContainer;
    this.texviewRideshareRidereminderdesc = texviewRideshareRidereminderdesc;
    this.texviewRideshareRideremindertitle = texviewRideshareRideremindertitle;
    this.viewRideshareBackground = viewRideshareBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RideShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a tree with no parent, not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RideShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. The false flag stops the inflater from
    // attaching, because that step is handled next.
    View root = inflater.inflate(R.layout.controller_rideshare, parent, false);
    if (attachToParent) {
      // Runs only for a true flag, and a null parent at that point throws a NullPointerException.
      parent.addView(root);
    }
    // A missing view makes this throw after any attaching above has already happened.
    return bind(root);
  }

  @NonNull
  public static RideShareBinding bind(@NonNull View rootView) {
    // Records each id before its lookup, so after a break it still names the view that was not
    // found.
    int id;
    missingId: {
      // The order of these steps sets which id is reported when more than one view is missing, and
      // the email button is checked first.
      id = R.id.button_quatevik_shareemail;
      ImageView buttonQuatevikShareemail = ViewBindings.findChildViewById(rootView, id);
      if (buttonQuatevikShareemail == null) {
        break missingId;
      }

      id = R.id.button_quatevik_sharegeneral;
      ImageView buttonQuatevikSharegeneral = ViewBindings.findChildViewById(rootView, id);
      if (buttonQuatevikSharegeneral == null) {
        break missingId;
      }

      id = R.id.button_quatevik_sharemessages;
      ImageView buttonQuatevikSharemessages = ViewBindings.findChildViewById(rootView, id);
      if (buttonQuatevikSharemessages == null) {
        break missingId;
      }

      id = R.id.button_quatevik_sharetelegram;
      ImageView buttonQuatevikSharetelegram = ViewBindings.findChildViewById(rootView, id);
      if (buttonQuatevikSharetelegram == null) {
        break missingId;
      }

      id = R.id.imageview_rideshare_ridereminder;
      ImageView imageviewRideshareRidereminder = ViewBindings.findChildViewById(rootView, id);
      if (imageviewRideshareRidereminder == null) {
        break missingId;
      }

      id = R.id.layout_rideshare_ridereminder;
      RelativeLayout layoutRideshareRidereminder = ViewBindings.findChildViewById(rootView, id);
      if (layoutRideshareRidereminder == null) {
        break missingId;
      }

      id = R.id.linearlayout_rideshare_container;
      LinearLayout linearlayoutRideshareContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutRideshareContainer == null) {
        break missingId;
      }

      id = R.id.texview_rideshare_ridereminderdesc;
      TextView texviewRideshareRidereminderdesc = ViewBindings.findChildViewById(rootView, id);
      if (texviewRideshareRidereminderdesc == null) {
        break missingId;
      }

      id = R.id.texview_rideshare_rideremindertitle;
      TextView texviewRideshareRideremindertitle = ViewBindings.findChildViewById(rootView, id);
      if (texviewRideshareRideremindertitle == null) {
        break missingId;
      }

      id = R.id.view_rideshare_background;
      View viewRideshareBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewRideshareBackground == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws a ClassCastException for a
      // root that is not a FrameLayout.
      return new RideShareBinding((FrameLayout) rootView, buttonQuatevikShareemail,
          buttonQuatevikSharegeneral, buttonQuatevikSharemessages, buttonQuatevikSharetelegram,
          imageviewRideshareRidereminder, layoutRideshareRidereminder,
          linearlayoutRideshareContainer, texviewRideshareRidereminderdesc,
          texviewRideshareRideremindertitle, viewRideshareBackground);
    }
    // If only view_rideshare_background were missing, all nine earlier lookups would pass, id
    // would end as R.id.view_rideshare_background, and its resource name would close the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
