/*
 * Binds the views of the screen_add_ride_history_shortcut layout, whose root is a LinearLayout, to
 * typed final fields. Callers either use one of the two inflate overloads, both of which end in
 * bind, or pass an already inflated root straight to bind. bind looks up each required child by id
 * in a fixed order. It fails fast with a NullPointerException naming the first id it cannot find,
 * so a binding it returns has every field set.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.core.ui.PrimaryButton;
import taxi.tapsi.passengers.R;

public final class AddRideHistoryShortcutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the same object as rootView. bind casts the root itself instead of searching for a
   * child, so both fields point at one LinearLayout.
   */
  @NonNull
  public final LinearLayout linearlayoutEditprofileRoot;

  @NonNull
  public final ImageView profileEditImage;

  @NonNull
  public final TextInputEditText rideHistoryShortcut;

  @NonNull
  public final TextInputLayout rideHistoryShortcutLayout;

  @NonNull
  public final PrimaryButton rideHistoryShortcutSubmit;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Stores the given references as they are, with no null or type checks. Going through bind is
   * what ensures every view exists.
   */
  public AddRideHistoryShortcutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearlayoutEditprofileRoot, @NonNull ImageView profileEditImage,
      @NonNull TextInputEditText rideHistoryShortcut,
      @NonNull TextInputLayout rideHistoryShortcutLayout,
      @NonNull PrimaryButton rideHistoryShortcutSubmit, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.linearlayoutEditprofileRoot = linearlayoutEditprofileRoot;
    this.profileEditImage = profileEditImage;
    this.rideHistoryShortcut = rideHistoryShortcut;
    this.rideHistoryShortcutLayout = rideHistoryShortcutLayout;
    this.rideHistoryShortcutSubmit = rideHistoryShortcutSubmit;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddRideHistoryShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddRideHistoryShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the layout's own root is returned, while parent
    // still supplies layout params; attaching is done by hand below. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.screen_add_ride_history_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddRideHistoryShortcutBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the missing view's resource name.
    int id;
    missingId: {
      // The root is cast to LinearLayout before any lookup. A root of another type fails here with
      // ClassCastException, not with the missing-view error below.
      LinearLayout linearlayoutEditprofileRoot = (LinearLayout) rootView;

      id = R.id.profileEditImage;
      ImageView profileEditImage = ViewBindings.findChildViewById(rootView, id);
      if (profileEditImage == null) {
        break missingId;
      }

      id = R.id.ride_history_shortcut;
      TextInputEditText rideHistoryShortcut = ViewBindings.findChildViewById(rootView, id);
      if (rideHistoryShortcut == null) {
        break missingId;
      }

      id = R.id.ride_history_shortcut_layout;
      TextInputLayout rideHistoryShortcutLayout = ViewBindings.findChildViewById(rootView, id);
      if (rideHistoryShortcutLayout == null) {
        break missingId;
      }

      id = R.id.ride_history_shortcut_submit;
      PrimaryButton rideHistoryShortcutSubmit = ViewBindings.findChildViewById(rootView, id);
      if (rideHistoryShortcutSubmit == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new AddRideHistoryShortcutBinding((LinearLayout) rootView, linearlayoutEditprofileRoot,
          profileEditImage, rideHistoryShortcut, rideHistoryShortcutLayout,
          rideHistoryShortcutSubmit, toolbarTitle);
    }
    // Reached only through a break, when id holds the one lookup that returned null.
    // getResourceName turns that number into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
