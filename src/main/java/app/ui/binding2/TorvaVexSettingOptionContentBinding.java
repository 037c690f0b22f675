/*
 * Collects typed references to every required view of the ride_preview_setting_option_content
 * layout, including a nested binding for its notice section, so screen code can reach them as
 * fields. Both inflate overloads build the tree and hand its root to bind, which performs
 * twenty-five child lookups in a fixed order. It wraps the notice view in its own binding as soon
 * as that view is found, and takes the sheet layout directly from the root. The holder is
 * constructed only when every lookup succeeds; otherwise the first absent ID is named in a
 * NullPointerException. Each call to bind builds a new, independent holder.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.passenger.feature.home.newridepreview.widget.StopTimeWidget;

/**
 * Every field is final and set once in the constructor, so a holder keeps pointing at the views of
 * the tree it was bound to; a newly inflated tree needs a new binding.
 */
public final class TorvaVexSettingOptionContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Unlike the other fields this is a nested binding, not a view; it is built from the child found
   * under the notice_view ID, and that child's own views are reached through it.
   */
  @NonNull
  public final SettingOptionNoticeBinding noticeView;

  @NonNull
  public final ConstraintLayout returnToOriginLayout;

  @NonNull
  public final LinearLayout torvaVexSettingOptionAddDestination;

  @NonNull
  public final AppCompatImageView torvaVexSettingOptionAddDestinationImage;

  @NonNull
  public final AppCompatTextView torvaVexSettingOptionAddDestinationText;

  @NonNull
  public final View torvaVexSettingOptionFirstDivider;

  @NonNull
  public final AppCompatImageView torvaVexSettingOptionHandleImage;

  @NonNull
  public final RecyclerView torvaVexSettingOptionRecycler;

  @NonNull
  public final AppCompatTextView torvaVexSettingOptionReverseOriginText;

  @NonNull
  public final AppCompatImageView torvaVexSettingOptionRoundBullet1;

  @NonNull
  public final AppCompatImageView torvaVexSettingOptionRoundBullet2;

  @NonNull
  public final AppCompatImageView torvaVexSettingOptionRoundBullet3;

  @NonNull
  public final AppCompatImageView torvaVexSettingOptionRoundBullet4;

  @NonNull
  public final AppCompatImageView torvaVexSettingOptionRoundButtonImage;

  @NonNull
  public final AppCompatImageView torvaVexSettingOptionRoundImage;

  @NonNull
  public final ConstraintLayout torvaVexSettingOptionRoundLayout;

  @NonNull
  public final SwitchCompat torvaVexSettingOptionRoundSwitch;

  /**
   * Declared as plain View, so only View methods are available on it without a cast, whatever
   * widget the layout uses for this ID.
   */
  @NonNull
  public final View torvaVexSettingOptionRoundSwitchLayout;

  @NonNull
  public final View torvaVexSettingOptionSecondDivider;

  @NonNull
  public final StopTimeWidget torvaVexSettingOptionStopTime;

  @NonNull
  public final PrimaryButton torvaVexSettingOptionSubmit;

  @NonNull
  public final AppCompatImageView torvaVexSettingOptionTimer;

  @NonNull
  public final AppCompatTextView torvaVexSettingOptionTitle;

  @NonNull
  public final AppCompatTextView torvaVexSettingWaitingTimeText;

  /**
   * Refers to the same object as rootView. bind takes it from the root rather than looking it up,
   * so the two fields can never point at different views.
   */
  @NonNull
  public final ConstraintLayout rideSettingBottomSheetLayout;

  @NonNull
  public final ConstraintLayout waitingTimeLayout;

  /**
   * Arguments are positional and many share a type, such as the nine AppCompatImageView
   * parameters, so swapping two of them still compiles and binds the wrong view. bind passes them
   * in declaration order.
   */
  public TorvaVexSettingOptionContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingOptionNoticeBinding noticeView,
      @NonNull ConstraintLayout returnToOriginLayout,
      @NonNull LinearLayout torvaVexSettingOptionAddDestination,
      @NonNull AppCompatImageView torvaVexSettingOptionAddDestinationImage,
      @NonNull AppCompatTextView torvaVexSettingOptionAddDestinationText,
      @NonNull View torvaVexSettingOptionFirstDivider,
      @NonNull AppCompatImageView torvaVexSettingOptionHandleImage,
      @NonNull RecyclerView torvaVexSettingOptionRecycler,
      @NonNull AppCompatTextView torvaVexSettingOptionReverseOriginText,
      @NonNull AppCompatImageView torvaVexSettingOptionRoundBullet1,
      @NonNull AppCompatImageView torvaVexSettingOptionRoundBullet2,
      @NonNull AppCompatImageView torvaVexSettingOptionRoundBullet3,
      @NonNull AppCompatImageView torvaVexSettingOptionRoundBullet4,
      @NonNull AppCompatImageView torvaVexSettingOptionRoundButtonImage,
      @NonNull AppCompatImageView torvaVexSettingOptionRoundImage,
      @NonNull ConstraintLayout torvaVexSettingOptionRoundLayout,
      @NonNull SwitchCompat torvaVexSettingOptionRoundSwitch,
      @NonNull View torvaVexSettingOptionRoundSwitchLayout,
      @NonNull View torvaVexSettingOptionSecondDivider,
      @NonNull StopTimeWidget torvaVexSettingOptionStopTime,
      @NonNull PrimaryButton torvaVexSettingOptionSubmit,
      @NonNull AppCompatImageView torvaVexSettingOptionTimer,
      @NonNull AppCompatTextView torvaVexSettingOptionTitle,
      @NonNull AppCompatTextView torvaVexSettingWaitingTimeText,
      @NonNull ConstraintLayout rideSettingBottomSheetLayout,
      @NonNull ConstraintLayout waitingTimeLayout) {
    // Only stores references; no listeners, adapters or state are set, so the views keep whatever
    // the layout gave them.
    this.rootView = rootView;
    this.noticeView = noticeView;
    this.returnToOriginLayout = returnToOriginLayout;
    this.torvaVexSettingOptionAddDestination = torvaVexSettingOptionAddDestination;
    this.torvaVexSettingOptionAddDestinationImage = torvaVexSettingOptionAddDestinationImage;
    this.torvaVexSettingOptionAddDestinationText = torvaVexSettingOptionAddDestinationText;
    this.torvaVexSettingOptionFirstDivider = torvaVexSettingOptionFirstDivider;
    this.torvaVexSettingOptionHandleImage = torvaVexSettingOptionHandleImage;
    this.torvaVexSettingOptionRecycler = torvaVexSettingOptionRecycler;
    this.torvaVexSettingOptionReverseOriginText = torvaVexSettingOptionReverseOriginText;
    this.torvaVexSettingOptionRoundBullet1 = torvaVexSettingOptionRoundBullet1;
    this.torvaVexSettingOptionRoundBullet2 = torvaVexSettingOptionRoundBullet2;
    this.torvaVexSettingOptionRoundBullet3 = torvaVexSettingOptionRoundBullet3;
    this.torvaVexSettingOptionRoundBullet4 = torvaVexSettingOptionRoundBullet4;
    this.torvaVexSettingOptionRoundButtonImage = torvaVexSettingOptionRoundButtonImage;
    this.torvaVexSettingOptionRoundImage = torvaVexSettingOptionRoundImage;
    this.torvaVexSettingOptionRoundLayout = torvaVexSettingOptionRoundLayout;
    this.torvaVexSettingOptionRoundSwitch = torvaVexSettingOptionRoundSwitch;
    this.torvaVexSettingOptionRoundSwitchLayout = torvaVexSettingOptionRoundSwitchLayout;
    this.torvaVexSettingOptionSecondDivider = torvaVexSettingOptionSecondDivider;
    this.torvaVexSettingOptionStopTime = torvaVexSettingOptionStopTime;
    this.torvaVexSettingOptionSubmit = torvaVexSettingOptionSubmit;
    this.torvaVexSettingOptionTimer = torvaVexSettingOptionTimer;
    this.torvaVexSettingOptionTitle = torvaVexSettingOptionTitle;
    this.torvaVexSettingWaitingTimeText = torvaVexSettingWaitingTimeText;
    this.rideSettingBottomSheetLayout = rideSettingBottomSheetLayout;
    this.waitingTimeLayout = waitingTimeLayout;
  }

  /**
   * Returns the root that bind received, the same object held in rideSettingBottomSheetLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root unattached and without a parent to resolve its layout parameters, so the XML
   * layout_ attributes of the root take effect only once a container adds it.
   */
  @NonNull
  public static TorvaVexSettingOptionContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TorvaVexSettingOptionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout root itself
    // rather than the parent, which bind requires. The parent only supplies layout parameters
    // here, and attachToParent with a null parent throws at addView.
    View root = inflater.inflate(app.resources7.LayoutIds.ride_preview_setting_option_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run top to bottom and stop at the first miss, so later views are never searched once
   * one is absent. Each search covers the root's descendants but not the root itself.
   */
  @NonNull
  public static TorvaVexSettingOptionContentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      // Typed as plain View because the holder stores the wrapper built from it, not the view
      // itself.
      id = app.resources7.ViewIds.notice_view;
      View noticeView = ViewBindings.findChildViewById(rootView, id);
      if (noticeView == null) {
        break missingId;
      }
      // Built before the remaining lookups, so if a later view is missing this nested binding is
      // discarded. Any exception its bind throws leaves this method at once, before the outer
      // error message is formed.
      SettingOptionNoticeBinding binding_noticeView = SettingOptionNoticeBinding.bind(noticeView);

      id = app.resources7.ViewIds.returnToOriginLayout;
      // The generic lookup casts to the declared type on assignment, so a view with this ID but
      // another class throws ClassCastException here rather than breaking out.
      ConstraintLayout returnToOriginLayout = ViewBindings.findChildViewById(rootView, id);
      if (returnToOriginLayout == null) {
        break missingId;
      }

      id = app.resources7.ViewIds.torvaVexSettingOptionAddDestination;
      LinearLayout torvaVexSettingOptionAddDestination = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSettingOptionAddDestination == null) {
        break missingId;
      }

      id = app.resources7.ViewIds.torvaVexSettingOptionAddDestinationImage;
      AppCompatImageView torvaVexSettingOptionAddDestinationImage = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSettingOptionAddDestinationImage == null) {
        break missingId;
      }

      id = app.resources7.ViewIds.torvaVexSettingOptionAddDestinationText;
      AppCompatTextView torvaVexSettingOptionAddDestinationText = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSettingOptionAddDestinationText == null) {
        break missingId;
      }

      id = app.resources7.ViewIds.torvaVexSettingOptionFirstDivider;
      View torvaVexSettingOptionFirstDivider = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSettingOptionFirstDivider == null) {
        break missingId;
      }

      id = app.resources7.ViewIds.torvaVexSettingOptionHandleImage;
      AppCompatImageView torvaVexSettingOptionHandleImage = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSettingOptionHandleImage == null) {
        break missingId;
      }

      id = app.resources7.ViewIds.torvaVexSettingOptionRecycler;
      RecyclerView torvaVexSettingOptionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSettingOptionRecycler == null) {
        break missingId;
      }

      id = app.resources7.ViewIds.torvaVexSettingOptionReverseOriginText;
      AppCompatTextView torvaVexSettingOptionReverseOriginText = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSettingOptionReverseOriginText == null) {
        break missingId;
      }

      // The four bullet images use separate IDs, each checked on its own, so a missing third
      // bullet, for instance, is reported under its own name after the first two pass.
      id = app.resources7.ViewIds.torvaVexSettingOptionRoundBullet1;
      AppCompatImageView torvaVexSettingOptionRoundBullet1 = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSettingOptionRoundBullet1 == null) {
        break missingId;
      }

      id = app.resources7.ViewIds.torvaVexSettingOptionRoundBullet2;
      AppCompatImageView torvaVexSettingOptionRoundBullet2 = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSettingOptionRoundBullet2 == null) {
        break missingId;
      }

      id = app.resources7.ViewIds.torvaVexSettingOptionRoundBullet3;
      AppCompatImageView torvaVexSettingOptionRoundBullet3 = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSettingOptionRoundBullet3 == null) {
        break missingId;
      }

      id = app.resources7.ViewIds.torvaVexSettingOptionRoundBullet4;
      AppCompatImageView torvaVexSettingOptionRoundBullet4 = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSettingOptionRoundBullet4 == null) {
        break missingId;
      }

      id = app.resources7.ViewIds.torvaVexSettingOptionRoundButtonImage;
      AppCompatImageView torvaVexSettingOptionRoundButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSettingOptionRoundButtonImage == null) {
        break missingId;
      }

      id = app.resources7.ViewIds.torvaVexSettingOptionRoundImage;
      AppCompatImageView torvaVexSettingOptionRoundImage = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSettingOptionRoundImage == null) {
        break missingId;
      }

      id = app.resources7.ViewIds.torvaVexSettingOptionRoundLayout;
      ConstraintLayout torvaVexSettingOptionRoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSettingOptionRoundLayout == null) {
        break missingId;
      }

      id = app.resources7.ViewIds.torvaVexSettingOptionRoundSwitch;
      SwitchCompat torvaVexSettingOptionRoundSwitch = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSettingOptionRoundSwitch == null) {
        break missingId;
      }

      // Looked up as plain View, so no class check applies to whatever widget carries this ID.
      id = app.resources7.ViewIds.torvaVexSettingOptionRoundSwitchLayout;
      View torvaVexSettingOptionRoundSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSettingOptionRoundSwitchLayout == null) {
        break missingId;
      }

      id = app.resources7.ViewIds.torvaVexSettingOptionSecondDivider;
      View torvaVexSettingOptionSecondDivider = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSettingOptionSecondDivider == null) {
        break missingId;
      }

      id = app.resources7.ViewIds.torvaVexSettingOptionStopTime;
      StopTimeWidget torvaVexSettingOptionStopTime = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSettingOptionStopTime == null) {
        break missingId;
      }

      id = app.resources7.ViewIds.torvaVexSettingOptionSubmit;
      PrimaryButton torvaVexSettingOptionSubmit = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSettingOptionSubmit == null) {
        break missingId;
      }

      id = app.resources7.ViewIds.torvaVexSettingOptionTimer;
      AppCompatImageView torvaVexSettingOptionTimer = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSettingOptionTimer == null) {
        break missingId;
      }

      id = app.resources7.ViewIds.torvaVexSettingOptionTitle;
      AppCompatTextView torvaVexSettingOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSettingOptionTitle == null) {
        break missingId;
      }

      id = app.resources7.ViewIds.torvaVexSettingWaitingTimeText;
      AppCompatTextView torvaVexSettingWaitingTimeText = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSettingWaitingTimeText == null) {
        break missingId;
      }

      // A child lookup never matches the root, so the sheet layout is cast from the root directly,
      // with no null check or break. A root of another type throws ClassCastException here, before
      // the waiting time layout is searched, even if that layout is also absent.
      ConstraintLayout rideSettingBottomSheetLayout = (ConstraintLayout) rootView;

      // The last lookup, so the waiting time layout is reported missing only when all twenty-four
      // earlier lookups have succeeded.
      id = app.resources7.ViewIds.waitingTimeLayout;
      ConstraintLayout waitingTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (waitingTimeLayout == null) {
        break missingId;
      }

      // This cast repeats the one made for rideSettingBottomSheetLayout, so the first and
      // second-to-last constructor slots receive the same object.
      return new TorvaVexSettingOptionContentBinding((ConstraintLayout) rootView,
          binding_noticeView, returnToOriginLayout, torvaVexSettingOptionAddDestination,
          torvaVexSettingOptionAddDestinationImage, torvaVexSettingOptionAddDestinationText,
          torvaVexSettingOptionFirstDivider, torvaVexSettingOptionHandleImage,
          torvaVexSettingOptionRecycler, torvaVexSettingOptionReverseOriginText,
          torvaVexSettingOptionRoundBullet1, torvaVexSettingOptionRoundBullet2,
          torvaVexSettingOptionRoundBullet3, torvaVexSettingOptionRoundBullet4,
          torvaVexSettingOptionRoundButtonImage, torvaVexSettingOptionRoundImage,
          torvaVexSettingOptionRoundLayout, torvaVexSettingOptionRoundSwitch,
          torvaVexSettingOptionRoundSwitchLayout, torvaVexSettingOptionSecondDivider,
          torvaVexSettingOptionStopTime, torvaVexSettingOptionSubmit,
          torvaVexSettingOptionTimer, torvaVexSettingOptionTitle,
          torvaVexSettingWaitingTimeText, rideSettingBottomSheetLayout,
          waitingTimeLayout);
    }
    // Reached only by a break, with id still holding the failed lookup's ID. If the notice view is
    // found but returnToOriginLayout is not, the nested binding is dropped and the message names
    // returnToOriginLayout in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
