/*
 * Binds the screen_select_destination layout: a map pin, the main select button, three favorite
 * buttons, a Group, a Guideline and the root ConstraintLayout. inflate creates the tree and hands
 * its root to bind. bind resolves the seven child views by id in order and constructs the binding
 * only once all are found; a missing one stops the lookups and throws with its resource name. The
 * root appears twice in the result, as rootView and as selectDestinationRoot, and every field is
 * final.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.resources7.LayoutIds;
import app.resources7.ViewIds;

import taxi.tap30.core.ui.view.MapPinView;

public final class SelectDestinationBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MapPinView destinationPinImageView;

  public final MaterialButton selectDestinationButton;

  public final MaterialButton selectDestinationFirstFavoriteButton;

  public final Group selectDestinationLocationsGroup;

  /**
   * Holds the same object as rootView; bind casts the root rather than looking it up.
   */
  public final ConstraintLayout selectDestinationRoot;

  public final MaterialButton selectDestinationSecondFavoriteButton;

  public final MaterialButton selectDestinationThirdFavoriteButton;

  public final Guideline verticalCenterGuideline;

  public SelectDestinationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MapPinView destinationPinImageView, @NonNull MaterialButton selectDestinationButton,
      @NonNull MaterialButton selectDestinationFirstFavoriteButton,
      @NonNull Group selectDestinationLocationsGroup, @NonNull ConstraintLayout selectDestinationRoot,
      @NonNull MaterialButton selectDestinationSecondFavoriteButton,
      @NonNull MaterialButton selectDestinationThirdFavoriteButton,
      @NonNull Guideline verticalCenterGuideline) {
    this.rootView = rootView;
    this.destinationPinImageView = destinationPinImageView;
    this.selectDestinationButton = selectDestinationButton;
    this.selectDestinationFirstFavoriteButton = selectDestinationFirstFavoriteButton;
    this.selectDestinationLocationsGroup = selectDestinationLocationsGroup;
    this.selectDestinationRoot = selectDestinationRoot;
    this.selectDestinationSecondFavoriteButton = selectDestinationSecondFavoriteButton;
    this.selectDestinationThirdFavoriteButton = selectDestinationThirdFavoriteButton;
    this.verticalCenterGuideline = verticalCenterGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, which bind expects; parent,
    // when given, only supplies layout params.
    View root = inflater.inflate(LayoutIds.screen_select_destination, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectDestinationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = ViewIds.destinationPinImageView;
      MapPinView destinationPinImageView = ViewBindings.findChildViewById(rootView, id);
      if (destinationPinImageView == null) {
        break missingId;
      }

      id = ViewIds.selectDestinationButton;
      MaterialButton selectDestinationButton = ViewBindings.findChildViewById(rootView, id);
      if (selectDestinationButton == null) {
        break missingId;
      }

      id = ViewIds.selectDestinationFirstFavoriteButton;
      MaterialButton selectDestinationFirstFavoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (selectDestinationFirstFavoriteButton == null) {
        break missingId;
      }

      id = ViewIds.selectDestinationLocationsGroup;
      // The Group and the Guideline are resolved the same way as visible widgets, so the layout
      // must contain them too or bind throws.
      Group selectDestinationLocationsGroup = ViewBindings.findChildViewById(rootView, id);
      if (selectDestinationLocationsGroup == null) {
        break missingId;
      }

      // The root itself is this view, so no lookup or null check is needed. id stays at the
      // Group's id, which does no harm because the next step overwrites it before any break.
      ConstraintLayout selectDestinationRoot = (ConstraintLayout) rootView;

      id = ViewIds.selectDestinationSecondFavoriteButton;
      MaterialButton selectDestinationSecondFavoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (selectDestinationSecondFavoriteButton == null) {
        break missingId;
      }

      id = ViewIds.selectDestinationThirdFavoriteButton;
      MaterialButton selectDestinationThirdFavoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (selectDestinationThirdFavoriteButton == null) {
        break missingId;
      }

      id = ViewIds.verticalCenterGuideline;
      Guideline verticalCenterGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalCenterGuideline == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout has already failed at the earlier cast, after only
      // the first four lookups ran.
      return new SelectDestinationBinding((ConstraintLayout) rootView, destinationPinImageView,
          selectDestinationButton, selectDestinationFirstFavoriteButton,
          selectDestinationLocationsGroup, selectDestinationRoot,
          selectDestinationSecondFavoriteButton, selectDestinationThirdFavoriteButton,
          verticalCenterGuideline);
    }
    // For example, if the second favorite button is missing, id is
    // ViewIds.selectDestinationSecondFavoriteButton, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
