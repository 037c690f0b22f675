/*
 * Binds an already inflated row for an unselected ride preview service: its ConstraintLayout root,
 * car image, title, subtitle, passenger share and two discount text views. There is no inflate
 * method, so the caller inflates the layout and passes its root to bind. bind looks up the six
 * children in order and throws a NullPointerException naming the first missing id.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tapsi.passengers.R;

/**
 * Holds the views of an unselected ride preview service (layout item_ride_preview_un_selected): its car image, title,
 * subtitle, passenger share and the struck-through price with its discount percentage.
 */
public final class RidePreviewServiceBinding implements ViewBinding {
  /**
   * Public root field that getRoot also returns. It is the view passed to bind, cast to
   * ConstraintLayout, not a child looked up by id.
   */
  @NonNull
  public final ConstraintLayout torvaVexItemUnSelectedRootView;

  @NonNull
  public final ImageView torvaVexItemUnSelectedCarImageView;

  @NonNull
  public final TextView torvaVexItemUnSelectedTitleTextView;

  @NonNull
  public final TextView torvaVexItemUnSelectedSubTitleTextView;

  @NonNull
  public final TextView torvaVexItemUnSelectedPassengerShareTextView;

  @NonNull
  public final TextView discountUnSelectedTextView;

  @NonNull
  public final TextView discountPercentageUnSelectedTextView;

  /**
   * The parameters follow the field order and bind passes them by position, so reordering either
   * side would silently swap views of the same type, such as title and subtitle.
   */
  private RidePreviewServiceBinding(@NonNull ConstraintLayout root, @NonNull ImageView carImage,
      @NonNull TextView title, @NonNull TextView subtitle, @NonNull TextView passengerShare,
      @NonNull TextView discount, @NonNull TextView discountPercentage) {
    this.torvaVexItemUnSelectedRootView = root;
    this.torvaVexItemUnSelectedCarImageView = carImage;
    this.torvaVexItemUnSelectedTitleTextView = title;
    this.torvaVexItemUnSelectedSubTitleTextView = subtitle;
    this.torvaVexItemUnSelectedPassengerShareTextView = passengerShare;
    this.discountUnSelectedTextView = discount;
    this.discountPercentageUnSelectedTextView = discountPercentage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return torvaVexItemUnSelectedRootView;
  }

  @NonNull
  public static RidePreviewServiceBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break leaves the failing id in id for the
    // message below.
    missingId: {
      id = R.id.torvaVexItemUnSelectedCarImageView;
      ImageView carImage = ViewBindings.findChildViewById(rootView, id);
      if (carImage == null) break missingId;
      id = R.id.torvaVexItemUnSelectedTitleTextView;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) break missingId;
      id = R.id.torvaVexItemUnSelectedSubTitleTextView;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) break missingId;
      id = R.id.torvaVexItemUnSelectedPassengerShareTextView;
      TextView passengerShare = ViewBindings.findChildViewById(rootView, id);
      if (passengerShare == null) break missingId;
      id = R.id.discountUnSelectedTextView;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) break missingId;
      id = R.id.discountPercentageUnSelectedTextView;
      TextView discountPercentage = ViewBindings.findChildViewById(rootView, id);
      if (discountPercentage == null) break missingId;
      // The cast needs the given root to be a ConstraintLayout; otherwise it throws
      // ClassCastException after all six children were found.
      return new RidePreviewServiceBinding((ConstraintLayout) rootView, carImage, title, subtitle, passengerShare,
          discount, discountPercentage);
    }
    // Resource name of the first id that came back null, such as the one for
    // discountUnSelectedTextView when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
