/*
 * Binds screen_nps_extra_question, whose LinearLayout root holds an EditText for the answer plus
 * primary submit and secondary cancel buttons. Inflation always runs through bind, which fills all
 * three child fields or throws before any binding exists.
 */
package taxi.tap30.passenger.feature.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.core.ui.SecondaryButton;
import taxi.tapsi.passengers.R;

/**
 * Holds typed references to the views of layout screen_nps_extra_question.
 */
public final class ScreenNpsExtraQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the reference is held. Reading or clearing the typed text is left to the caller.
   */
  @NonNull
  public final EditText npsExtraQuestionTextInput;

  @NonNull
  public final PrimaryButton npsExtraQuestionSubmitButton;

  @NonNull
  public final SecondaryButton npsExtraQuestionCancelButton;

  /**
   * Callable only from bind, after all three children have been found non-null.
   */
  private ScreenNpsExtraQuestionBinding(@NonNull LinearLayout rootView, @NonNull EditText npsExtraQuestionTextInput, @NonNull PrimaryButton npsExtraQuestionSubmitButton, @NonNull SecondaryButton npsExtraQuestionCancelButton) {
    this.rootView = rootView;
    this.npsExtraQuestionTextInput = npsExtraQuestionTextInput;
    this.npsExtraQuestionSubmitButton = npsExtraQuestionSubmitButton;
    this.npsExtraQuestionCancelButton = npsExtraQuestionCancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenNpsExtraQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenNpsExtraQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; the parent, if any, only shapes its
    // layout parameters. Attaching happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.screen_nps_extra_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenNpsExtraQuestionBinding bind(@NonNull View rootView) {
    int id;
    // The text input is checked first, then submit, then cancel. A break at any step skips the
    // rest and leaves id set to the failing view, so only that one view is named.
    missingId: {
      id = R.id.npsExtraQuestionTextInput;
      EditText npsExtraQuestionTextInput = ViewBindings.findChildViewById(rootView, id);
      if (npsExtraQuestionTextInput == null) {
        break missingId;
      }

      id = R.id.npsExtraQuestionSubmitButton;
      PrimaryButton npsExtraQuestionSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (npsExtraQuestionSubmitButton == null) {
        break missingId;
      }

      id = R.id.npsExtraQuestionCancelButton;
      SecondaryButton npsExtraQuestionCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (npsExtraQuestionCancelButton == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast with ClassCastException after
      // the lookups pass.
      return new ScreenNpsExtraQuestionBinding((LinearLayout) rootView, npsExtraQuestionTextInput, npsExtraQuestionSubmitButton, npsExtraQuestionCancelButton);
    }
    // The message carries the full resource name of the missing id, which makes it easy to match
    // against the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
