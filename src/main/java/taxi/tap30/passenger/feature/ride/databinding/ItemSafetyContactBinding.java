/*
 * Wraps the item_safety_contact row and exposes its LinearLayout root plus the name text, number
 * text and delete icon. A caller either inflates a new tree, which is then handed to bind, or
 * calls bind on a tree built elsewhere. In both cases bind resolves every reference and either
 * returns a complete binding or throws.
 */
package taxi.tap30.passenger.feature.ride.databinding;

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
import taxi.tapsi.passengers.R;

/**
 * Holds typed references to the views of layout item_safety_contact.
 */
public final class ItemSafetyContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView safetyContactNameText;

  @NonNull
  public final TextView safetyContactNumberText;

  @NonNull
  public final ImageView safetyContactDeleteIcon;

  /**
   * Private, so the only way to get an instance is bind, which has already checked that every
   * argument is non-null.
   */
  private ItemSafetyContactBinding(@NonNull LinearLayout rootView, @NonNull TextView safetyContactNameText, @NonNull TextView safetyContactNumberText, @NonNull ImageView safetyContactDeleteIcon) {
    this.rootView = rootView;
    this.safetyContactNameText = safetyContactNameText;
    this.safetyContactNumberText = safetyContactNumberText;
    this.safetyContactDeleteIcon = safetyContactDeleteIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSafetyContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSafetyContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach the root. It still receives the parent so that the
    // root's layout parameters come from it. Attaching is done by hand below, so when
    // attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.item_safety_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSafetyContactBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup. When a lookup returns null, the break leaves id holding
    // the first missing view's id, and that is the one the exception names.
    missingId: {
      id = R.id.safetyContactNameText;
      TextView safetyContactNameText = ViewBindings.findChildViewById(rootView, id);
      if (safetyContactNameText == null) {
        break missingId;
      }

      id = R.id.safetyContactNumberText;
      TextView safetyContactNumberText = ViewBindings.findChildViewById(rootView, id);
      if (safetyContactNumberText == null) {
        break missingId;
      }

      id = R.id.safetyContactDeleteIcon;
      ImageView safetyContactDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (safetyContactDeleteIcon == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      return new ItemSafetyContactBinding((LinearLayout) rootView, safetyContactNameText, safetyContactNumberText, safetyContactDeleteIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
