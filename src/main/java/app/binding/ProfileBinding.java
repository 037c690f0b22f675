/*
 * Holds typed references to the views of the profile layout, so screen code reads fields instead
 * of searching the tree. Control runs from either inflate overload into bind. bind makes
 * twenty-two id lookups under the root in a fixed order and casts the root itself to LinearLayout.
 * Every lookup is required: the first one that returns null ends the labelled block, and bind
 * throws a NullPointerException carrying that id's resource name. The object keeps no other state,
 * and its fields are final and set only by the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources5.BottomSheetBinding;
import app.resources5.BottomSheetRelatedBinding;

import taxi.tap30.passenger.feature.profile.widget.ProfileFieldView;

public final class ProfileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * The generic lookup assigns whatever view sits at this id. If that view is not a
   * CircleImageView, the assignment in bind throws ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final CircleImageView circleiamgeviewProfileProfileimage;

  @NonNull
  public final ComposeView disabledComposeView;

  @NonNull
  public final ImageView emailVerificationIcon;

  @NonNull
  public final RelativeLayout emailVerificationLayout;

  @NonNull
  public final TextView emailVerificationTitle;

  @NonNull
  public final LinearLayout logoutCard;

  @NonNull
  public final CardView logoutCardContainer;

  @NonNull
  public final ProfileFieldView profileEmailField;

  @NonNull
  public final CardView profileInfoCard;

  @NonNull
  public final ProfileFieldView profileLastNameField;

  @NonNull
  public final ProfileFieldView profileNameField;

  /**
   * Same object as root. bind fills it by casting rootView, not by an id lookup.
   */
  @NonNull
  public final LinearLayout profileRootLayout;

  @NonNull
  public final Toolbar profileToolbar;

  @NonNull
  public final SwipeRefreshLayout refreshProfileLayout;

  @NonNull
  public final MaterialButton resendVerificationButton;

  @NonNull
  public final CardView rideSettingsCard;

  @NonNull
  public final TextView rideSettingsDescription;

  @NonNull
  public final ImageView rideSettingsIcon;

  @NonNull
  public final TextView rideSettingsTitle;

  /**
   * Typed as plain View, so any view class at that id is accepted. Only absence makes bind fail.
   */
  @NonNull
  public final View rideSettingsTitleSeparator;

  @NonNull
  public final TextView textviewProfileLogout;

  @NonNull
  public final TextView textviewProfileName;

  @NonNull
  public final TextView textviewProfilePhonenumber;

  /**
   * Assigns each of the twenty-four arguments to the field of the same role, with no checks. The
   * order of parameters must match the call in bind, because many of them share a type. For
   * example, swapping the last three TextView arguments would compile and bind the wrong views.
   */
  public ProfileBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView circleiamgeviewProfileProfileimage,
      @NonNull ComposeView disabledComposeView, @NonNull ImageView emailVerificationIcon,
      @NonNull RelativeLayout emailVerificationLayout, @NonNull TextView emailVerificationTitle,
      @NonNull LinearLayout logoutCard, @NonNull CardView logoutCardContainer,
      @NonNull ProfileFieldView profileEmailField, @NonNull CardView profileInfoCard,
      @NonNull ProfileFieldView profileLastNameField, @NonNull ProfileFieldView profileNameField,
      @NonNull LinearLayout profileRootLayout, @NonNull Toolbar profileToolbar,
      @NonNull SwipeRefreshLayout refreshProfileLayout,
      @NonNull MaterialButton resendVerificationButton, @NonNull CardView rideSettingsCard,
      @NonNull TextView rideSettingsDescription, @NonNull ImageView rideSettingsIcon,
      @NonNull TextView rideSettingsTitle, @NonNull View rideSettingsTitleSeparator,
      @NonNull TextView textviewProfileLogout, @NonNull TextView textviewProfileName,
      @NonNull TextView textviewProfilePhonenumber) {
    this.root = rootView;
    this.circleiamgeviewProfileProfileimage = circleiamgeviewProfileProfileimage;
    this.disabledComposeView = disabledComposeView;
    this.emailVerificationIcon = emailVerificationIcon;
    this.emailVerificationLayout = emailVerificationLayout;
    this.emailVerificationTitle = emailVerificationTitle;
    this.logoutCard = logoutCard;
    this.logoutCardContainer = logoutCardContainer;
    this.profileEmailField = profileEmailField;
    this.profileInfoCard = profileInfoCard;
    this.profileLastNameField = profileLastNameField;
    this.profileNameField = profileNameField;
    this.profileRootLayout = profileRootLayout;
    this.profileToolbar = profileToolbar;
    this.refreshProfileLayout = refreshProfileLayout;
    this.resendVerificationButton = resendVerificationButton;
    this.rideSettingsCard = rideSettingsCard;
    this.rideSettingsDescription = rideSettingsDescription;
    this.rideSettingsIcon = rideSettingsIcon;
    this.rideSettingsTitle = rideSettingsTitle;
    this.rideSettingsTitleSeparator = rideSettingsTitleSeparator;
    this.textviewProfileLogout = textviewProfileLogout;
    this.textviewProfileName = textviewProfileName;
    this.textviewProfilePhonenumber = textviewProfilePhonenumber;
  }

  /**
   * Returns the LinearLayout that bind cast from rootView. This narrows the View type declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the returned root has no parent and
   * no layout params from a container.
   */
  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached, then added to parent only when asked. Passing parent
   * still lets the inflater create layout params for that container type.
   */
  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(BottomSheetRelatedBinding.controller_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. If a view is missing, the exception is thrown while the new tree is
    // already a child of parent.
    return bind(root);
  }

  /**
   * Lookups search every descendant of rootView, not just its direct children. So nested views
   * such as the fields inside profile_info_card are found in one pass without walking the layout
   * by hand.
   */
  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds the id that is reported.
    int id;
    missingId: {
      // The profile image is checked first. If several views are absent, the exception names this
      // one, because each break leaves id at the failed lookup.
      id = BottomSheetBinding.circleiamgeview_profile_profileimage;
      CircleImageView circleiamgeviewProfileProfileimage = ViewBindings.findChildViewById(rootView, id);
      if (circleiamgeviewProfileProfileimage == null) {
        break missingId;
      }

      id = BottomSheetBinding.disabled_compose_view;
      ComposeView disabledComposeView = ViewBindings.findChildViewById(rootView, id);
      if (disabledComposeView == null) {
        break missingId;
      }

      // The three email verification views are looked up one by one. For example, if only
      // emailVerificationTitle is absent, the icon and layout are found and the message names
      // emailVerificationTitle.
      id = BottomSheetBinding.emailVerificationIcon;
      ImageView emailVerificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailVerificationIcon == null) {
        break missingId;
      }

      id = BottomSheetBinding.emailVerificationLayout;
      RelativeLayout emailVerificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailVerificationLayout == null) {
        break missingId;
      }

      id = BottomSheetBinding.emailVerificationTitle;
      TextView emailVerificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailVerificationTitle == null) {
        break missingId;
      }

      // logout_card is fetched as a LinearLayout and logout_card_container as a CardView. Each id
      // must hold a view of its declared class for the assignment to succeed.
      id = BottomSheetBinding.logout_card;
      LinearLayout logoutCard = ViewBindings.findChildViewById(rootView, id);
      if (logoutCard == null) {
        break missingId;
      }

      id = BottomSheetBinding.logout_card_container;
      CardView logoutCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (logoutCardContainer == null) {
        break missingId;
      }

      // The three ProfileFieldView lookups use separate ids for email, last name and name. Each
      // must resolve to its own view, or the binding is not built.
      id = BottomSheetBinding.profile_email_field;
      ProfileFieldView profileEmailField = ViewBindings.findChildViewById(rootView, id);
      if (profileEmailField == null) {
        break missingId;
      }

      id = BottomSheetBinding.profile_info_card;
      CardView profileInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (profileInfoCard == null) {
        break missingId;
      }

      id = BottomSheetBinding.profile_last_name_field;
      ProfileFieldView profileLastNameField = ViewBindings.findChildViewById(rootView, id);
      if (profileLastNameField == null) {
        break missingId;
      }

      id = BottomSheetBinding.profile_name_field;
      ProfileFieldView profileNameField = ViewBindings.findChildViewById(rootView, id);
      if (profileNameField == null) {
        break missingId;
      }

      // Casting the root here needs no null check, since rootView is already non-null. A root of
      // another class throws ClassCastException at this point, after eleven lookups succeeded.
      LinearLayout profileRootLayout = (LinearLayout) rootView;

      id = BottomSheetBinding.profile_toolbar;
      Toolbar profileToolbar = ViewBindings.findChildViewById(rootView, id);
      if (profileToolbar == null) {
        break missingId;
      }

      // The SwipeRefreshLayout is found like any other descendant. bind does not check where it
      // sits relative to the root.
      id = BottomSheetBinding.refreshProfileLayout;
      SwipeRefreshLayout refreshProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshProfileLayout == null) {
        break missingId;
      }

      id = BottomSheetBinding.resendVerificationButton;
      MaterialButton resendVerificationButton = ViewBindings.findChildViewById(rootView, id);
      if (resendVerificationButton == null) {
        break missingId;
      }

      // The five ride settings views are required just like the others. A layout without any one
      // of them cannot be bound.
      id = BottomSheetBinding.ride_settings_card;
      CardView rideSettingsCard = ViewBindings.findChildViewById(rootView, id);
      if (rideSettingsCard == null) {
        break missingId;
      }

      id = BottomSheetBinding.ride_settings_description;
      TextView rideSettingsDescription = ViewBindings.findChildViewById(rootView, id);
      if (rideSettingsDescription == null) {
        break missingId;
      }

      id = BottomSheetBinding.ride_settings_icon;
      ImageView rideSettingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (rideSettingsIcon == null) {
        break missingId;
      }

      id = BottomSheetBinding.ride_settings_title;
      TextView rideSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (rideSettingsTitle == null) {
        break missingId;
      }

      id = BottomSheetBinding.ride_settings_title_separator;
      View rideSettingsTitleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (rideSettingsTitleSeparator == null) {
        break missingId;
      }

      id = BottomSheetBinding.textview_profile_logout;
      TextView textviewProfileLogout = ViewBindings.findChildViewById(rootView, id);
      if (textviewProfileLogout == null) {
        break missingId;
      }

      id = BottomSheetBinding.textview_profile_name;
      TextView textviewProfileName = ViewBindings.findChildViewById(rootView, id);
      if (textviewProfileName == null) {
        break missingId;
      }

      id = BottomSheetBinding.textview_profile_phonenumber;
      TextView textviewProfilePhonenumber = ViewBindings.findChildViewById(rootView, id);
      if (textviewProfilePhonenumber == null) {
        break missingId;
      }

      // This return is reached only when all twenty-two lookups found a view. The root is cast
      // again here and passed both as root and, through profileRootLayout, as the same object.
      return new ProfileBinding((LinearLayout) rootView, circleiamgeviewProfileProfileimage,
          disabledComposeView, emailVerificationIcon, emailVerificationLayout,
          emailVerificationTitle, logoutCard, logoutCardContainer, profileEmailField, profileInfoCard,
          profileLastNameField, profileNameField, profileRootLayout, profileToolbar, refreshProfileLayout,
          resendVerificationButton, rideSettingsCard, rideSettingsDescription, rideSettingsIcon,
          rideSettingsTitle, rideSettingsTitleSeparator, textviewProfileLogout, textviewProfileName,
          textviewProfilePhonenumber);
    }
    // getResourceName gives the package:type/entry form of the last id tried. The id must be a
    // valid resource in the app's resources, or Resources throws instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
