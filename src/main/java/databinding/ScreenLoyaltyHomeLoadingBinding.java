/*
 * Binds the loyalty home loading state: a progress bar and a retry button under a LinearLayout
 * root. Both inflate overloads delegate to bind. bind finds the two children by id, progress bar
 * first, and either wraps them or throws a NullPointerException naming the missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import taxi.tapsi.passengers.R;

/**
 * Holds typed references to the views of layout screen_loyalty_home_loading.
 */
public final class ScreenLoyaltyHomeLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar loyaltyHomeLoading;

  /**
   * A MaterialButton from the material components library; the view with this id must be of that
   * class, or the typed lookup throws ClassCastException.
   */
  @NonNull
  public final MaterialButton loyaltyLoadingRetryButton;

  private ScreenLoyaltyHomeLoadingBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar loyaltyHomeLoading, @NonNull MaterialButton loyaltyLoadingRetryButton) {
    this.rootView = rootView;
    this.loyaltyHomeLoading = loyaltyHomeLoading;
    this.loyaltyLoadingRetryButton = loyaltyLoadingRetryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenLoyaltyHomeLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenLoyaltyHomeLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent only when asked, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.screen_loyalty_home_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenLoyaltyHomeLoadingBinding bind(@NonNull View rootView) {
    int id;
    // If the progress bar is missing, the retry button is never looked up and the error names only
    // the progress bar.
    missingId: {
      id = R.id.loyaltyHomeLoading;
      ProgressBar loyaltyHomeLoading = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeLoading == null) {
        break missingId;
      }

      id = R.id.loyaltyLoadingRetryButton;
      MaterialButton loyaltyLoadingRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyLoadingRetryButton == null) {
        break missingId;
      }

      return new ScreenLoyaltyHomeLoadingBinding((LinearLayout) rootView, loyaltyHomeLoading, loyaltyLoadingRetryButton);
    }
    // Resource name of whichever id was last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
