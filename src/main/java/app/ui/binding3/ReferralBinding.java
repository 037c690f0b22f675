/*
 * Binds the view_referral layout, whose root is a CardView, to a holder exposing a primary button
 * and two TextInputLayout fields. inflate produces the root and defers to bind. bind resolves the
 * three children in order and either returns the holder or throws for the first one absent.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import taxi.tap30.core.ui.PrimaryButton;
import taxi.tapsi.passengers.R;

public final class ReferralBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final PrimaryButton buttonRefferalview;

  @NonNull
  public final TextInputLayout referraledittextReferralviewName;

  @NonNull
  public final TextInputLayout referraledittextReferralviewNumber;

  public ReferralBinding(@NonNull CardView root,
      @NonNull PrimaryButton buttonRefferalview,
      @NonNull TextInputLayout referraledittextReferralviewName,
      @NonNull TextInputLayout referraledittextReferralviewNumber) {
    this.root = root;
    this.buttonRefferalview = buttonRefferalview;
    this.referraledittextReferralviewName = referraledittextReferralviewName;
    this.referraledittextReferralviewNumber = referraledittextReferralviewNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ReferralBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, leaving the card detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the CardView root rather than the parent, which
    // is what bind expects; the parent only contributes layout params.
    View root = inflater.inflate(R.layout.view_referral, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferralBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id at the failing lookup. For instance, a missing
    // referraledittext_referralview_number is reported only after the button and the name field
    // have been found.
    missingId: {
      id = R.id.button_refferalview;
      PrimaryButton buttonRefferalview = ViewBindings.findChildViewById(rootView, id);
      if (buttonRefferalview == null) {
        break missingId;
      }

      id = R.id.referraledittext_referralview_name;
      TextInputLayout referraledittextReferralviewName = ViewBindings.findChildViewById(rootView, id);
      if (referraledittextReferralviewName == null) {
        break missingId;
      }

      id = R.id.referraledittext_referralview_number;
      TextInputLayout referraledittextReferralviewNumber = ViewBindings.findChildViewById(rootView, id);
      if (referraledittextReferralviewNumber == null) {
        break missingId;
      }

      // This cast requires the root to be a CardView and throws ClassCastException otherwise.
      return new ReferralBinding((CardView) rootView, buttonRefferalview,
          referraledittextReferralviewName, referraledittextReferralviewNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
