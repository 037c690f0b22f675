/*
 * Gives typed access to the item_prebook_ridehistory layout: a CardView root plus fourteen child
 * views, among them text views, images, plain views, a nested ConstraintLayout and a cancel button
 * of a custom view type. Either inflate overload builds the tree and hands it to bind. bind
 * searches for the fourteen ids in a fixed order and returns a binding only when every one is
 * present; otherwise it throws, naming the first id it failed to find.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.passenger.feature.ride.cancellation.CancelRideLoadableButton;
import taxi.tapsi.passengers.R;

/**
 * Instances only hold references: every field is final and set once by the constructor, so a
 * binding always points at the same views for its whole life.
 */
public final class ItemPrebookRidehistoryBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView approximatelyPriceTextView;

  @NonNull
  public final View bottomDivider;

  /**
   * bind assigns the found view to this custom type, so a layout that puts a different widget
   * under cancelRideButton fails with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final CancelRideLoadableButton cancelRideButton;

  /**
   * A child found by id below the root, so it is a different object from rootView, which is the
   * CardView itself.
   */
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final TextView destinationAddressTextView;

  @NonNull
  public final ImageView dotImageView;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView originAddressTextView;

  @NonNull
  public final TextView rideDateTimeTextView;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView title;

  @NonNull
  public final View verticalStrokeView;

  @NonNull
  public final View view4;

  /**
   * Stores the arguments without checking them; the non-null guarantee comes from bind, which only
   * calls this after all fourteen lookups succeed.
   */
  public ItemPrebookRidehistoryBinding(@NonNull CardView rootView,
      @NonNull TextView approximatelyPriceTextView, @NonNull View bottomDivider,
      @NonNull CancelRideLoadableButton cancelRideButton,
      @NonNull ConstraintLayout constraintRoot, @NonNull TextView destinationAddressTextView,
      @NonNull ImageView dotImageView, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5, @NonNull TextView originAddressTextView,
      @NonNull TextView rideDateTimeTextView, @NonNull TextView textView9, @NonNull TextView title,
      @NonNull View verticalStrokeView, @NonNull View view4) {
    this.rootView = rootView;
    this.approximatelyPriceTextView = approximatelyPriceTextView;
    this.bottomDivider = bottomDivider;
    this.cancelRideButton = cancelRideButton;
    this.constraintRoot = constraintRoot;
    this.destinationAddressTextView = destinationAddressTextView;
    this.dotImageView = dotImageView;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.originAddressTextView = originAddressTextView;
    this.rideDateTimeTextView = rideDateTimeTextView;
    this.textView9 = textView9;
    this.title = title;
    this.verticalStrokeView = verticalStrokeView;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrebookRidehistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrebookRidehistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards only when asked, so a null parent with
    // attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_prebook_ridehistory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrebookRidehistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the view being searched. Checks run in the order below, so if both imageView4 and title
    // are missing, the break happens at imageView4 and the message names imageView4.
    missingId: {
      id = R.id.approximatelyPriceTextView;
      TextView approximatelyPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (approximatelyPriceTextView == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.cancelRideButton;
      // The assignment casts to CancelRideLoadableButton, so a view with this id of another class
      // throws ClassCastException here.
      CancelRideLoadableButton cancelRideButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelRideButton == null) {
        break missingId;
      }

      id = R.id.constraint_root;
      ConstraintLayout constraintRoot = ViewBindings.findChildViewById(rootView, id);
      if (constraintRoot == null) {
        break missingId;
      }

      id = R.id.destinationAddressTextView;
      TextView destinationAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (destinationAddressTextView == null) {
        break missingId;
      }

      id = R.id.dotImageView;
      ImageView dotImageView = ViewBindings.findChildViewById(rootView, id);
      if (dotImageView == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.originAddressTextView;
      TextView originAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (originAddressTextView == null) {
        break missingId;
      }

      id = R.id.rideDateTimeTextView;
      TextView rideDateTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (rideDateTimeTextView == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.verticalStrokeView;
      View verticalStrokeView = ViewBindings.findChildViewById(rootView, id);
      if (verticalStrokeView == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Reached only when all fourteen children were found. The root is cast unchecked, so a root
      // that is not a CardView throws ClassCastException instead of the missing-view exception.
      return new ItemPrebookRidehistoryBinding((CardView) rootView, approximatelyPriceTextView,
          bottomDivider, cancelRideButton, constraintRoot, destinationAddressTextView, dotImageView,
          imageView4, imageView5, originAddressTextView, rideDateTimeTextView, textView9, title,
          verticalStrokeView, view4);
    }
    // Resolves the id left by the break into its resource name so the NullPointerException message
    // tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
