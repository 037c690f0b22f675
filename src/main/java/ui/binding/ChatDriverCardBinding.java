/*
 * Wraps an already inflated item_chat_driver_card tree: bind takes its FrameLayout root, looks up
 * the card, driver image, title, description and plate view, and keeps them as fields. With no
 * inflate method here, the caller must inflate the layout itself and pass the root to bind. Any
 * missing child aborts binding with a NullPointerException naming that child's id.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import taxi.tap30.passenger.ui.widget.DriverPlateNumberView;
import taxi.tapsi.passengers.R;

/** Holds the views of the driver card at the top of the chat (layout item_chat_driver_card). */
public final class ChatDriverCardBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final MaterialCardView chatDriverCard;

  public final ImageView driverImage;

  public final TextView driverTitle;

  public final TextView driverDescription;

  public final DriverPlateNumberView driverPlate;

  private ChatDriverCardBinding(FrameLayout rootView, MaterialCardView chatDriverCard, ImageView driverImage,
      TextView driverTitle, TextView driverDescription, DriverPlateNumberView driverPlate) {
    this.rootView = rootView;
    this.chatDriverCard = chatDriverCard;
    this.driverImage = driverImage;
    this.driverTitle = driverTitle;
    this.driverDescription = driverDescription;
    this.driverPlate = driverPlate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatDriverCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a failed lookup leaves the failing id behind; for
    // example, if the card and image are found but driverTitle is absent, id equals
    // R.id.driverTitle and the message reports that name.
    missingId: {
      id = R.id.chatDriverCard;
      MaterialCardView chatDriverCard = ViewBindings.findChildViewById(rootView, id);
      if (chatDriverCard == null) break missingId;
      id = R.id.driverImage;
      ImageView driverImage = ViewBindings.findChildViewById(rootView, id);
      if (driverImage == null) break missingId;
      id = R.id.driverTitle;
      TextView driverTitle = ViewBindings.findChildViewById(rootView, id);
      if (driverTitle == null) break missingId;
      id = R.id.driverDescription;
      TextView driverDescription = ViewBindings.findChildViewById(rootView, id);
      if (driverDescription == null) break missingId;
      id = R.id.driverPlate;
      DriverPlateNumberView driverPlate = ViewBindings.findChildViewById(rootView, id);
      if (driverPlate == null) break missingId;
      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ChatDriverCardBinding((FrameLayout) rootView, chatDriverCard, driverImage, driverTitle,
          driverDescription, driverPlate);
    }
    // getResourceName turns the int id into its readable package:type/entry name so the message
    // says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
