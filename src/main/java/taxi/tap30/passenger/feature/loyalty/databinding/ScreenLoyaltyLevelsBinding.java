/*
 * Gives typed access to the toolbar and recycler list of the screen_loyalty_levels layout. Either
 * inflate overload builds the view tree and passes its root to bind. bind finds both child views
 * by id and wraps them, together with the root, in a new instance. bind also accepts a tree
 * inflated elsewhere, and a failed lookup ends in an exception that names the missing id.
 */
package taxi.tap30.passenger.feature.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import taxi.tapsi.passengers.R;

/**
 * Holds typed references to the views of layout screen_loyalty_levels.
 */
public final class ScreenLoyaltyLevelsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the given view to LinearLayout, so a
   * root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar loyaltyLevelsToolbar;

  @NonNull
  public final RecyclerView loyaltyLevelsRecycler;

  private ScreenLoyaltyLevelsBinding(@NonNull LinearLayout rootView, @NonNull Toolbar loyaltyLevelsToolbar, @NonNull RecyclerView loyaltyLevelsRecycler) {
    this.rootView = rootView;
    this.loyaltyLevelsToolbar = loyaltyLevelsToolbar;
    this.loyaltyLevelsRecycler = loyaltyLevelsRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenLoyaltyLevelsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenLoyaltyLevelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true the root is added on
    // the next lines, which requires a non-null parent.
    View root = inflater.inflate(R.layout.screen_loyalty_levels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenLoyaltyLevelsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so breaking out of this block leaves it holding the first id
    // that was not found. For example, with the toolbar present and the recycler absent, the
    // message names loyaltyLevelsRecycler.
    missingId: {
      id = R.id.loyaltyLevelsToolbar;
      Toolbar loyaltyLevelsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyLevelsToolbar == null) {
        break missingId;
      }

      id = R.id.loyaltyLevelsRecycler;
      RecyclerView loyaltyLevelsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyLevelsRecycler == null) {
        break missingId;
      }

      return new ScreenLoyaltyLevelsBinding((LinearLayout) rootView, loyaltyLevelsToolbar, loyaltyLevelsRecycler);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
