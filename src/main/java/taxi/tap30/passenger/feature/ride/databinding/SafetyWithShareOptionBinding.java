package taxi.tap30.passenger.feature.ride.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * One option row of dialog_safety_with_share (layout_safety_with_share_share or layout_safety_with_share_safety,
 * included there); its callers use only the root.
 */
public final class SafetyWithShareOptionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SafetyWithShareOptionBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SafetyWithShareOptionBinding bind(@NonNull View rootView) {
    return new SafetyWithShareOptionBinding(rootView);
  }
}
