/*
 * Gives typed access to the views of LayoutIds.screen_prebook_finding_driver. Both inflate
 * overloads create that layout and hand its root to bind. bind looks up 17 required children in a
 * fixed order and passes them, with the root cast to ConstraintLayout, to the constructor. The
 * first ID that cannot be found stops the lookups and becomes the text of a NullPointerException,
 * so bind never returns a partly filled binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources7.LayoutIds;
import app.resources7.ViewIds;
import taxi.tap30.core.ui.SecondaryButton;

public final class PrebookBrateNorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addressTimeArea;

  @NonNull
  public final TextView approximatelyPrice;

  @NonNull
  public final TextView approximatelyTitleTextView;

  /**
   * Typed as SecondaryButton, so the view under ViewIds.cancelRideButton must be of that class, or
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final SecondaryButton cancelRideButton;

  @NonNull
  public final ConstraintLayout contentArea;

  /**
   * A ConstraintLayout Group is a helper view that sets visibility on the views it references.
   * Because it is itself a View, bind finds it by ID like any other child.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final TextView destinationAddressTextView;

  @NonNull
  public final ImageView destinationImageView;

  @NonNull
  public final View fadeArea;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final TextView originAddressTextView;

  @NonNull
  public final ImageView originImageView;

  @NonNull
  public final TextView reminderRideDescription;

  @NonNull
  public final TextView rideDateTimeTextView;

  @NonNull
  public final TextView title;

  @NonNull
  public final View verticalStrokeView;

  /**
   * Kept as a plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View view4;

  /**
   * Assigns the 18 references and does nothing else. Arguments are matched by position, and many
   * neighbours share a type. For example, swapping originAddressTextView and
   * destinationAddressTextView in the call at the end of bind would still compile but would fill
   * the wrong fields.
   */
  public PrebookBrateNorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addressTimeArea, @NonNull TextView approximatelyPrice,
      @NonNull TextView approximatelyTitleTextView, @NonNull SecondaryButton cancelRideButton,
      @NonNull ConstraintLayout contentArea, @NonNull Group contentGroup,
      @NonNull TextView destinationAddressTextView, @NonNull ImageView destinationImageView,
      @NonNull View fadeArea, @NonNull ProgressBar loadingProgressBar,
      @NonNull TextView originAddressTextView, @NonNull ImageView originImageView,
      @NonNull TextView reminderRideDescription, @NonNull TextView rideDateTimeTextView,
      @NonNull TextView title, @NonNull View verticalStrokeView, @NonNull View view4) {
    this.rootView = rootView;
    this.addressTimeArea = addressTimeArea;
    this.approximatelyPrice = approximatelyPrice;
    this.approximatelyTitleTextView = approximatelyTitleTextView;
    this.cancelRideButton = cancelRideButton;
    this.contentArea = contentArea;
    this.contentGroup = contentGroup;
    this.destinationAddressTextView = destinationAddressTextView;
    this.destinationImageView = destinationImageView;
    this.fadeArea = fadeArea;
    this.loadingProgressBar = loadingProgressBar;
    this.originAddressTextView = originAddressTextView;
    this.originImageView = originImageView;
    this.reminderRideDescription = reminderRideDescription;
    this.rideDateTimeTextView = rideDateTimeTextView;
    this.title = title;
    this.verticalStrokeView = verticalStrokeView;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrebookBrateNorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrebookBrateNorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching is done separately by addView, so
    // inflate returns the layout's root, which is the view bind must receive.
    View root = inflater.inflate(LayoutIds.screen_prebook_finding_driver, parent, false);
    // A true flag with a null parent throws a NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrebookBrateNorBinding bind(@NonNull View rootView) {
    // Set to each ID just before its lookup, so after a break it holds the ID of the view that was
    // missing.
    int id;
    missingId: {
      id = ViewIds.addressTimeArea;
      // findChildViewById returns null for an absent ID. The result is assigned to the declared
      // type, so a view of the wrong class throws a ClassCastException rather than breaking out.
      ConstraintLayout addressTimeArea = ViewBindings.findChildViewById(rootView, id);
      if (addressTimeArea == null) {
        break missingId;
      }

      id = ViewIds.approximatelyPrice;
      TextView approximatelyPrice = ViewBindings.findChildViewById(rootView, id);
      if (approximatelyPrice == null) {
        break missingId;
      }

      id = ViewIds.approximatelyTitleTextView;
      TextView approximatelyTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (approximatelyTitleTextView == null) {
        break missingId;
      }

      id = ViewIds.cancelRideButton;
      SecondaryButton cancelRideButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelRideButton == null) {
        break missingId;
      }

      id = ViewIds.contentArea;
      ConstraintLayout contentArea = ViewBindings.findChildViewById(rootView, id);
      if (contentArea == null) {
        break missingId;
      }

      id = ViewIds.contentGroup;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = ViewIds.destinationAddressTextView;
      TextView destinationAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (destinationAddressTextView == null) {
        break missingId;
      }

      id = ViewIds.destinationImageView;
      ImageView destinationImageView = ViewBindings.findChildViewById(rootView, id);
      if (destinationImageView == null) {
        break missingId;
      }

      id = ViewIds.fadeArea;
      View fadeArea = ViewBindings.findChildViewById(rootView, id);
      if (fadeArea == null) {
        break missingId;
      }

      id = ViewIds.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = ViewIds.originAddressTextView;
      TextView originAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (originAddressTextView == null) {
        break missingId;
      }

      id = ViewIds.originImageView;
      ImageView originImageView = ViewBindings.findChildViewById(rootView, id);
      if (originImageView == null) {
        break missingId;
      }

      id = ViewIds.reminderRideDescription;
      TextView reminderRideDescription = ViewBindings.findChildViewById(rootView, id);
      if (reminderRideDescription == null) {
        break missingId;
      }

      id = ViewIds.rideDateTimeTextView;
      TextView rideDateTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (rideDateTimeTextView == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.verticalStrokeView;
      View verticalStrokeView = ViewBindings.findChildViewById(rootView, id);
      if (verticalStrokeView == null) {
        break missingId;
      }

      id = ViewIds.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Runs only after every lookup has returned a view. The root cast fails with a
      // ClassCastException if the bound view is not a ConstraintLayout.
      return new PrebookBrateNorBinding((ConstraintLayout) rootView, addressTimeArea,
          approximatelyPrice, approximatelyTitleTextView, cancelRideButton, contentArea,
          contentGroup, destinationAddressTextView, destinationImageView, fadeArea,
          loadingProgressBar, originAddressTextView, originImageView, reminderRideDescription,
          rideDateTimeTextView, title, verticalStrokeView, view4);
    }
    // The numeric ID is converted to its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
