/*
 * Wraps the inflated screen_surge_description layout in a holder exposing its title, description
 * text, icon and two action buttons as final fields. Both inflate overloads route through bind,
 * which checks five child IDs in a fixed order. When every one is present it builds the holder
 * with the root cast to ConstraintLayout; otherwise it throws a NullPointerException naming the
 * first missing ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.core.ui.SecondaryButton;

public final class ScreenSurgeDescriptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView surgeDescriptionTextView;

  /**
   * PrimaryButton and SecondaryButton are custom view types. The lookup's cast fails with
   * ClassCastException if the layout gives these IDs a view of another class.
   */
  @NonNull
  public final PrimaryButton surgeGotItButton;

  @NonNull
  public final ImageView surgeIconImageView;

  @NonNull
  public final SecondaryButton surgeMoreInfoButton;

  @NonNull
  public final TextView surgeTitleTextViewa;

  public ScreenSurgeDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView surgeDescriptionTextView, @NonNull PrimaryButton surgeGotItButton,
      @NonNull ImageView surgeIconImageView, @NonNull SecondaryButton surgeMoreInfoButton,
      @NonNull TextView surgeTitleTextViewa) {
    this.rootView = rootView;
    this.surgeDescriptionTextView = surgeDescriptionTextView;
    this.surgeGotItButton = surgeGotItButton;
    this.surgeIconImageView = surgeIconImageView;
    this.surgeMoreInfoButton = surgeMoreInfoButton;
    this.surgeTitleTextViewa = surgeTitleTextViewa;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is returned detached and its XML layout attributes are not
   * applied until it is added somewhere.
   */
  @NonNull
  public static ScreenSurgeDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSurgeDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout parameters while the call
    // still returns the layout root for bind. A true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(app.resources7.LayoutIds.screen_surge_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSurgeDescriptionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = app.resources7.ViewIds.surgeDescriptionTextView;
      TextView surgeDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (surgeDescriptionTextView == null) {
        break missingId;
      }

      id = app.resources7.ViewIds.surgeGotItButton;
      PrimaryButton surgeGotItButton = ViewBindings.findChildViewById(rootView, id);
      if (surgeGotItButton == null) {
        break missingId;
      }

      id = app.resources7.ViewIds.surgeIconImageView;
      ImageView surgeIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (surgeIconImageView == null) {
        break missingId;
      }

      id = app.resources7.ViewIds.surgeMoreInfoButton;
      SecondaryButton surgeMoreInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (surgeMoreInfoButton == null) {
        break missingId;
      }

      // Checked last, so its absence is reported only when the other four views exist.
      id = app.resources7.ViewIds.surgeTitleTextViewa;
      TextView surgeTitleTextViewa = ViewBindings.findChildViewById(rootView, id);
      if (surgeTitleTextViewa == null) {
        break missingId;
      }

      return new ScreenSurgeDescriptionBinding((ConstraintLayout) rootView,
          surgeDescriptionTextView, surgeGotItButton, surgeIconImageView, surgeMoreInfoButton,
          surgeTitleTextViewa);
    }
    // The break leaves id at the failed lookup. For example, a missing surgeMoreInfoButton after
    // the first three checks pass yields a message with that resource's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
