/*
 * Holds typed references to the view_safety_message layout: a card view root and one TextView,
 * with the root stored a second time under its own field. bind finds the text, then casts the
 * root, then builds the binding.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.core.ui.view.TapsiCardView;
import taxi.tapsi.passengers.R;

public final class SafetyMessageViewBinding implements ViewBinding {
  @NonNull
  public final TapsiCardView rootView;

  @NonNull
  public final TextView safetyWatchingPassengerText;

  /**
   * Same object as rootView; bind assigns both from the root.
   */
  @NonNull
  public final TapsiCardView safetyWatchingPassengerView;

  public SafetyMessageViewBinding(@NonNull TapsiCardView rootView,
      @NonNull TextView safetyWatchingPassengerText,
      @NonNull TapsiCardView safetyWatchingPassengerView) {
    this.rootView = rootView;
    this.safetyWatchingPassengerText = safetyWatchingPassengerText;
    this.safetyWatchingPassengerView = safetyWatchingPassengerView;
  }

  @Override
  @NonNull
  public TapsiCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SafetyMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SafetyMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; a true attachToParent with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.view_safety_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SafetyMessageViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.safetyWatchingPassengerText;
      TextView safetyWatchingPassengerText = ViewBindings.findChildViewById(rootView, id);
      if (safetyWatchingPassengerText == null) {
        break missingId;
      }

      // The cast comes after the text lookup, so a missing text view gives a NullPointerException
      // even when the root is also of the wrong type. Only with the text present does a wrong root
      // type show up as ClassCastException.
      TapsiCardView safetyWatchingPassengerView = (TapsiCardView) rootView;

      return new SafetyMessageViewBinding((TapsiCardView) rootView, safetyWatchingPassengerText,
          safetyWatchingPassengerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
