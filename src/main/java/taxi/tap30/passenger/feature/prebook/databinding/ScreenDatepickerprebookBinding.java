/*
 * Binds the prebook date picker screen, whose FrameLayout root is also exposed as the background
 * field. inflate builds the tree and hands the root to bind. bind looks up six children in field
 * order and stores them only when every one is found. The first id not found stops the search and
 * is reported in a NullPointerException.
 */
package taxi.tap30.passenger.feature.prebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import taxi.tap30.core.ui.PrimaryButton;
import taxi.tapsi.passengers.R;

/**
 * Typed views of the prebook date picker: the dimmed background, the guide link, the chosen time, the day, hour
 * and minute wheels and the submit button.
 */
public final class ScreenDatepickerprebookBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field is not looked up in bind. The constructor sets it to the root itself, so this field
   * and getRoot return the same FrameLayout.
   */
  @NonNull
  public final FrameLayout prebookDatePickerBackground;

  /**
   * Typed only as View, so bind accepts any kind of view under R.id.guideLayout.
   */
  @NonNull
  public final View guideLayout;

  @NonNull
  public final TextView selectedDateTextView;

  @NonNull
  public final RecyclerView dayRecyclerView;

  @NonNull
  public final RecyclerView hourRecyclerView;

  @NonNull
  public final RecyclerView minRecyclerView;

  @NonNull
  public final PrimaryButton submitButton;

  private ScreenDatepickerprebookBinding(@NonNull FrameLayout rootView, @NonNull View guideLayout,
      @NonNull TextView selectedDateTextView, @NonNull RecyclerView dayRecyclerView,
      @NonNull RecyclerView hourRecyclerView, @NonNull RecyclerView minRecyclerView,
      @NonNull PrimaryButton submitButton) {
    this.rootView = rootView;
    this.prebookDatePickerBackground = rootView;
    this.guideLayout = guideLayout;
    this.selectedDateTextView = selectedDateTextView;
    this.dayRecyclerView = dayRecyclerView;
    this.hourRecyclerView = hourRecyclerView;
    this.minRecyclerView = minRecyclerView;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenDatepickerprebookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always false here, so the inflater never attaches the root. Attaching is left to addView,
    // which runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.screen_datepickerprebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenDatepickerprebookBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so the throw after this block names the view that was
    // absent. For example, a missing minute list leaves id at R.id.minRecyclerView, and the submit
    // button is never searched.
    missingId: {
      id = R.id.guideLayout;
      View guideLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout == null) {
        break missingId;
      }
      id = R.id.selectedDateTextView;
      TextView selectedDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectedDateTextView == null) {
        break missingId;
      }
      id = R.id.dayRecyclerView;
      RecyclerView dayRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dayRecyclerView == null) {
        break missingId;
      }
      id = R.id.hourRecyclerView;
      RecyclerView hourRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hourRecyclerView == null) {
        break missingId;
      }
      id = R.id.minRecyclerView;
      RecyclerView minRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (minRecyclerView == null) {
        break missingId;
      }
      id = R.id.submitButton;
      PrimaryButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      // The root must be a FrameLayout or the cast fails. The same object is then passed on as
      // both the root and the background.
      return new ScreenDatepickerprebookBinding((FrameLayout) rootView, guideLayout, selectedDateTextView,
          dayRecyclerView, hourRecyclerView, minRecyclerView, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
