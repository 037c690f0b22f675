/*
 * Wraps the sign-up layout so callers reach its toolbar, gender RadioGroup, birth date row, policy
 * text and sign-up button as typed fields. Callers either call inflate, which builds the layout
 * and hands its root to bind, or call bind on a view tree that already exists. bind looks each id
 * up in turn and stops at the first missing one with a NullPointerException naming it. Once built,
 * the object holds fixed references and no other state.
 */
package taxi.tap30.passenger.feature.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import taxi.tap30.core.ui.PrimaryButton;
import taxi.tapsi.passengers.R;

/** Holds the views of controller_loyalty_signup under the ids the sign-up screen reads them by. */
public final class ControllerLoyaltySignupBinding implements ViewBinding {
  /**
   * Outer view of the layout, handed back by getRoot; bind casts the view it receives to
   * LinearLayout, so a different root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RadioGroup signUpGenderRadioGroup;

  @NonNull
  public final LinearLayout signUpBirthDateContainer;

  @NonNull
  public final TextView signUpBirthDateTextView;

  @NonNull
  public final TextView signUpPolicyTextView;

  @NonNull
  public final PrimaryButton signUpButton;

  /**
   * Private, so instances come only from bind, after every reference has been checked non-null.
   */
  private ControllerLoyaltySignupBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull RadioGroup signUpGenderRadioGroup, @NonNull LinearLayout signUpBirthDateContainer, @NonNull TextView signUpBirthDateTextView, @NonNull TextView signUpPolicyTextView, @NonNull PrimaryButton signUpButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.signUpGenderRadioGroup = signUpGenderRadioGroup;
    this.signUpBirthDateContainer = signUpBirthDateContainer;
    this.signUpBirthDateTextView = signUpBirthDateTextView;
    this.signUpPolicyTextView = signUpPolicyTextView;
    this.signUpButton = signUpButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerLoyaltySignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind receives this layout's own root rather than parent,
    // while parent can still supply layout params; parent must be non-null when attachToParent is
    // true, or addView throws.
    View root = inflater.inflate(R.layout.controller_loyalty_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerLoyaltySignupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this labeled block leaves id
    // holding the first view found missing, in the order listed.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.signUpGenderRadioGroup;
      RadioGroup signUpGenderRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (signUpGenderRadioGroup == null) {
        break missingId;
      }

      id = R.id.signUpBirthDateContainer;
      LinearLayout signUpBirthDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (signUpBirthDateContainer == null) {
        break missingId;
      }

      id = R.id.signUpBirthDateTextView;
      TextView signUpBirthDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (signUpBirthDateTextView == null) {
        break missingId;
      }

      id = R.id.signUpPolicyTextView;
      TextView signUpPolicyTextView = ViewBindings.findChildViewById(rootView, id);
      if (signUpPolicyTextView == null) {
        break missingId;
      }

      id = R.id.signUpButton;
      PrimaryButton signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      return new ControllerLoyaltySignupBinding((LinearLayout) rootView, toolbar, signUpGenderRadioGroup, signUpBirthDateContainer, signUpBirthDateTextView, signUpPolicyTextView, signUpButton);
    }
    // Turns the numeric id into its resource name for the message, so a missing view is reported
    // by its package, type and entry name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
