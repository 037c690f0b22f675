/*
 * Builds a typed holder for the expired adventure status bar layout, exposing its root
 * ConstraintLayout, two text views and a separator as final fields. Both inflate overloads parse
 * the layout and pass its root to bind. bind finds the children by ID and either builds the holder
 * or throws, naming the first view that is absent. Callers that already hold an inflated view can
 * skip inflation and call bind directly.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tapsi.passengers.R;

public final class AdventureStatusExpiredBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView adventureStatusRewardText;

  @NonNull
  public final View adventureStatusSeparator;

  @NonNull
  public final TextView adventureStatusText;

  public AdventureStatusExpiredBinding(@NonNull ConstraintLayout root,
      @NonNull TextView adventureStatusRewardText, @NonNull View adventureStatusSeparator,
      @NonNull TextView adventureStatusText) {
    this.root = root;
    this.adventureStatusRewardText = adventureStatusRewardText;
    this.adventureStatusSeparator = adventureStatusSeparator;
    this.adventureStatusText = adventureStatusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdventureStatusExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is created without layout params from any container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdventureStatusExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is done by hand below
    // because with attachToRoot true the inflater returns the parent, not the layout root that
    // bind needs.
    View root = inflater.inflate(R.layout.adventure_detail_statusbar_expired, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent makes this call throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdventureStatusExpiredBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id still set to the ID being searched, so the
    // message after it names the first missing child in lookup order.
    missingId: {
      id = R.id.adventure_status_reward_text;
      TextView adventureStatusRewardText = ViewBindings.findChildViewById(rootView, id);
      if (adventureStatusRewardText == null) {
        break missingId;
      }

      id = R.id.adventure_status_separator;
      View adventureStatusSeparator = ViewBindings.findChildViewById(rootView, id);
      if (adventureStatusSeparator == null) {
        break missingId;
      }

      id = R.id.adventure_status_text;
      TextView adventureStatusText = ViewBindings.findChildViewById(rootView, id);
      if (adventureStatusText == null) {
        break missingId;
      }

      return new AdventureStatusExpiredBinding((ConstraintLayout) rootView,
          adventureStatusRewardText, adventureStatusSeparator, adventureStatusText);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
