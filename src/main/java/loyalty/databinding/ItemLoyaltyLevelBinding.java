/*
 * Wraps the inflated item_loyalty_level tree: inflate builds it from the layout and passes the
 * root to bind. bind resolves the level image, the title text and the nested RecyclerView and
 * stores them beside the LinearLayout root. bind either returns all three references or throws, so
 * callers can use each field without null checks.
 */
package loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import taxi.tapsi.passengers.R;

/**
 * Holds typed references to the views of layout item_loyalty_level.
 */
public final class ItemLoyaltyLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView loyaltyLevelImage;

  @NonNull
  public final TextView loyaltyLevelTitleText;

  @NonNull
  public final RecyclerView loyaltyLevelRecycler;

  private ItemLoyaltyLevelBinding(@NonNull LinearLayout rootView, @NonNull ImageView loyaltyLevelImage, @NonNull TextView loyaltyLevelTitleText, @NonNull RecyclerView loyaltyLevelRecycler) {
    this.rootView = rootView;
    this.loyaltyLevelImage = loyaltyLevelImage;
    this.loyaltyLevelTitleText = loyaltyLevelTitleText;
    this.loyaltyLevelRecycler = loyaltyLevelRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoyaltyLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoyaltyLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attaching is asked for, then added with addView; parent
    // may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_loyalty_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoyaltyLevelBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in the order of the fields, and the first one to come back null breaks
    // out with id set to it. Example: if only loyaltyLevelRecycler is missing, both earlier
    // lookups succeed and the exception names R.id.loyaltyLevelRecycler.
    missingId: {
      id = R.id.loyaltyLevelImage;
      ImageView loyaltyLevelImage = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyLevelImage == null) {
        break missingId;
      }

      id = R.id.loyaltyLevelTitleText;
      TextView loyaltyLevelTitleText = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyLevelTitleText == null) {
        break missingId;
      }

      id = R.id.loyaltyLevelRecycler;
      RecyclerView loyaltyLevelRecycler = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyLevelRecycler == null) {
        break missingId;
      }

      // The unchecked cast assumes the layout's root is a LinearLayout.
      return new ItemLoyaltyLevelBinding((LinearLayout) rootView, loyaltyLevelImage, loyaltyLevelTitleText, loyaltyLevelRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
