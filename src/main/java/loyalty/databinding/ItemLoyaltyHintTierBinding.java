/*
 * Wraps the inflated item_loyalty_hint_tier tree: inflate creates the views from the layout and
 * calls bind. bind finds the loyaltyHintText view and pairs it with the root, cast to
 * LinearLayout.
 */
package loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import taxi.tapsi.passengers.R;

/**
 * Holds typed references to the views of layout item_loyalty_hint_tier.
 */
public final class ItemLoyaltyHintTierBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loyaltyHintText;

  private ItemLoyaltyHintTierBinding(@NonNull LinearLayout rootView, @NonNull TextView loyaltyHintText) {
    this.rootView = rootView;
    this.loyaltyHintText = loyaltyHintText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoyaltyHintTierBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoyaltyHintTierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; attaching is done by hand after inflation and before
    // bind.
    View root = inflater.inflate(R.layout.item_loyalty_hint_tier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoyaltyHintTierBinding bind(@NonNull View rootView) {
    int id;
    // Reaching the end of this block means loyaltyHintText was missing; the resource name of its
    // id goes into the thrown NullPointerException.
    missingId: {
      id = R.id.loyaltyHintText;
      TextView loyaltyHintText = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHintText == null) {
        break missingId;
      }

      return new ItemLoyaltyHintTierBinding((LinearLayout) rootView, loyaltyHintText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
