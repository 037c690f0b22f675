/*
 * Builds or wraps the safety_fab_layout view tree and exposes its FrameLayout root, a card and a
 * text label. inflate builds the tree and passes the root to bind, which resolves the card and
 * then the text, throwing a NullPointerException naming the first missing one.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import taxi.tapsi.passengers.R;

/** Binding for safety_fab_layout: the safety button's card and its label. */
public final class SafetyFabBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialCardView safetyFabCard;

  @NonNull
  public final TextView safetyFabText;

  private SafetyFabBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView safetyFabCard,
      @NonNull TextView safetyFabText) {
    this.rootView = rootView;
    this.safetyFabCard = safetyFabCard;
    this.safetyFabText = safetyFabText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SafetyFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params only; the root is attached by hand below, so
    // attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.safety_fab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SafetyFabBinding bind(@NonNull View rootView) {
    int id;
    // The card is checked before the text, so if both are missing only the card's id is reported.
    missingId: {
      id = R.id.safetyFabCard;
      MaterialCardView safetyFabCard = ViewBindings.findChildViewById(rootView, id);
      if (safetyFabCard == null) {
        break missingId;
      }

      id = R.id.safetyFabText;
      TextView safetyFabText = ViewBindings.findChildViewById(rootView, id);
      if (safetyFabText == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new SafetyFabBinding((FrameLayout) rootView, safetyFabCard, safetyFabText);
    }
    // The message carries the missing view's resource name, which getResourceName derives from the
    // int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
