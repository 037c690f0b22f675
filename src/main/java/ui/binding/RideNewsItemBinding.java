/*
 * Builds or wraps one layout_in_ride_news_item card, whose CardView root doubles as
 * rideNewsContainer and holds an image, title, description and more-info text. The inflate method
 * builds the tree and passes its root to bind; bind looks up the four children and throws naming
 * the first one missing. The public constructor also lets callers assemble a binding from views
 * they already hold.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tapsi.passengers.R;

/**
 * Holds the views of R.layout.layout_in_ride_news_item: one in-ride news card.
 */
public final class RideNewsItemBinding implements ViewBinding {
  @NonNull
  public final CardView rideNewsContainer;

  @NonNull
  public final ImageView rideNewsImage;

  @NonNull
  public final TextView rideNewsTitle;

  @NonNull
  public final TextView rideNewsDescription;

  @NonNull
  public final TextView rideNewsMoreInfoText;

  /**
   * Unlike bind, this constructor checks nothing, so whatever views are passed become the fields
   * as given.
   */
  public RideNewsItemBinding(@NonNull CardView rideNewsContainer, @NonNull ImageView rideNewsImage,
      @NonNull TextView rideNewsTitle, @NonNull TextView rideNewsDescription,
      @NonNull TextView rideNewsMoreInfoText) {
    this.rideNewsContainer = rideNewsContainer;
    this.rideNewsImage = rideNewsImage;
    this.rideNewsTitle = rideNewsTitle;
    this.rideNewsDescription = rideNewsDescription;
    this.rideNewsMoreInfoText = rideNewsMoreInfoText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rideNewsContainer;
  }

  @NonNull
  public static RideNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params only; the root is attached by hand below, so
    // attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_in_ride_news_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RideNewsItemBinding bind(@NonNull View rootView) {
    int id;
    // The container is not looked up: the root itself is the container, so only the four children
    // are searched, image first and more-info text last.
    missingId: {
      id = R.id.rideNewsImage;
      ImageView rideNewsImage = ViewBindings.findChildViewById(rootView, id);
      if (rideNewsImage == null) {
        break missingId;
      }

      id = R.id.rideNewsTitle;
      TextView rideNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (rideNewsTitle == null) {
        break missingId;
      }

      id = R.id.rideNewsDescription;
      TextView rideNewsDescription = ViewBindings.findChildViewById(rootView, id);
      if (rideNewsDescription == null) {
        break missingId;
      }

      id = R.id.rideNewsMoreInfoText;
      TextView rideNewsMoreInfoText = ViewBindings.findChildViewById(rootView, id);
      if (rideNewsMoreInfoText == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new RideNewsItemBinding((CardView) rootView, rideNewsImage, rideNewsTitle,
          rideNewsDescription, rideNewsMoreInfoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
