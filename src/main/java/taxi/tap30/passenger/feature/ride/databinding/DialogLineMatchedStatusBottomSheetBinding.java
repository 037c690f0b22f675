/*
 * Binds the matched-line status bottom sheet to typed fields: a LinearLayout root, a title text, a
 * description text and a submit button. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks each child up by id once and throws if any is absent, so a finished
 * binding never holds a null field. Callers read the public final fields directly instead of
 * searching the view tree again.
 */
package taxi.tap30.passenger.feature.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import taxi.tap30.core.ui.PrimaryButton;
import taxi.tapsi.passengers.R;

/**
 * Holds typed references to the views of layout dialog_line_matched_status_bottom_sheet.
 */
public final class DialogLineMatchedStatusBottomSheetBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind fills it by casting the given view to
   * LinearLayout, which fails with ClassCastException for any other root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView matchedLineStatusBottomSheetTitleText;

  @NonNull
  public final TextView matchedLineStatusBottomSheetTitleDescription;

  @NonNull
  public final PrimaryButton matchedLineStatusBottomSheetSubmitButton;

  /**
   * Private, so every instance comes from bind after all three views were found.
   */
  private DialogLineMatchedStatusBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView matchedLineStatusBottomSheetTitleText, @NonNull TextView matchedLineStatusBottomSheetTitleDescription, @NonNull PrimaryButton matchedLineStatusBottomSheetSubmitButton) {
    this.rootView = rootView;
    this.matchedLineStatusBottomSheetTitleText = matchedLineStatusBottomSheetTitleText;
    this.matchedLineStatusBottomSheetTitleDescription = matchedLineStatusBottomSheetTitleDescription;
    this.matchedLineStatusBottomSheetSubmitButton = matchedLineStatusBottomSheetSubmitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLineMatchedStatusBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build the root's layout params from, so its
    // layout_ attributes are dropped and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLineMatchedStatusBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater read the root's layout_ attributes
    // against parent's type. Attaching is left to the next step, so bind still gets the root
    // itself rather than the parent.
    View root = inflater.inflate(R.layout.dialog_line_matched_status_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLineMatchedStatusBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so breaking out of this block leaves it holding the id of the
    // view that was missing.
    missingId: {
      id = R.id.matchedLineStatusBottomSheetTitleText;
      TextView matchedLineStatusBottomSheetTitleText = ViewBindings.findChildViewById(rootView, id);
      if (matchedLineStatusBottomSheetTitleText == null) {
        break missingId;
      }

      id = R.id.matchedLineStatusBottomSheetTitleDescription;
      TextView matchedLineStatusBottomSheetTitleDescription = ViewBindings.findChildViewById(rootView, id);
      if (matchedLineStatusBottomSheetTitleDescription == null) {
        break missingId;
      }

      id = R.id.matchedLineStatusBottomSheetSubmitButton;
      PrimaryButton matchedLineStatusBottomSheetSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (matchedLineStatusBottomSheetSubmitButton == null) {
        break missingId;
      }

      return new DialogLineMatchedStatusBottomSheetBinding((LinearLayout) rootView, matchedLineStatusBottomSheetTitleText, matchedLineStatusBottomSheetTitleDescription, matchedLineStatusBottomSheetSubmitButton);
    }
    // Turns that id into its resource name for the message; a missing title text, for example, is
    // reported by its full id name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
