/*
 * Holds the twelve child views of the controller_ride_safety_bottom_up layout under a FrameLayout
 * root: two buttons, a ConstraintLayout container, four text views and five plain Views. inflate
 * builds the tree and passes it to bind, which looks each child up by ID in a fixed order and
 * constructs the binding only when every lookup succeeds. Any missing child stops binding with a
 * NullPointerException naming that child's resource.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import taxi.tap30.core.ui.SecondaryButton;
import taxi.tapsi.passengers.R;

public final class RideSafetyBottomUpBinding implements ViewBinding {
  /**
   * The layout root; bind casts it to FrameLayout, so a root of another type throws
   * ClassCastException there.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Bound as a MaterialButton while the support button is a SecondaryButton; each keeps its
   * concrete type so callers need no cast to use type-specific methods.
   */
  @NonNull
  public final MaterialButton buttonRidesafetybottomupSos;

  @NonNull
  public final SecondaryButton buttonRidesafetybottomupSupport;

  @NonNull
  public final ConstraintLayout layoutRidesafetybottomupContainer;

  @NonNull
  public final TextView textViewRidesafetybottomupDescription;

  @NonNull
  public final TextView textViewRidesafetybottomupEducationdescription;

  /**
   * Two of the four text views are bound as AppCompatTextView and two as plain TextView; the
   * lookup result is assigned to the declared type, so these types must match the views in the
   * layout or binding throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView textViewRidesafetybottomupEducationtitle;

  @NonNull
  public final AppCompatTextView textViewRidesafetybottomupTitle;

  /**
   * The last five children are bound only as View, so callers get nothing beyond the View API for
   * them.
   */
  @NonNull
  public final View viewRidesafetybottomupBackground;

  @NonNull
  public final View viewRidesafetybottomupDivider1;

  @NonNull
  public final View viewRidesafetybottomupDivider2;

  @NonNull
  public final View viewRidesafetybottomupEducationoverlay;

  @NonNull
  public final View viewRidesafetybottomupSharerideoverlay;

  /**
   * Takes views that are already resolved; it performs no lookup or null check of its own, so any
   * caller other than bind must supply every view itself.
   */
  public RideSafetyBottomUpBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton buttonRidesafetybottomupSos,
      @NonNull SecondaryButton buttonRidesafetybottomupSupport,
      @NonNull ConstraintLayout layoutRidesafetybottomupContainer,
      @NonNull TextView textViewRidesafetybottomupDescription,
      @NonNull TextView textViewRidesafetybottomupEducationdescription,
      @NonNull AppCompatTextView textViewRidesafetybottomupEducationtitle,
      @NonNull AppCompatTextView textViewRidesafetybottomupTitle,
      @NonNull View viewRidesafetybottomupBackground, @NonNull View viewRidesafetybottomupDivider1,
      @NonNull View viewRidesafetybottomupDivider2,
      @NonNull View viewRidesafetybottomupEducationoverlay,
      @NonNull View viewRidesafetybottomupSharerideoverlay) {
    this.rootView = rootView;
    this.buttonRidesafetybottomupSos = buttonRidesafetybottomupSos;
    this.buttonRidesafetybottomupSupport = buttonRidesafetybottomupSupport;
    this.layoutRidesafetybottomupContainer = layoutRidesafetybottomupContainer;
    this.textViewRidesafetybottomupDescription = textViewRidesafetybottomupDescription;
    this.textViewRidesafetybottomupEducationdescription = textViewRidesafetybottomupEducationdescription;
    this.textViewRidesafetybottomupEducationtitle = textViewRidesafetybottomupEducationtitle;
    this.textViewRidesafetybottomupTitle = textViewRidesafetybottomupTitle;
    this.viewRidesafetybottomupBackground = viewRidesafetybottomupBackground;
    this.viewRidesafetybottomupDivider1 = viewRidesafetybottomupDivider1;
    this.viewRidesafetybottomupDivider2 = viewRidesafetybottomupDivider2;
    this.viewRidesafetybottomupEducationoverlay = viewRidesafetybottomupEducationoverlay;
    this.viewRidesafetybottomupSharerideoverlay = viewRidesafetybottomupSharerideoverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RideSafetyBottomUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RideSafetyBottomUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attachment happens below through addView,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.controller_ride_safety_bottom_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RideSafetyBottomUpBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, after a break out of the labeled block, it
    // still holds the ID whose lookup came back null.
    int id;
    missingId: {
      // Lookups run in field order; if several children are absent, only the first one in this
      // order is reported.
      id = R.id.button_ridesafetybottomup_sos;
      MaterialButton buttonRidesafetybottomupSos = ViewBindings.findChildViewById(rootView, id);
      if (buttonRidesafetybottomupSos == null) {
        break missingId;
      }

      id = R.id.button_ridesafetybottomup_support;
      SecondaryButton buttonRidesafetybottomupSupport = ViewBindings.findChildViewById(rootView, id);
      if (buttonRidesafetybottomupSupport == null) {
        break missingId;
      }

      id = R.id.layout_ridesafetybottomup_container;
      ConstraintLayout layoutRidesafetybottomupContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutRidesafetybottomupContainer == null) {
        break missingId;
      }

      id = R.id.textView_ridesafetybottomup_description;
      TextView textViewRidesafetybottomupDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewRidesafetybottomupDescription == null) {
        break missingId;
      }

      id = R.id.textView_ridesafetybottomup_educationdescription;
      TextView textViewRidesafetybottomupEducationdescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewRidesafetybottomupEducationdescription == null) {
        break missingId;
      }

      id = R.id.textView_ridesafetybottomup_educationtitle;
      AppCompatTextView textViewRidesafetybottomupEducationtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewRidesafetybottomupEducationtitle == null) {
        break missingId;
      }

      id = R.id.textView_ridesafetybottomup_title;
      AppCompatTextView textViewRidesafetybottomupTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewRidesafetybottomupTitle == null) {
        break missingId;
      }

      id = R.id.view_ridesafetybottomup_background;
      View viewRidesafetybottomupBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewRidesafetybottomupBackground == null) {
        break missingId;
      }

      id = R.id.view_ridesafetybottomup_divider1;
      View viewRidesafetybottomupDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewRidesafetybottomupDivider1 == null) {
        break missingId;
      }

      id = R.id.view_ridesafetybottomup_divider2;
      View viewRidesafetybottomupDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewRidesafetybottomupDivider2 == null) {
        break missingId;
      }

      id = R.id.view_ridesafetybottomup_educationoverlay;
      View viewRidesafetybottomupEducationoverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewRidesafetybottomupEducationoverlay == null) {
        break missingId;
      }

      id = R.id.view_ridesafetybottomup_sharerideoverlay;
      View viewRidesafetybottomupSharerideoverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewRidesafetybottomupSharerideoverlay == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned views; the root cast throws
      // ClassCastException if the layout root is not a FrameLayout.
      return new RideSafetyBottomUpBinding((FrameLayout) rootView, buttonRidesafetybottomupSos,
          buttonRidesafetybottomupSupport, layoutRidesafetybottomupContainer,
          textViewRidesafetybottomupDescription, textViewRidesafetybottomupEducationdescription,
          textViewRidesafetybottomupEducationtitle, textViewRidesafetybottomupTitle,
          viewRidesafetybottomupBackground, viewRidesafetybottomupDivider1,
          viewRidesafetybottomupDivider2, viewRidesafetybottomupEducationoverlay,
          viewRidesafetybottomupSharerideoverlay);
    }
    // The resource name makes the message readable, for example one ending in
    // id/view_ridesafetybottomup_divider2 when only the second divider is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
