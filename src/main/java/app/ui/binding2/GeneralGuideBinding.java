/*
 * Binds the general guide screen: a ConstraintLayout root holding an accept button, a description,
 * an icon and a title. Both inflate overloads pass the inflated root to bind, which finds the four
 * views by ID in turn and builds the binding only when none is missing, so no field of a returned
 * binding is null.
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

import com.google.android.material.button.MaterialButton;

import app.resources7.LayoutIds;
import app.resources7.ViewIds;

public final class GeneralGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton guideAcceptButton;

  @NonNull
  public final TextView guideDescription;

  @NonNull
  public final ImageView guideIconImage;

  @NonNull
  public final TextView guideTitleText;

  public GeneralGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton guideAcceptButton, @NonNull TextView guideDescription,
      @NonNull ImageView guideIconImage, @NonNull TextView guideTitleText) {
    this.rootView = rootView;
    this.guideAcceptButton = guideAcceptButton;
    this.guideDescription = guideDescription;
    this.guideIconImage = guideIconImage;
    this.guideTitleText = guideTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself; when attachToParent is
    // true the root is added to parent here, and parent must then be non-null.
    View root = inflater.inflate(LayoutIds.screen_general_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of lookups decides which ID is reported: the first null result breaks out with
      // id still set to that view's ID.
      id = ViewIds.guideAcceptButton;
      MaterialButton guideAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (guideAcceptButton == null) {
        break missingId;
      }

      id = ViewIds.guideDescription;
      TextView guideDescription = ViewBindings.findChildViewById(rootView, id);
      if (guideDescription == null) {
        break missingId;
      }

      id = ViewIds.guideIconImage;
      ImageView guideIconImage = ViewBindings.findChildViewById(rootView, id);
      if (guideIconImage == null) {
        break missingId;
      }

      id = ViewIds.guideTitleText;
      TextView guideTitleText = ViewBindings.findChildViewById(rootView, id);
      if (guideTitleText == null) {
        break missingId;
      }

      // The root cast comes last, so a wrongly typed root is reported as ClassCastException only
      // after every child lookup succeeded.
      return new GeneralGuideBinding((ConstraintLayout) rootView, guideAcceptButton,
          guideDescription, guideIconImage, guideTitleText);
    }
    // Control arrives here only by break, never by falling through, because the block otherwise
    // ends in a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
