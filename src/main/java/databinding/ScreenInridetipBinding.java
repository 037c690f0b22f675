/*
 * Binds the in-ride tip sheet once the caller has inflated its layout. It covers the description
 * text, the credit progress bar and increase amount, and the desired tip layout with its amount
 * input, currency and error texts. It also covers the submit and cancel buttons, a cancel progress
 * bar and a reject text. bind checks all twelve child ids in a fixed order and stops at the first
 * missing one with a NullPointerException naming it; otherwise it returns a binding whose fields
 * point straight at those views. No inflate method is offered, and the root must be a
 * LinearLayout.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import taxi.tap30.core.ui.CreditIncreaseAmount;
import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.core.ui.SecondaryButton;
import taxi.tapsi.passengers.R;

/** Holds the views of the in-ride tip sheet (layout screen_inridetip). */
public final class ScreenInridetipBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; it is not searched for by id.
   */
  private final LinearLayout rootView;

  public final TextView tipDescriptionText;

  public final ProgressBar tipCreditProgressBar;

  /**
   * Typed as CreditIncreaseAmount, so the view with this id must be that class or a subclass;
   * otherwise the assignment from findChildViewById throws ClassCastException.
   */
  public final CreditIncreaseAmount tipCreditInCreaseAmount;

  public final LinearLayout desiredTipLayout;

  /**
   * Wrapper around tipEdittext. The two are bound separately, the layout first, so a missing
   * wrapper is reported before a missing edit text.
   */
  public final TextInputLayout tipTextinputlayout;

  public final TextInputEditText tipEdittext;

  public final TextView editTextCurrency;

  public final TextView tipCreditErrorText;

  public final PrimaryButton tipSubmit;

  public final SecondaryButton tipCancelButton;

  public final ProgressBar tipCancelProgressBar;

  public final TextView tipReject;

  /**
   * No null checks here: bind calls this only after every lookup succeeded, so each field is
   * non-null even without annotations.
   */
  private ScreenInridetipBinding(LinearLayout rootView, TextView tipDescriptionText, ProgressBar tipCreditProgressBar,
      CreditIncreaseAmount tipCreditInCreaseAmount, LinearLayout desiredTipLayout, TextInputLayout tipTextinputlayout,
      TextInputEditText tipEdittext, TextView editTextCurrency, TextView tipCreditErrorText, PrimaryButton tipSubmit,
      SecondaryButton tipCancelButton, ProgressBar tipCancelProgressBar, TextView tipReject) {
    this.rootView = rootView;
    this.tipDescriptionText = tipDescriptionText;
    this.tipCreditProgressBar = tipCreditProgressBar;
    this.tipCreditInCreaseAmount = tipCreditInCreaseAmount;
    this.desiredTipLayout = desiredTipLayout;
    this.tipTextinputlayout = tipTextinputlayout;
    this.tipEdittext = tipEdittext;
    this.editTextCurrency = editTextCurrency;
    this.tipCreditErrorText = tipCreditErrorText;
    this.tipSubmit = tipSubmit;
    this.tipCancelButton = tipCancelButton;
    this.tipCancelProgressBar = tipCancelProgressBar;
    this.tipReject = tipReject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenInridetipBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block with id naming that view; the code after the block
    // runs only on such a break.
    missingId: {
      id = R.id.tipDescriptionText;
      TextView tipDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (tipDescriptionText == null) break missingId;
      id = R.id.tipCreditProgressBar;
      ProgressBar tipCreditProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (tipCreditProgressBar == null) break missingId;
      id = R.id.tipCreditInCreaseAmount;
      CreditIncreaseAmount tipCreditInCreaseAmount = ViewBindings.findChildViewById(rootView, id);
      if (tipCreditInCreaseAmount == null) break missingId;
      id = R.id.desiredTipLayout;
      LinearLayout desiredTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (desiredTipLayout == null) break missingId;
      id = R.id.tipTextinputlayout;
      TextInputLayout tipTextinputlayout = ViewBindings.findChildViewById(rootView, id);
      if (tipTextinputlayout == null) break missingId;
      id = R.id.tipEdittext;
      TextInputEditText tipEdittext = ViewBindings.findChildViewById(rootView, id);
      if (tipEdittext == null) break missingId;
      id = R.id.editTextCurrency;
      TextView editTextCurrency = ViewBindings.findChildViewById(rootView, id);
      if (editTextCurrency == null) break missingId;
      id = R.id.tipCreditErrorText;
      TextView tipCreditErrorText = ViewBindings.findChildViewById(rootView, id);
      if (tipCreditErrorText == null) break missingId;
      id = R.id.tipSubmit;
      PrimaryButton tipSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tipSubmit == null) break missingId;
      id = R.id.tipCancelButton;
      SecondaryButton tipCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (tipCancelButton == null) break missingId;
      id = R.id.tipCancelProgressBar;
      ProgressBar tipCancelProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (tipCancelProgressBar == null) break missingId;
      id = R.id.tipReject;
      TextView tipReject = ViewBindings.findChildViewById(rootView, id);
      if (tipReject == null) break missingId;
      // Arguments must match the constructor's parameter order. The two ProgressBars and several
      // TextViews share a type, so a swap would still compile and bind the wrong view.
      return new ScreenInridetipBinding((LinearLayout) rootView, tipDescriptionText, tipCreditProgressBar,
          tipCreditInCreaseAmount, desiredTipLayout, tipTextinputlayout, tipEdittext, editTextCurrency,
          tipCreditErrorText, tipSubmit, tipCancelButton, tipCancelProgressBar, tipReject);
    }
    // getResourceName gives the package, type and entry name of the missing id, which the
    // exception message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
