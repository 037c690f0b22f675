/*
 * Binds the loyalty tiers layout, in which four tier icons, each paired with a flag icon, sit
 * under a LinearLayout root. Both inflate overloads end in bind. bind looks up the eight image
 * views in a fixed order: first through fourth level, with each level's icon before its flag. It
 * either builds the binding or throws a NullPointerException naming the first id it could not
 * find. The binding holds only references to the views; it keeps no other state and changes no
 * view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import taxi.tapsi.passengers.R;

/**
 * Holds typed references to the views of layout loyalty_tiers_state.
 */
public final class LoyaltyTiersStateBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so binding a tree whose root is another type fails
   * with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Icon for the first tier; the fields come in pairs per tier, the level image followed by its
   * flag image.
   */
  @NonNull
  public final ImageView loyaltyTiersFirstLevelImageView;

  @NonNull
  public final ImageView loyaltyTiersFirstLevelFlagImageView;

  @NonNull
  public final ImageView loyaltyTiersSecondLevelImageView;

  @NonNull
  public final ImageView loyaltyTiersSecondLevelFlagImageView;

  @NonNull
  public final ImageView loyaltyTiersThirdLevelImageView;

  @NonNull
  public final ImageView loyaltyTiersThirdLevelFlagImageView;

  /**
   * Last tier pair; bind looks these two up last, so they are reported missing only when all six
   * earlier views are present.
   */
  @NonNull
  public final ImageView loyaltyTiersForthLevelImageView;

  @NonNull
  public final ImageView loyaltyTiersForthLevelFlagImageView;

  private LoyaltyTiersStateBinding(@NonNull LinearLayout rootView, @NonNull ImageView loyaltyTiersFirstLevelImageView, @NonNull ImageView loyaltyTiersFirstLevelFlagImageView, @NonNull ImageView loyaltyTiersSecondLevelImageView, @NonNull ImageView loyaltyTiersSecondLevelFlagImageView, @NonNull ImageView loyaltyTiersThirdLevelImageView, @NonNull ImageView loyaltyTiersThirdLevelFlagImageView, @NonNull ImageView loyaltyTiersForthLevelImageView, @NonNull ImageView loyaltyTiersForthLevelFlagImageView) {
    this.rootView = rootView;
    this.loyaltyTiersFirstLevelImageView = loyaltyTiersFirstLevelImageView;
    this.loyaltyTiersFirstLevelFlagImageView = loyaltyTiersFirstLevelFlagImageView;
    this.loyaltyTiersSecondLevelImageView = loyaltyTiersSecondLevelImageView;
    this.loyaltyTiersSecondLevelFlagImageView = loyaltyTiersSecondLevelFlagImageView;
    this.loyaltyTiersThirdLevelImageView = loyaltyTiersThirdLevelImageView;
    this.loyaltyTiersThirdLevelFlagImageView = loyaltyTiersThirdLevelFlagImageView;
    this.loyaltyTiersForthLevelImageView = loyaltyTiersForthLevelImageView;
    this.loyaltyTiersForthLevelFlagImageView = loyaltyTiersForthLevelFlagImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyTiersStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false. With no parent, the
    // inflater has no parent from which to build layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyTiersStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches afterwards, so the binding's root is the inflated
    // layout and not the parent. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.loyalty_tiers_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyTiersStateBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a forward jump: any null lookup breaks out with id still holding
    // that view's id, which skips the constructor call.
    missingId: {
      // Lookup order sets which id is reported. If both the first level icon and the third level
      // flag are missing, the error names only the first level icon.
      id = R.id.loyaltyTiersFirstLevelImageView;
      ImageView loyaltyTiersFirstLevelImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTiersFirstLevelImageView == null) {
        break missingId;
      }

      id = R.id.loyaltyTiersFirstLevelFlagImageView;
      ImageView loyaltyTiersFirstLevelFlagImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTiersFirstLevelFlagImageView == null) {
        break missingId;
      }

      id = R.id.loyaltyTiersSecondLevelImageView;
      ImageView loyaltyTiersSecondLevelImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTiersSecondLevelImageView == null) {
        break missingId;
      }

      id = R.id.loyaltyTiersSecondLevelFlagImageView;
      ImageView loyaltyTiersSecondLevelFlagImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTiersSecondLevelFlagImageView == null) {
        break missingId;
      }

      id = R.id.loyaltyTiersThirdLevelImageView;
      ImageView loyaltyTiersThirdLevelImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTiersThirdLevelImageView == null) {
        break missingId;
      }

      id = R.id.loyaltyTiersThirdLevelFlagImageView;
      ImageView loyaltyTiersThirdLevelFlagImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTiersThirdLevelFlagImageView == null) {
        break missingId;
      }

      id = R.id.loyaltyTiersForthLevelImageView;
      ImageView loyaltyTiersForthLevelImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTiersForthLevelImageView == null) {
        break missingId;
      }

      id = R.id.loyaltyTiersForthLevelFlagImageView;
      ImageView loyaltyTiersForthLevelFlagImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTiersForthLevelFlagImageView == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the root cast happens here, after the
      // lookups.
      return new LoyaltyTiersStateBinding((LinearLayout) rootView, loyaltyTiersFirstLevelImageView, loyaltyTiersFirstLevelFlagImageView, loyaltyTiersSecondLevelImageView, loyaltyTiersSecondLevelFlagImageView, loyaltyTiersThirdLevelImageView, loyaltyTiersThirdLevelFlagImageView, loyaltyTiersForthLevelImageView, loyaltyTiersForthLevelFlagImageView);
    }
    // Runs only after a break, and resolves the failed id to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
