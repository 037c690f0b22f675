/*
 * Binds the screen_destination_suggestion_new layout. It uses the same nine ViewIds constants and
 * the same field set as DestinationSuggestionBinding, so this layout must define every one of
 * those ids. inflate creates the view tree and passes its root to bind. bind resolves each child
 * in turn and returns an instance only when all are present, so callers can use every field
 * without null checks. If a child is absent, bind throws a NullPointerException that names the
 * first missing resource.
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

public final class DestinationSuggestionNewBinding implements ViewBinding {
  /**
   * The view given to bind, which bind requires to be a ConstraintLayout. It is also what getRoot
   * returns.
   */
  public final ConstraintLayout rootView;

  /**
   * The capitalised name mirrors its ViewIds constant; keep the two spellings in step with the
   * layout's id.
   */
  public final ProgressBar DestinationSuggestionCircularProgressbar;

  public final MaterialButton destinationSuggestionAcceptButton;

  /**
   * An inner ConstraintLayout located by id under the root, not the root itself.
   */
  public final ConstraintLayout destinationSuggestionBottomView;

  public final MaterialButton destinationSuggestionCancelButton;

  public final TextView destinationSuggestionDescriptionTextView;

  public final ImageView destinationSuggestionIconImageView;

  public final ImageView destinationSuggestionPin;

  public final ImageView destinationSuggestionTimerBackgroundImageView;

  public final TextView destinationSuggestionTitleTextView;

  /**
   * Stores the arguments without any checks. Only instances built by bind are known to hold
   * non-null views that belong to rootView.
   */
  public DestinationSuggestionNewBinding(ConstraintLayout rootView,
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
   * Shorthand for inflating with no parent and no attaching. The result has no parent-derived
   * layout params until the caller adds it somewhere.
   */
  public static DestinationSuggestionNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent with false gives the root layout params suited to parent without
   * adding it. The explicit addView below does the attaching, and it needs parent to be non-null.
   */
  public static DestinationSuggestionNewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.screen_destination_suggestion_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout. Children are found anywhere below rootView by id,
   * so how deeply they are nested does not affect the lookup.
   */
  public static DestinationSuggestionNewBinding bind(View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // id is assigned before each lookup so that, on a break, it still names the view that
      // failed. For example, if the accept button is absent, id stays at its constant even though
      // later children are never searched.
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

      // Arguments follow the constructor's parameter order. Several share a type, so swapping two
      // ImageViews or TextViews would still compile but would bind the wrong views.
      return new DestinationSuggestionNewBinding((ConstraintLayout) rootView,
          DestinationSuggestionCircularProgressbar, destinationSuggestionAcceptButton,
          destinationSuggestionBottomView, destinationSuggestionCancelButton,
          destinationSuggestionDescriptionTextView, destinationSuggestionIconImageView,
          destinationSuggestionPin, destinationSuggestionTimerBackgroundImageView,
          destinationSuggestionTitleTextView);
    }
    // getResourceName throws Resources.NotFoundException instead if id is unknown to rootView's
    // resources, so the NullPointerException below is not reached in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
