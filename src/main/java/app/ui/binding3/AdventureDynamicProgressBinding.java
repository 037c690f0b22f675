/*
 * Holds typed references to the adventure_dynamic_progress_view layout: its root ConstraintLayout,
 * the same root again under a second field, and one ProgressBar. inflate builds the tree and
 * passes it to bind, which checks the progress bar before calling the constructor.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tapsi.passengers.R;

public final class AdventureDynamicProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns both from the one root view.
   */
  @NonNull
  public final ConstraintLayout dynamicAdventureConstraintLayout;

  @NonNull
  public final ProgressBar dynamicAdventureMainProgressbar;

  public AdventureDynamicProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dynamicAdventureConstraintLayout,
      @NonNull ProgressBar dynamicAdventureMainProgressbar) {
    this.rootView = rootView;
    this.dynamicAdventureConstraintLayout = dynamicAdventureConstraintLayout;
    this.dynamicAdventureMainProgressbar = dynamicAdventureMainProgressbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdventureDynamicProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no container LayoutParams and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdventureDynamicProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adventure_dynamic_progress_view, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdventureDynamicProgressBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    ConstraintLayout dynamicAdventureConstraintLayout = (ConstraintLayout) rootView;

    // The root cast above sits before the labelled block, so a root of another type fails with
    // ClassCastException before any child lookup.
    int id;
    // With a single required child, a break can only report R.id.dynamicAdventureMainProgressbar.
    missingId: {
      id = R.id.dynamicAdventureMainProgressbar;
      ProgressBar dynamicAdventureMainProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (dynamicAdventureMainProgressbar == null) {
        break missingId;
      }

      return new AdventureDynamicProgressBinding((ConstraintLayout) rootView,
          dynamicAdventureConstraintLayout, dynamicAdventureMainProgressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
