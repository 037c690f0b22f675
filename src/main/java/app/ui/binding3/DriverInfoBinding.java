/*
 * Binds the view tree of the content_driver_info layout to typed, final fields, so callers can
 * reach each child without doing their own lookups. Both inflate overloads build the tree from the
 * layout and pass its root to bind, and bind can also be called directly on a tree that already
 * exists. bind looks up every required child by ID and stops at the first one that is absent,
 * throwing an exception that names that ID. Otherwise it wraps two nested sub-layouts in their own
 * binding classes and calls the constructor. The resulting object only holds references and
 * changes none of the views.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import taxi.tap30.passenger.ui.widget.DriverPlateNumberView;
import taxi.tapsi.passengers.R;

/**
 * Each instance belongs to exactly one inflated tree, because every final field points into the
 * tree given to bind. Inflating the layout again needs a new binding.
 */
public final class DriverInfoBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the view it receives to LinearLayout,
   * so once the lookups before that cast succeed, a root of any other class fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView cancelRideImageView;

  @NonNull
  public final MaterialProgressBar cancelRideLoadingProgressbar;

  /**
   * Holds a binding, not a view. bind finds the child with this ID and passes it to
   * RideNewMessageBubbleBinding.bind, so the bubble's inner views are reached through this object.
   */
  @NonNull
  public final RideNewMessageBubbleBinding chatNewMessageView;

  @NonNull
  public final View divider;

  /**
   * Typed as ImageView, while the parallel newDriverChatUnreadBullet is a plain View. Code that
   * treats both alike can use only View methods on the latter.
   */
  @NonNull
  public final ImageView driverChatUnreadBullet;

  @NonNull
  public final ImageView driverInfoAnonymousCallIcon;

  @NonNull
  public final LinearLayout driverInfoAnonymousCallLayout;

  @NonNull
  public final TextView driverInfoAnonymousCallText;

  @NonNull
  public final ImageView driverInfoCallDriverIcon;

  @NonNull
  public final LinearLayout driverInfoCallDriverLayout;

  @NonNull
  public final TextView driverInfoCallDriverText;

  @NonNull
  public final LinearLayout driverInfoCancelRideLayout;

  @NonNull
  public final ImageView driverInfoChatDriverIcon;

  @NonNull
  public final LinearLayout driverInfoChatDriverLayout;

  @NonNull
  public final TextView driverInfoChatDriverText;

  @NonNull
  public final LinearLayout driverInfoContainerLayout;

  @NonNull
  public final TextView driverInfoDriverCarText;

  @NonNull
  public final CircleImageView driverInfoDriverImage;

  @NonNull
  public final TextView driverInfoDriverName;

  @NonNull
  public final DriverPlateNumberView driverInfoDriverPlate;

  @NonNull
  public final ConstraintLayout driverInfoLayoutsContainer;

  @NonNull
  public final ImageView driverInfoMessageDriverIcon;

  @NonNull
  public final LinearLayout driverInfoMessageDriverLayout;

  @NonNull
  public final TextView driverInfoMessageDriverText;

  /**
   * The same object as rootView. bind does no lookup for this ID and passes the cast root in both
   * constructor positions, so any change made through one field shows through the other.
   */
  @NonNull
  public final LinearLayout inRideDriverInfoContainer;

  @NonNull
  public final View newBottomDivider;

  /**
   * The fields starting with new run parallel to several driverInfo and cancel fields. bind
   * requires both sets, so removing either set's IDs from the layout makes every bind throw.
   */
  @NonNull
  public final ImageView newCancelRideImageView;

  @NonNull
  public final MaterialProgressBar newCancelRideLoadingProgressbar;

  @NonNull
  public final View newDriverChatUnreadBullet;

  @NonNull
  public final LinearLayout newDriverContactContainer;

  /**
   * Typed as ImageButton despite the Layout suffix in its name, unlike driverInfoCallDriverLayout,
   * which is a LinearLayout container.
   */
  @NonNull
  public final ImageButton newDriverInfoCallDriverLayout;

  @NonNull
  public final LinearLayout newDriverInfoCancelRideLayout;

  @NonNull
  public final LinearLayout newDriverInfoChatDriverLayout;

  @NonNull
  public final ConstraintLayout newDriverInfoLayoutsContainer;

  @NonNull
  public final LinearLayout safetyHintLayout;

  @NonNull
  public final RecyclerView safetyHintRecyclerView;

  /**
   * Like chatNewMessageView, this is a nested binding. It is produced by
   * SafetyMessageViewBinding.bind on the child found under this ID, and only that binding is kept,
   * not the child view.
   */
  @NonNull
  public final SafetyMessageViewBinding safetyMessage;

  @NonNull
  public final ImageView showDiscountIcon;

  @NonNull
  public final LinearLayout showDiscountLayout;

  @NonNull
  public final TextView showDiscountText;

  @NonNull
  public final AppCompatImageView showSettingsIcon;

  @NonNull
  public final MaterialTextView showSettingsIconBadge;

  @NonNull
  public final LinearLayout showSettingsLayout;

  @NonNull
  public final TextView showSettingsText;

  public DriverInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancelRideImageView,
      @NonNull MaterialProgressBar cancelRideLoadingProgressbar,
      @NonNull RideNewMessageBubbleBinding chatNewMessageView, @NonNull View divider,
      @NonNull ImageView driverChatUnreadBullet, @NonNull ImageView driverInfoAnonymousCallIcon,
      @NonNull LinearLayout driverInfoAnonymousCallLayout,
      @NonNull TextView driverInfoAnonymousCallText, @NonNull ImageView driverInfoCallDriverIcon,
      @NonNull LinearLayout driverInfoCallDriverLayout, @NonNull TextView driverInfoCallDriverText,
      @NonNull LinearLayout driverInfoCancelRideLayout,
      @NonNull ImageView driverInfoChatDriverIcon,
      @NonNull LinearLayout driverInfoChatDriverLayout, @NonNull TextView driverInfoChatDriverText,
      @NonNull LinearLayout driverInfoContainerLayout, @NonNull TextView driverInfoDriverCarText,
      @NonNull CircleImageView driverInfoDriverImage, @NonNull TextView driverInfoDriverName,
      @NonNull DriverPlateNumberView driverInfoDriverPlate,
      @NonNull ConstraintLayout driverInfoLayoutsContainer,
      @NonNull ImageView driverInfoMessageDriverIcon,
      @NonNull LinearLayout driverInfoMessageDriverLayout,
      @NonNull TextView driverInfoMessageDriverText,
      @NonNull LinearLayout inRideDriverInfoContainer, @NonNull View newBottomDivider,
      @NonNull ImageView newCancelRideImageView,
      @NonNull MaterialProgressBar newCancelRideLoadingProgressbar,
      @NonNull View newDriverChatUnreadBullet, @NonNull LinearLayout newDriverContactContainer,
      @NonNull ImageButton newDriverInfoCallDriverLayout,
      @NonNull LinearLayout newDriverInfoCancelRideLayout,
      @NonNull LinearLayout newDriverInfoChatDriverLayout,
      @NonNull ConstraintLayout newDriverInfoLayoutsContainer,
      @NonNull LinearLayout safetyHintLayout, @NonNull RecyclerView safetyHintRecyclerView,
      @NonNull SafetyMessageViewBinding safetyMessage, @NonNull ImageView showDiscountIcon,
      @NonNull LinearLayout showDiscountLayout, @NonNull TextView showDiscountText,
      @NonNull AppCompatImageView showSettingsIcon,
      @NonNull MaterialTextView showSettingsIconBadge,
      @NonNull LinearLayout showSettingsLayout, @NonNull TextView showSettingsText) {
    this.rootView = rootView;
    this.cancelRideImageView = cancelRideImageView;
    this.cancelRideLoadingProgressbar = cancelRideLoadingProgressbar;
    this.chatNewMessageView = chatNewMessageView;
    this.divider = divider;
    this.driverChatUnreadBullet = driverChatUnreadBullet;
    this.driverInfoAnonymousCallIcon = driverInfoAnonymousCallIcon;
    this.driverInfoAnonymousCallLayout = driverInfoAnonymousCallLayout;
    this.driverInfoAnonymousCallText = driverInfoAnonymousCallText;
    this.driverInfoCallDriverIcon = driverInfoCallDriverIcon;
    this.driverInfoCallDriverLayout = driverInfoCallDriverLayout;
    this.driverInfoCallDriverText = driverInfoCallDriverText;
    this.driverInfoCancelRideLayout = driverInfoCancelRideLayout;
    this.driverInfoChatDriverIcon = driverInfoChatDriverIcon;
    this.driverInfoChatDriverLayout = driverInfoChatDriverLayout;
    this.driverInfoChatDriverText = driverInfoChatDriverText;
    this.driverInfoContainerLayout = driverInfoContainerLayout;
    this.driverInfoDriverCarText = driverInfoDriverCarText;
    this.driverInfoDriverImage = driverInfoDriverImage;
    this.driverInfoDriverName = driverInfoDriverName;
    this.driverInfoDriverPlate = driverInfoDriverPlate;
    this.driverInfoLayoutsContainer = driverInfoLayoutsContainer;
    this.driverInfoMessageDriverIcon = driverInfoMessageDriverIcon;
    this.driverInfoMessageDriverLayout = driverInfoMessageDriverLayout;
    this.driverInfoMessageDriverText = driverInfoMessageDriverText;
    this.inRideDriverInfoContainer = inRideDriverInfoContainer;
    this.newBottomDivider = newBottomDivider;
    this.newCancelRideImageView = newCancelRideImageView;
    this.newCancelRideLoadingProgressbar = newCancelRideLoadingProgressbar;
    this.newDriverChatUnreadBullet = newDriverChatUnreadBullet;
    this.newDriverContactContainer = newDriverContactContainer;
    this.newDriverInfoCallDriverLayout = newDriverInfoCallDriverLayout;
    this.newDriverInfoCancelRideLayout = newDriverInfoCancelRideLayout;
    this.newDriverInfoChatDriverLayout = newDriverInfoChatDriverLayout;
    this.newDriverInfoLayoutsContainer = newDriverInfoLayoutsContainer;
    this.safetyHintLayout = safetyHintLayout;
    this.safetyHintRecyclerView = safetyHintRecyclerView;
    this.safetyMessage = safetyMessage;
    this.showDiscountIcon = showDiscountIcon;
    this.showDiscountLayout = showDiscountLayout;
    this.showDiscountText = showDiscountText;
    this.showSettingsIcon = showSettingsIcon;
    this.showSettingsIconBadge = showSettingsIconBadge;
    this.showSettingsLayout = showSettingsLayout;
    this.showSettingsText = showSettingsText;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout. The value is the root
   * that inflate created, or the view that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. The layout attributes on the root element
   * therefore get no parent to form layout parameters for, and the caller must add getRoot to a
   * container itself.
   */
  @NonNull
  public static DriverInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the returned view is the layout root and not the
    // parent. The parent is still supplied so that the root's layout parameters are generated for
    // that parent's type.
    View root = inflater.inflate(R.layout.content_driver_info, parent, false);
    // Attaching is done by hand after inflation. If attachToParent is true while parent is null,
    // this addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching. If a required child is missing, the exception is thrown only
    // after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any tree that contains every required ID, whether it came from inflate or was built
   * elsewhere. Lookups run in field order, so when several IDs are missing only the earliest one
   * is reported. For example, with both divider and showSettingsText absent, the message names
   * divider.
   */
  @NonNull
  public static DriverInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing ends the block and is reported.
    int id;
    // The labelled block lets every failed check jump to the single throw placed after it. The
    // only way out of the block without throwing is the return at its end. id is reassigned before
    // each lookup, so at a break it holds the ID that just came back null.
    missingId: {
      id = R.id.cancelRideImageView;
      // findChildViewById returns whatever view type the receiving variable declares. A child with
      // the right ID but a different class therefore fails at this assignment with
      // ClassCastException, not with the missing-view exception.
      ImageView cancelRideImageView = ViewBindings.findChildViewById(rootView, id);
      if (cancelRideImageView == null) {
        break missingId;
      }

      id = R.id.cancelRideLoadingProgressbar;
      MaterialProgressBar cancelRideLoadingProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (cancelRideLoadingProgressbar == null) {
        break missingId;
      }

      id = R.id.chatNewMessageView;
      // Looked up as a plain View because only the nested binding built from it is kept.
      View chatNewMessageView = ViewBindings.findChildViewById(rootView, id);
      if (chatNewMessageView == null) {
        break missingId;
      }
      // The nested binding is created as soon as its root is found, before the remaining lookups.
      // Whatever checks its bind performs therefore run at this point in the sequence.
      RideNewMessageBubbleBinding chatNewMessageBinding = RideNewMessageBubbleBinding.bind(chatNewMessageView);

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.driverChatUnreadBullet;
      ImageView driverChatUnreadBullet = ViewBindings.findChildViewById(rootView, id);
      if (driverChatUnreadBullet == null) {
        break missingId;
      }

      id = R.id.driverInfoAnonymousCallIcon;
      ImageView driverInfoAnonymousCallIcon = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoAnonymousCallIcon == null) {
        break missingId;
      }

      id = R.id.driverInfoAnonymousCallLayout;
      LinearLayout driverInfoAnonymousCallLayout = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoAnonymousCallLayout == null) {
        break missingId;
      }

      id = R.id.driverInfoAnonymousCallText;
      TextView driverInfoAnonymousCallText = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoAnonymousCallText == null) {
        break missingId;
      }

      id = R.id.driverInfoCallDriverIcon;
      ImageView driverInfoCallDriverIcon = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoCallDriverIcon == null) {
        break missingId;
      }

      id = R.id.driverInfoCallDriverLayout;
      LinearLayout driverInfoCallDriverLayout = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoCallDriverLayout == null) {
        break missingId;
      }

      id = R.id.driverInfoCallDriverText;
      TextView driverInfoCallDriverText = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoCallDriverText == null) {
        break missingId;
      }

      id = R.id.driverInfoCancelRideLayout;
      LinearLayout driverInfoCancelRideLayout = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoCancelRideLayout == null) {
        break missingId;
      }

      id = R.id.driverInfoChatDriverIcon;
      ImageView driverInfoChatDriverIcon = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoChatDriverIcon == null) {
        break missingId;
      }

      id = R.id.driverInfoChatDriverLayout;
      LinearLayout driverInfoChatDriverLayout = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoChatDriverLayout == null) {
        break missingId;
      }

      id = R.id.driverInfoChatDriverText;
      TextView driverInfoChatDriverText = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoChatDriverText == null) {
        break missingId;
      }

      id = R.id.driverInfoContainerLayout;
      LinearLayout driverInfoContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoContainerLayout == null) {
        break missingId;
      }

      id = R.id.driverInfoDriverCarText;
      TextView driverInfoDriverCarText = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoDriverCarText == null) {
        break missingId;
      }

      id = R.id.driverInfoDriverImage;
      CircleImageView driverInfoDriverImage = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoDriverImage == null) {
        break missingId;
      }

      id = R.id.driverInfoDriverName;
      TextView driverInfoDriverName = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoDriverName == null) {
        break missingId;
      }

      id = R.id.driverInfoDriverPlate;
      DriverPlateNumberView driverInfoDriverPlate = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoDriverPlate == null) {
        break missingId;
      }

      id = R.id.driverInfoLayoutsContainer;
      ConstraintLayout driverInfoLayoutsContainer = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoLayoutsContainer == null) {
        break missingId;
      }

      id = R.id.driverInfoMessageDriverIcon;
      ImageView driverInfoMessageDriverIcon = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoMessageDriverIcon == null) {
        break missingId;
      }

      id = R.id.driverInfoMessageDriverLayout;
      LinearLayout driverInfoMessageDriverLayout = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoMessageDriverLayout == null) {
        break missingId;
      }

      id = R.id.driverInfoMessageDriverText;
      TextView driverInfoMessageDriverText = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoMessageDriverText == null) {
        break missingId;
      }

      // The cast comes after the first block of lookups, so a missing ID among those is reported
      // before a root that is not a LinearLayout could raise ClassCastException. The cast result
      // is reused both as rootView and as inRideDriverInfoContainer.
      LinearLayout rootView2 = (LinearLayout) rootView;
      id = R.id.newBottomDivider;
      View newBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (newBottomDivider == null) {
        break missingId;
      }

      id = R.id.newCancelRideImageView;
      ImageView newCancelRideImageView = ViewBindings.findChildViewById(rootView, id);
      if (newCancelRideImageView == null) {
        break missingId;
      }

      id = R.id.newCancelRideLoadingProgressbar;
      MaterialProgressBar newCancelRideLoadingProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (newCancelRideLoadingProgressbar == null) {
        break missingId;
      }

      id = R.id.newDriverChatUnreadBullet;
      View newDriverChatUnreadBullet = ViewBindings.findChildViewById(rootView, id);
      if (newDriverChatUnreadBullet == null) {
        break missingId;
      }

      id = R.id.newDriverContactContainer;
      LinearLayout newDriverContactContainer = ViewBindings.findChildViewById(rootView, id);
      if (newDriverContactContainer == null) {
        break missingId;
      }

      id = R.id.newDriverInfoCallDriverLayout;
      ImageButton newDriverInfoCallDriverLayout = ViewBindings.findChildViewById(rootView, id);
      if (newDriverInfoCallDriverLayout == null) {
        break missingId;
      }

      id = R.id.newDriverInfoCancelRideLayout;
      LinearLayout newDriverInfoCancelRideLayout = ViewBindings.findChildViewById(rootView, id);
      if (newDriverInfoCancelRideLayout == null) {
        break missingId;
      }

      id = R.id.newDriverInfoChatDriverLayout;
      LinearLayout newDriverInfoChatDriverLayout = ViewBindings.findChildViewById(rootView, id);
      if (newDriverInfoChatDriverLayout == null) {
        break missingId;
      }

      id = R.id.newDriverInfoLayoutsContainer;
      ConstraintLayout newDriverInfoLayoutsContainer = ViewBindings.findChildViewById(rootView, id);
      if (newDriverInfoLayoutsContainer == null) {
        break missingId;
      }

      id = R.id.safetyHintLayout;
      LinearLayout safetyHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (safetyHintLayout == null) {
        break missingId;
      }

      id = R.id.safetyHintRecyclerView;
      RecyclerView safetyHintRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (safetyHintRecyclerView == null) {
        break missingId;
      }

      id = R.id.safetyMessage;
      View safetyMessage = ViewBindings.findChildViewById(rootView, id);
      if (safetyMessage == null) {
        break missingId;
      }
      // As with the chat bubble, the child found here is wrapped at once, and the constructor
      // receives the binding rather than the view.
      SafetyMessageViewBinding safetyMessageBinding = SafetyMessageViewBinding.bind(safetyMessage);

      id = R.id.showDiscountIcon;
      ImageView showDiscountIcon = ViewBindings.findChildViewById(rootView, id);
      if (showDiscountIcon == null) {
        break missingId;
      }

      id = R.id.showDiscountLayout;
      LinearLayout showDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (showDiscountLayout == null) {
        break missingId;
      }

      id = R.id.showDiscountText;
      TextView showDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (showDiscountText == null) {
        break missingId;
      }

      id = R.id.showSettingsIcon;
      AppCompatImageView showSettingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (showSettingsIcon == null) {
        break missingId;
      }

      id = R.id.showSettingsIconBadge;
      MaterialTextView showSettingsIconBadge = ViewBindings.findChildViewById(rootView, id);
      if (showSettingsIconBadge == null) {
        break missingId;
      }

      id = R.id.showSettingsLayout;
      LinearLayout showSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (showSettingsLayout == null) {
        break missingId;
      }

      id = R.id.showSettingsText;
      TextView showSettingsText = ViewBindings.findChildViewById(rootView, id);
      if (showSettingsText == null) {
        break missingId;
      }

      // rootView2 appears twice, first as the root and again in the inRideDriverInfoContainer
      // position, because that container is the root itself.
      return new DriverInfoBinding(rootView2, cancelRideImageView, cancelRideLoadingProgressbar,
          chatNewMessageBinding, divider, driverChatUnreadBullet, driverInfoAnonymousCallIcon,
          driverInfoAnonymousCallLayout, driverInfoAnonymousCallText, driverInfoCallDriverIcon,
          driverInfoCallDriverLayout, driverInfoCallDriverText, driverInfoCancelRideLayout,
          driverInfoChatDriverIcon, driverInfoChatDriverLayout, driverInfoChatDriverText,
          driverInfoContainerLayout, driverInfoDriverCarText, driverInfoDriverImage,
          driverInfoDriverName, driverInfoDriverPlate, driverInfoLayoutsContainer,
          driverInfoMessageDriverIcon, driverInfoMessageDriverLayout, driverInfoMessageDriverText,
          rootView2, newBottomDivider, newCancelRideImageView, newCancelRideLoadingProgressbar,
          newDriverChatUnreadBullet, newDriverContactContainer, newDriverInfoCallDriverLayout,
          newDriverInfoCancelRideLayout, newDriverInfoChatDriverLayout,
          newDriverInfoLayoutsContainer, safetyHintLayout, safetyHintRecyclerView,
          safetyMessageBinding, showDiscountIcon, showDiscountLayout, showDiscountText,
          showSettingsIcon, showSettingsIconBadge, showSettingsLayout, showSettingsText);
    }
    // Reached only through a break, with id holding the ID whose lookup returned null.
    // getResourceName turns that ID into its package:type/name form, so the message names the
    // view. For example, it ends in id/divider when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers are not forced to handle it. A
    // layout that lacks any required view fails in the same way on every bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
