/*
 * Binds the share-and-safety dialog: a LinearLayout root, two rows each wrapped in a
 * SafetyWithShareOptionBinding, and a plain divider view between them. bind finds the three
 * children by id and throws, naming the first missing one. It then binds each row's own views
 * through the row binding, so both rows expose the same set of fields.
 */
package taxi.tap30.passenger.feature.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import taxi.tapsi.passengers.R;

/**
 * Holds typed references to the views of layout dialog_safety_with_share: the share-the-ride row, a divider and
 * the safety row.
 */
public final class DialogSafetyWithShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the share row; its views are reached through it rather than through this
   * class.
   */
  @NonNull
  public final SafetyWithShareOptionBinding safetyWithShareShareLayout;

  /**
   * Kept as a bare View, since only its presence is checked.
   */
  @NonNull
  public final View safetyWithShareDivider;

  @NonNull
  public final SafetyWithShareOptionBinding safetyWithShareSafetyLayout;

  /**
   * Takes the rows already bound, so the constructor itself does no lookups.
   */
  private DialogSafetyWithShareBinding(@NonNull LinearLayout rootView, @NonNull SafetyWithShareOptionBinding safetyWithShareShareLayout,
      @NonNull View safetyWithShareDivider, @NonNull SafetyWithShareOptionBinding safetyWithShareSafetyLayout) {
    this.rootView = rootView;
    this.safetyWithShareShareLayout = safetyWithShareShareLayout;
    this.safetyWithShareDivider = safetyWithShareDivider;
    this.safetyWithShareSafetyLayout = safetyWithShareSafetyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSafetyWithShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies the root's layout params; attaching follows so bind
    // receives the root, not the parent.
    View root = inflater.inflate(R.layout.dialog_safety_with_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSafetyWithShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.safetyWithShareShareLayout;
      // Found as a plain View; it becomes a row binding only after all three ids are checked.
      View safetyWithShareShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (safetyWithShareShareLayout == null) {
        break missingId;
      }

      id = R.id.safetyWithShareDivider;
      View safetyWithShareDivider = ViewBindings.findChildViewById(rootView, id);
      if (safetyWithShareDivider == null) {
        break missingId;
      }

      id = R.id.safetyWithShareSafetyLayout;
      View safetyWithShareSafetyLayout = ViewBindings.findChildViewById(rootView, id);
      if (safetyWithShareSafetyLayout == null) {
        break missingId;
      }

      // Each row view is bound with SafetyWithShareOptionBinding.bind, which resolves that row's
      // own views.
      return new DialogSafetyWithShareBinding((LinearLayout) rootView, SafetyWithShareOptionBinding.bind(safetyWithShareShareLayout),
          safetyWithShareDivider, SafetyWithShareOptionBinding.bind(safetyWithShareSafetyLayout));
    }
    // The message gives the missing id's resource name, for example the divider's id name when the
    // divider is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
