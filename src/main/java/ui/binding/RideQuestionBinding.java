/*
 * Builds or wraps the ride_question view tree and exposes its FrameLayout root, a title text and
 * positive and negative answer buttons. inflate builds the tree and hands the root to bind, which
 * resolves the three children in order and throws a NullPointerException naming the first one it
 * cannot find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import taxi.tapsi.passengers.R;

/** Binding for ride_question: the ride question card, its title and its two answer buttons. */
public final class RideQuestionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView rideQuestionTitleText;

  @NonNull
  public final MaterialButton rideQuestionPositiveButton;

  @NonNull
  public final MaterialButton rideQuestionNegativeButton;

  private RideQuestionBinding(@NonNull FrameLayout rootView, @NonNull TextView rideQuestionTitleText,
      @NonNull MaterialButton rideQuestionPositiveButton, @NonNull MaterialButton rideQuestionNegativeButton) {
    this.rootView = rootView;
    this.rideQuestionTitleText = rideQuestionTitleText;
    this.rideQuestionPositiveButton = rideQuestionPositiveButton;
    this.rideQuestionNegativeButton = rideQuestionNegativeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RideQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is added to the parent by hand, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.ride_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RideQuestionBinding bind(@NonNull View rootView) {
    // Nested ifs stand in for a labelled block: id is updated before each lookup, and any failed
    // check falls through to the throw with id still naming that view.
    int id = R.id.rideQuestionTitleText;
    TextView rideQuestionTitleText = ViewBindings.findChildViewById(rootView, id);
    if (rideQuestionTitleText != null) {
      id = R.id.rideQuestionPositiveButton;
      MaterialButton rideQuestionPositiveButton = ViewBindings.findChildViewById(rootView, id);
      // For example, if the title is found but the positive button is not, id equals
      // R.id.rideQuestionPositiveButton and the negative button is never searched.
      if (rideQuestionPositiveButton != null) {
        id = R.id.rideQuestionNegativeButton;
        MaterialButton rideQuestionNegativeButton = ViewBindings.findChildViewById(rootView, id);
        if (rideQuestionNegativeButton != null) {
          // The root must be a FrameLayout, or this cast throws ClassCastException.
          return new RideQuestionBinding((FrameLayout) rootView, rideQuestionTitleText,
              rideQuestionPositiveButton, rideQuestionNegativeButton);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
