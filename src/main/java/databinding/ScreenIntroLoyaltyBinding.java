/*
 * Binds the loyalty intro screen: a LinearLayout root holding a close image, a title, a body text
 * and a primary button. Callers use either inflate overload, which inflates the layout and passes
 * the root to bind, or call bind on a tree they inflated themselves. bind returns a binding only
 * if all four children are found and otherwise throws a NullPointerException naming the first
 * missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import taxi.tap30.core.ui.PrimaryButton;
import taxi.tapsi.passengers.R;

/**
 * Holds typed references to the views of layout screen_intro_loyalty.
 */
public final class ScreenIntroLoyaltyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Close icon; bind looks it up first, so its absence is reported before any other.
   */
  @NonNull
  public final ImageView loyaltyIntroCloseImageView;

  @NonNull
  public final TextView loyaltyIntroTitleTextView;

  @NonNull
  public final TextView loyaltyIntroTextView;

  /**
   * Typed as PrimaryButton; a view of another class under this id makes the lookup assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final PrimaryButton loyaltyIntroButton;

  private ScreenIntroLoyaltyBinding(@NonNull LinearLayout rootView, @NonNull ImageView loyaltyIntroCloseImageView, @NonNull TextView loyaltyIntroTitleTextView, @NonNull TextView loyaltyIntroTextView, @NonNull PrimaryButton loyaltyIntroButton) {
    this.rootView = rootView;
    this.loyaltyIntroCloseImageView = loyaltyIntroCloseImageView;
    this.loyaltyIntroTitleTextView = loyaltyIntroTitleTextView;
    this.loyaltyIntroTextView = loyaltyIntroTextView;
    this.loyaltyIntroButton = loyaltyIntroButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenIntroLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent supplies layout parameters and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenIntroLoyaltyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating. A true value therefore needs a non-null
    // parent, and the returned root is still the inflated layout.
    View root = inflater.inflate(R.layout.screen_intro_loyalty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenIntroLoyaltyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loyaltyIntroCloseImageView;
      ImageView loyaltyIntroCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyIntroCloseImageView == null) {
        break missingId;
      }

      id = R.id.loyaltyIntroTitleTextView;
      TextView loyaltyIntroTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyIntroTitleTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyIntroTextView;
      TextView loyaltyIntroTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyIntroTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyIntroButton;
      PrimaryButton loyaltyIntroButton = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyIntroButton == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast needs the bound root to be a
      // LinearLayout.
      return new ScreenIntroLoyaltyBinding((LinearLayout) rootView, loyaltyIntroCloseImageView, loyaltyIntroTitleTextView, loyaltyIntroTextView, loyaltyIntroButton);
    }
    // Resource name of the id that was last assigned before the break, that is, the first view not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
