/*
 * Wraps the screen_destination_suggestion layout in an object that holds typed references to its
 * root ConstraintLayout and nine child views. Both inflate overloads inflate the layout and end in
 * bind, and callers that already have an inflated view can call bind directly. bind looks up each
 * child by its ViewIds constant in a fixed order and builds the object only after all nine are
 * found, so every field of a returned instance is set. If a child is absent, bind throws a
 * NullPointerException that names the resource instead of returning a partial binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import app.resources7.LayoutIds;
import app.resources7.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DestinationSuggestionBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout. getRoot returns it, and it is the view to
   * show or add to a hierarchy.
   */
  public final ConstraintLayout rootView;

  /**
   * Unlike the other fields, its name starts with a capital letter, which is the same spelling as
   * the ViewIds constant that bind uses to find it.
   */
  public final ProgressBar DestinationSuggestionCircularProgressbar;

  public final MaterialButton destinationSuggestionAcceptButton;

  /**
   * A nested ConstraintLayout found below the root by id, and a different view from rootView.
   */
  public final ConstraintLayout destinationSuggestionBottomView;

  public final MaterialButton destinationSuggestionCancelButton;

  public final TextView destinationSuggestionDescriptionTextView;

  public final ImageView destinationSuggestionIconImageView;

  public final ImageView destinationSuggestionPin;

  public final ImageView destinationSuggestionTimerBackgroundImageView;

  public final TextView destinationSuggestionTitleTextView;

  public DestinationSuggestionBinding(ConstraintLayout rootView,
      ProgressBar DestinationSuggestionCircularProgressbar,
      MaterialButton destinationSuggestionAcceptButton,
      ConstraintLayout destinationSuggestionBottomView,
      MaterialButton destinationSuggestionCancelButton,
      TextView destinationSuggestionDescriptionTextView,
      ImageView destinationSuggestionIconImageView, ImageView destinationSuggestionPin,
      ImageView destinationSuggestionTimerBackgroundImageView,
      TextView destinationSuggestionTitleTextView) {
    this.rootView = rootView;
    this.DestinationSuggestionCircularProgressbar = DestinationSuggestionCircularProgressbar;
    this.destinationSuggestionAcceptButton = destinationSuggestionAcceptButton;
    this.destinationSuggestionBottomView = destinationSuggestionBottomView;
    this.destinationSuggestionCancelButton = destinationSuggestionCancelButton;
    this.destinationSuggestionDescriptionTextView = destinationSuggestionDescriptionTextView;
    this.destinationSuggestionIconImageView = destinationSuggestionIconImageView;
    this.destinationSuggestionPin = destinationSuggestionPin;
    this.destinationSuggestionTimerBackgroundImageView = destinationSuggestionTimerBackgroundImageView;
    this.destinationSuggestionTitleTextView = destinationSuggestionTitleTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root is neither attached nor given layout params from a parent, so the
   * caller must add getRoot to a hierarchy itself.
   */
  public static DestinationSuggestionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root's layout params are built for it. When
   * attachToParent is true, parent must be non-null because addView is called on it.
   */
  public static DestinationSuggestionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.screen_destination_suggestion, parent, false);
    // Attaching by hand after inflating with false means bind always receives the inflated root.
    // If the inflater were asked to attach, it would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from a view already inflated from this layout. findChildViewById searches
   * below rootView, so rootView's own id never counts as one of the children.
   */
  public static DestinationSuggestionBinding bind(View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The order of lookups only decides which id the exception names when several children are
      // absent; here the progress bar is checked before the accept button.
      id = ViewIds.DestinationSuggestionCircularProgressbar;
      ProgressBar DestinationSuggestionCircularProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (DestinationSuggestionCircularProgressbar == null) {
        break missingId;
      }

      id = ViewIds.destinationSuggestionAcceptButton;
      MaterialButton destinationSuggestionAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (destinationSuggestionAcceptButton == null) {
        break missingId;
      }

      id = ViewIds.destinationSuggestionBottomView;
      ConstraintLayout destinationSuggestionBottomView = ViewBindings.findChildViewById(rootView, id);
      if (destinationSuggestionBottomView == null) {
        break missingId;
      }

      id = ViewIds.destinationSuggestionCancelButton;
      MaterialButton destinationSuggestionCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (destinationSuggestionCancelButton == null) {
        break missingId;
      }

      id = ViewIds.destinationSuggestionDescriptionTextView;
      TextView destinationSuggestionDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (destinationSuggestionDescriptionTextView == null) {
        break missingId;
      }

      id = ViewIds.destinationSuggestionIconImageView;
      ImageView destinationSuggestionIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (destinationSuggestionIconImageView == null) {
        break missingId;
      }

      id = ViewIds.destinationSuggestionPin;
      ImageView destinationSuggestionPin = ViewBindings.findChildViewById(rootView, id);
      if (destinationSuggestionPin == null) {
        break missingId;
      }

      id = ViewIds.destinationSuggestionTimerBackgroundImageView;
      ImageView destinationSuggestionTimerBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (destinationSuggestionTimerBackgroundImageView == null) {
        break missingId;
      }

      id = ViewIds.destinationSuggestionTitleTextView;
      TextView destinationSuggestionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (destinationSuggestionTitleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even after every
      // child was found.
      return new DestinationSuggestionBinding((ConstraintLayout) rootView,
          DestinationSuggestionCircularProgressbar, destinationSuggestionAcceptButton,
          destinationSuggestionBottomView, destinationSuggestionCancelButton,
          destinationSuggestionDescriptionTextView, destinationSuggestionIconImageView,
          destinationSuggestionPin, destinationSuggestionTimerBackgroundImageView,
          destinationSuggestionTitleTextView);
    }
    // Reached only through a break, with id holding the constant that was not found.
    // getResourceName turns that constant into the readable resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
