/*
 * Binds the menu_drawer_layout: a ConstraintLayout root with a chevron button, a ComposeView, a
 * profile section with avatar, name and phone, a RecyclerView of items, and a support section with
 * a button and an included count-up badge. inflate creates the layout and hands its root to bind.
 * bind resolves ten children by id in a fixed order and turns the badge into a nested
 * CountUpBadgeBinding. It then either returns a binding holding all of them or throws, naming the
 * first missing id. Filling the views with content is left to the binding's users.
 */
package app.menu.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.menu.general.R;

public final class MenuDrawerLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton chevronStartIcon;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ImageView drawerMenuAvatar;

  @NonNull
  public final RecyclerView drawerMenuItemsRecycler;

  @NonNull
  public final TextView drawerMenuPersonName;

  @NonNull
  public final TextView drawerMenuPersonPhone;

  @NonNull
  public final ConstraintLayout drawerMenuProfileSection;

  /**
   * Nested binding for the included badge, so its number view is reached through this field rather
   * than through a flat reference; its root and number view are the same TextView.
   */
  @NonNull
  public final CountUpBadgeBinding drawerMenuSupportBadgeLayout;

  @NonNull
  public final ConstraintLayout drawerMenuSupportSection;

  @NonNull
  public final LinearLayout supportButton;

  public MenuDrawerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton chevronStartIcon, @NonNull ComposeView composeView,
      @NonNull ImageView drawerMenuAvatar, @NonNull RecyclerView drawerMenuItemsRecycler,
      @NonNull TextView drawerMenuPersonName, @NonNull TextView drawerMenuPersonPhone,
      @NonNull ConstraintLayout drawerMenuProfileSection,
      @NonNull CountUpBadgeBinding drawerMenuSupportBadgeLayout,
      @NonNull ConstraintLayout drawerMenuSupportSection, @NonNull LinearLayout supportButton) {
    this.rootView = rootView;
    this.chevronStartIcon = chevronStartIcon;
    this.composeView = composeView;
    this.drawerMenuAvatar = drawerMenuAvatar;
    this.drawerMenuItemsRecycler = drawerMenuItemsRecycler;
    this.drawerMenuPersonName = drawerMenuPersonName;
    this.drawerMenuPersonPhone = drawerMenuPersonPhone;
    this.drawerMenuProfileSection = drawerMenuProfileSection;
    this.drawerMenuSupportBadgeLayout = drawerMenuSupportBadgeLayout;
    this.drawerMenuSupportSection = drawerMenuSupportSection;
    this.supportButton = supportButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than the parent, which
    // is what bind expects; the parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.menu_drawer_layout, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuDrawerLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.chevronStartIcon;
      MaterialButton chevronStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (chevronStartIcon == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.drawerMenuAvatar;
      ImageView drawerMenuAvatar = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuAvatar == null) {
        break missingId;
      }

      id = R.id.drawerMenuItemsRecycler;
      RecyclerView drawerMenuItemsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuItemsRecycler == null) {
        break missingId;
      }

      id = R.id.drawerMenuPersonName;
      TextView drawerMenuPersonName = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuPersonName == null) {
        break missingId;
      }

      id = R.id.drawerMenuPersonPhone;
      TextView drawerMenuPersonPhone = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuPersonPhone == null) {
        break missingId;
      }

      id = R.id.drawerMenuProfileSection;
      ConstraintLayout drawerMenuProfileSection = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuProfileSection == null) {
        break missingId;
      }

      id = R.id.drawerMenuSupportBadgeLayout;
      // Looked up as a plain View because the badge is wrapped in its own binding just below.
      View drawerMenuSupportBadgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuSupportBadgeLayout == null) {
        break missingId;
      }
      // If the badge view is not a TextView, CountUpBadgeBinding.bind throws ClassCastException
      // instead of the missing-view exception, and the views after it are never looked up.
      CountUpBadgeBinding binding_drawerMenuSupportBadgeLayout = CountUpBadgeBinding.bind(drawerMenuSupportBadgeLayout);

      id = R.id.drawerMenuSupportSection;
      ConstraintLayout drawerMenuSupportSection = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuSupportSection == null) {
        break missingId;
      }

      // The resource id is support_button while the field is supportButton, so a missing button is
      // reported under the name support_button.
      id = R.id.support_button;
      LinearLayout supportButton = ViewBindings.findChildViewById(rootView, id);
      if (supportButton == null) {
        break missingId;
      }

      return new MenuDrawerLayoutBinding((ConstraintLayout) rootView, chevronStartIcon, composeView,
          drawerMenuAvatar, drawerMenuItemsRecycler, drawerMenuPersonName, drawerMenuPersonPhone,
          drawerMenuProfileSection, binding_drawerMenuSupportBadgeLayout, drawerMenuSupportSection,
          supportButton);
    }
    // id holds the value set just before the failing lookup. For example, if everything through
    // the profile section is present but the badge is not, the message names
    // drawerMenuSupportBadgeLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
