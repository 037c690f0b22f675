/*
 * Binds the views of the layout LayoutIds.screen_ride_preview into final, typed fields so callers
 * reach each child without repeated lookups. The inflate methods build the view tree and pass its
 * root to bind. bind looks up every required child by id in a fixed order, wraps two subtrees in
 * their own binding classes, and hands all references to the constructor. If any lookup finds
 * nothing, binding stops with a NullPointerException naming that id. The root must be a
 * FrameLayout, and it is stored in both rootView and torvaVexScreenRootView.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources7.LayoutIds;
import app.resources7.ViewIds;
import app.ui.binding.BackNavigationBoxBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.core.ui.SecondaryButton;
import taxi.tap30.passenger.feature.home.newridepreview.widget.SettingWidget;

/**
 * Holds only references to views inside one inflated tree. Each field is set once in the
 * constructor and never reassigned, so a binding stays tied to the tree it was built from.
 */
public final class TorvaVexBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast to FrameLayout, so bind fails with
   * ClassCastException if the layout's top element is any other class.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Declared as the project's SettingWidget, so the view under this id in the layout must be that
   * class or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final SettingWidget fragmentTorvaVexWidgetSetting;

  /**
   * Filled from the id intercity_verification_navigation_composable, whose spelling differs from
   * the field name, which matters when searching the layout.
   */
  @NonNull
  public final ComposeView intercityVerificationNavigationComposable;

  @NonNull
  public final View marginViewSeparator;

  @NonNull
  public final MaterialCardView torvaVexBottomCardView;

  @NonNull
  public final FrameLayout torvaVexBottomContainer;

  @NonNull
  public final ConstraintLayout torvaVexBottomLayout;

  @NonNull
  public final ConstraintLayout torvaVexCreditContainer;

  /**
   * Typed AppCompatTextView, while other text fields are plain TextView; if the layout tag
   * changes, this declared type must change with it or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView torvaVexCreditContainerCreditText;

  @NonNull
  public final AppCompatTextView torvaVexCreditContainerCreditTitle;

  @NonNull
  public final View torvaVexCreditContainerNoCreditPadding;

  /**
   * This card and torvaVexSingleButtonFailedContainer are separate views with their own title,
   * description and image fields, and each is looked up independently.
   */
  @NonNull
  public final MaterialCardView torvaVexDoubleButtonFailedContainer;

  @NonNull
  public final PrimaryButton torvaVexFailedButton;

  @NonNull
  public final TextView torvaVexFailedDescriptionTextOfDoubleButtonContainer;

  @NonNull
  public final TextView torvaVexFailedDescriptionTextOfSingleButtonContainer;

  @NonNull
  public final ImageView torvaVexFailedImageOfDoubleButtonContainer;

  @NonNull
  public final ImageView torvaVexFailedImageOfSingleButtonContainer;

  @NonNull
  public final PrimaryButton torvaVexFailedPrimaryButton;

  @NonNull
  public final SecondaryButton torvaVexFailedSecondaryButton;

  @NonNull
  public final TextView torvaVexFailedTitleTextOfDoubleButtonContainer;

  @NonNull
  public final TextView torvaVexFailedTitleTextOfSingleButtonContainer;

  @NonNull
  public final ConstraintLayout torvaVexFixedContainer;

  /**
   * This is a nested binding for an included layout, bound from the view found under
   * ViewIds.torvaVexHeaderBackButton.
   */
  @NonNull
  public final BackNavigationBoxBinding torvaVexHeaderBackButton;

  @NonNull
  public final ConstraintLayout torvaVexHeaderContainer;

  @NonNull
  public final MaterialButton torvaVexIncreaseCreditButton;

  /**
   * A ComposeView that only holds the reference here; nothing in this class sets its content.
   */
  @NonNull
  public final ComposeView torvaVexOptions;

  @NonNull
  public final PrimaryButton torvaVexPrebookButton;

  @NonNull
  public final ConstraintLayout torvaVexRequestButtonContainer;

  /**
   * Not found by id: bind takes it straight from the root, so it is the same object as rootView.
   */
  @NonNull
  public final FrameLayout torvaVexScreenRootView;

  @NonNull
  public final View torvaVexSeparator;

  /**
   * A FragmentContainerView found like any other child; this class does not add or manage
   * fragments in it.
   */
  @NonNull
  public final FragmentContainerView torvaVexServiceCategoryContainer;

  @NonNull
  public final MaterialCardView torvaVexSingleButtonFailedContainer;

  /**
   * This is a nested binding bound from the view found under
   * ViewIds.torvaVexSuccessSurgePriceChange.
   */
  @NonNull
  public final SurgePriceDownSuccessBinding torvaVexSuccessSurgePriceChange;

  @NonNull
  public final TextView torvaVexSurgeTitle;

  @NonNull
  public final PrimaryButton rideRequestButton;

  @NonNull
  public final MaterialCardView surgeCardView;

  @NonNull
  public final ImageView surgeChevronImage;

  @NonNull
  public final ImageView surgeLevelImage;

  /**
   * Filled from the id surprise_element_navigation_composable, not from an id matching the field
   * name.
   */
  @NonNull
  public final ComposeView lormeTroNavigationComposable;

  /**
   * Filled from the id surprise_element_ride_preview_composable, not from an id matching the field
   * name.
   */
  @NonNull
  public final ComposeView lormeTroTorvaVexComposable;

  public TorvaVexBinding(@NonNull FrameLayout rootView,
      @NonNull SettingWidget fragmentTorvaVexWidgetSetting,
      @NonNull ComposeView intercityVerificationNavigationComposable,
      @NonNull View marginViewSeparator, @NonNull MaterialCardView torvaVexBottomCardView,
      @NonNull FrameLayout torvaVexBottomContainer,
      @NonNull ConstraintLayout torvaVexBottomLayout,
      @NonNull ConstraintLayout torvaVexCreditContainer,
      @NonNull AppCompatTextView torvaVexCreditContainerCreditText,
      @NonNull AppCompatTextView torvaVexCreditContainerCreditTitle,
      @NonNull View torvaVexCreditContainerNoCreditPadding,
      @NonNull MaterialCardView torvaVexDoubleButtonFailedContainer,
      @NonNull PrimaryButton torvaVexFailedButton,
      @NonNull TextView torvaVexFailedDescriptionTextOfDoubleButtonContainer,
      @NonNull TextView torvaVexFailedDescriptionTextOfSingleButtonContainer,
      @NonNull ImageView torvaVexFailedImageOfDoubleButtonContainer,
      @NonNull ImageView torvaVexFailedImageOfSingleButtonContainer,
      @NonNull PrimaryButton torvaVexFailedPrimaryButton,
      @NonNull SecondaryButton torvaVexFailedSecondaryButton,
      @NonNull TextView torvaVexFailedTitleTextOfDoubleButtonContainer,
      @NonNull TextView torvaVexFailedTitleTextOfSingleButtonContainer,
      @NonNull ConstraintLayout torvaVexFixedContainer,
      @NonNull BackNavigationBoxBinding torvaVexHeaderBackButton,
      @NonNull ConstraintLayout torvaVexHeaderContainer,
      @NonNull MaterialButton torvaVexIncreaseCreditButton,
      @NonNull ComposeView torvaVexOptions, @NonNull PrimaryButton torvaVexPrebookButton,
      @NonNull ConstraintLayout torvaVexRequestButtonContainer,
      @NonNull FrameLayout torvaVexScreenRootView, @NonNull View torvaVexSeparator,
      @NonNull FragmentContainerView torvaVexServiceCategoryContainer,
      @NonNull MaterialCardView torvaVexSingleButtonFailedContainer,
      @NonNull SurgePriceDownSuccessBinding torvaVexSuccessSurgePriceChange,
      @NonNull TextView torvaVexSurgeTitle, @NonNull PrimaryButton rideRequestButton,
      @NonNull MaterialCardView surgeCardView, @NonNull ImageView surgeChevronImage,
      @NonNull ImageView surgeLevelImage, @NonNull ComposeView lormeTroNavigationComposable,
      @NonNull ComposeView lormeTroTorvaVexComposable) {
    this.rootView = rootView;
    this.fragmentTorvaVexWidgetSetting = fragmentTorvaVexWidgetSetting;
    this.intercityVerificationNavigationComposable = intercityVerificationNavigationComposable;
    this.marginViewSeparator = marginViewSeparator;
    this.torvaVexBottomCardView = torvaVexBottomCardView;
    this.torvaVexBottomContainer = torvaVexBottomContainer;
    this.torvaVexBottomLayout = torvaVexBottomLayout;
    this.torvaVexCreditContainer = torvaVexCreditContainer;
    this.torvaVexCreditContainerCreditText = torvaVexCreditContainerCreditText;
    this.torvaVexCreditContainerCreditTitle = torvaVexCreditContainerCreditTitle;
    this.torvaVexCreditContainerNoCreditPadding = torvaVexCreditContainerNoCreditPadding;
    this.torvaVexDoubleButtonFailedContainer = torvaVexDoubleButtonFailedContainer;
    this.torvaVexFailedButton = torvaVexFailedButton;
    this.torvaVexFailedDescriptionTextOfDoubleButtonContainer = torvaVexFailedDescriptionTextOfDoubleButtonContainer;
    this.torvaVexFailedDescriptionTextOfSingleButtonContainer = torvaVexFailedDescriptionTextOfSingleButtonContainer;
    this.torvaVexFailedImageOfDoubleButtonContainer = torvaVexFailedImageOfDoubleButtonContainer;
    this.torvaVexFailedImageOfSingleButtonContainer = torvaVexFailedImageOfSingleButtonContainer;
    this.torvaVexFailedPrimaryButton = torvaVexFailedPrimaryButton;
    this.torvaVexFailedSecondaryButton = torvaVexFailedSecondaryButton;
    this.torvaVexFailedTitleTextOfDoubleButtonContainer = torvaVexFailedTitleTextOfDoubleButtonContainer;
    this.torvaVexFailedTitleTextOfSingleButtonContainer = torvaVexFailedTitleTextOfSingleButtonContainer;
    this.torvaVexFixedContainer = torvaVexFixedContainer;
    this.torvaVexHeaderBackButton = torvaVexHeaderBackButton;
    this.torvaVexHeaderContainer = torvaVexHeaderContainer;
    this.torvaVexIncreaseCreditButton = torvaVexIncreaseCreditButton;
    this.torvaVexOptions = torvaVexOptions;
    this.torvaVexPrebookButton = torvaVexPrebookButton;
    this.torvaVexRequestButtonContainer = torvaVexRequestButtonContainer;
    this.torvaVexScreenRootView = torvaVexScreenRootView;
    this.torvaVexSeparator = torvaVexSeparator;
    this.torvaVexServiceCategoryContainer = torvaVexServiceCategoryContainer;
    this.torvaVexSingleButtonFailedContainer = torvaVexSingleButtonFailedContainer;
    this.torvaVexSuccessSurgePriceChange = torvaVexSuccessSurgePriceChange;
    this.torvaVexSurgeTitle = torvaVexSurgeTitle;
    this.rideRequestButton = rideRequestButton;
    this.surgeCardView = surgeCardView;
    this.surgeChevronImage = surgeChevronImage;
    this.surgeLevelImage = surgeLevelImage;
    this.lormeTroNavigationComposable = lormeTroNavigationComposable;
    this.lormeTroTorvaVexComposable = lormeTroTorvaVexComposable;
  }

  /**
   * Satisfies ViewBinding.getRoot and narrows its return type to FrameLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same object that torvaVexScreenRootView holds.
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent and is left
   * detached.
   */
  @NonNull
  public static TorvaVexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, callers must pass a non-null parent, since addView is then called
   * on it.
   */
  @NonNull
  public static TorvaVexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout's own root
    // rather than the parent. A non-null parent still supplies layout params for that root.
    View root = inflater.inflate(LayoutIds.screen_ride_preview, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps root pointing at the inflated view, which is what
      // bind needs.
      parent.addView(root);
    }
    // Inflation and lookup are separate steps, so bind can also be called alone on a tree built
    // elsewhere.
    return bind(root);
  }

  /**
   * The lookups run in field order and stop at the first failure. If two views are missing, only
   * the earlier one in this sequence is named. No partial binding is ever returned.
   */
  @NonNull
  public static TorvaVexBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block has two exits: the return at its end, or a break. The code after the block
    // therefore runs only after a break. id is reassigned before each lookup, so at a break it
    // holds the id that failed.
    missingId: {
      id = ViewIds.fragmentTorvaVexWidgetSetting;
      // findChildViewById is generic, so its result is cast to the variable's type. A view of
      // another class under this id throws ClassCastException, not the missing-id exception.
      SettingWidget fragmentTorvaVexWidgetSetting = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTorvaVexWidgetSetting == null) {
        break missingId;
      }

      id = ViewIds.intercity_verification_navigation_composable;
      ComposeView intercityVerificationNavigationComposable = ViewBindings.findChildViewById(rootView, id);
      if (intercityVerificationNavigationComposable == null) {
        break missingId;
      }

      id = ViewIds.marginViewSeparator;
      View marginViewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (marginViewSeparator == null) {
        break missingId;
      }

      id = ViewIds.torvaVexBottomCardView;
      MaterialCardView torvaVexBottomCardView = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexBottomCardView == null) {
        break missingId;
      }

      id = ViewIds.torvaVexBottomContainer;
      FrameLayout torvaVexBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexBottomContainer == null) {
        break missingId;
      }

      id = ViewIds.torvaVexBottomLayout;
      ConstraintLayout torvaVexBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexBottomLayout == null) {
        break missingId;
      }

      id = ViewIds.torvaVexCreditContainer;
      ConstraintLayout torvaVexCreditContainer = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexCreditContainer == null) {
        break missingId;
      }

      id = ViewIds.torvaVexCreditContainerCreditText;
      AppCompatTextView torvaVexCreditContainerCreditText = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexCreditContainerCreditText == null) {
        break missingId;
      }

      id = ViewIds.torvaVexCreditContainerCreditTitle;
      AppCompatTextView torvaVexCreditContainerCreditTitle = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexCreditContainerCreditTitle == null) {
        break missingId;
      }

      id = ViewIds.torvaVexCreditContainerNoCreditPadding;
      View torvaVexCreditContainerNoCreditPadding = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexCreditContainerNoCreditPadding == null) {
        break missingId;
      }

      id = ViewIds.torvaVexDoubleButtonFailedContainer;
      MaterialCardView torvaVexDoubleButtonFailedContainer = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexDoubleButtonFailedContainer == null) {
        break missingId;
      }

      id = ViewIds.torvaVexFailedButton;
      PrimaryButton torvaVexFailedButton = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexFailedButton == null) {
        break missingId;
      }

      id = ViewIds.torvaVexFailedDescriptionTextOfDoubleButtonContainer;
      TextView torvaVexFailedDescriptionTextOfDoubleButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexFailedDescriptionTextOfDoubleButtonContainer == null) {
        break missingId;
      }

      id = ViewIds.torvaVexFailedDescriptionTextOfSingleButtonContainer;
      TextView torvaVexFailedDescriptionTextOfSingleButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexFailedDescriptionTextOfSingleButtonContainer == null) {
        break missingId;
      }

      id = ViewIds.torvaVexFailedImageOfDoubleButtonContainer;
      ImageView torvaVexFailedImageOfDoubleButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexFailedImageOfDoubleButtonContainer == null) {
        break missingId;
      }

      id = ViewIds.torvaVexFailedImageOfSingleButtonContainer;
      ImageView torvaVexFailedImageOfSingleButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexFailedImageOfSingleButtonContainer == null) {
        break missingId;
      }

      id = ViewIds.torvaVexFailedPrimaryButton;
      PrimaryButton torvaVexFailedPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexFailedPrimaryButton == null) {
        break missingId;
      }

      id = ViewIds.torvaVexFailedSecondaryButton;
      SecondaryButton torvaVexFailedSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexFailedSecondaryButton == null) {
        break missingId;
      }

      id = ViewIds.torvaVexFailedTitleTextOfDoubleButtonContainer;
      TextView torvaVexFailedTitleTextOfDoubleButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexFailedTitleTextOfDoubleButtonContainer == null) {
        break missingId;
      }

      id = ViewIds.torvaVexFailedTitleTextOfSingleButtonContainer;
      TextView torvaVexFailedTitleTextOfSingleButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexFailedTitleTextOfSingleButtonContainer == null) {
        break missingId;
      }

      id = ViewIds.torvaVexFixedContainer;
      ConstraintLayout torvaVexFixedContainer = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexFixedContainer == null) {
        break missingId;
      }

      // Looked up as a plain View because it is the root of an included layout and is wrapped by
      // its own binding below.
      id = ViewIds.torvaVexHeaderBackButton;
      View torvaVexHeaderBackButtonview = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexHeaderBackButtonview == null) {
        break missingId;
      }
      // Runs only once the view has been found. The included layout's own children are then looked
      // up by BackNavigationBoxBinding.bind, under its own rules.
      BackNavigationBoxBinding torvaVexHeaderBackButton = BackNavigationBoxBinding.bind(torvaVexHeaderBackButtonview);

      id = ViewIds.torvaVexHeaderContainer;
      ConstraintLayout torvaVexHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexHeaderContainer == null) {
        break missingId;
      }

      id = ViewIds.torvaVexIncreaseCreditButton;
      MaterialButton torvaVexIncreaseCreditButton = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexIncreaseCreditButton == null) {
        break missingId;
      }

      id = ViewIds.torvaVexOptions;
      ComposeView torvaVexOptions = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexOptions == null) {
        break missingId;
      }

      id = ViewIds.torvaVexPrebookButton;
      PrimaryButton torvaVexPrebookButton = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexPrebookButton == null) {
        break missingId;
      }

      id = ViewIds.torvaVexRequestButtonContainer;
      ConstraintLayout torvaVexRequestButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexRequestButtonContainer == null) {
        break missingId;
      }

      // Takes no lookup and changes no id, so if a later lookup breaks, the reported id still
      // belongs to that later view.
      FrameLayout torvaVexScreenRootView = (FrameLayout) rootView;

      id = ViewIds.torvaVexSeparator;
      View torvaVexSeparator = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSeparator == null) {
        break missingId;
      }

      id = ViewIds.torvaVexServiceCategoryContainer;
      FragmentContainerView torvaVexServiceCategoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexServiceCategoryContainer == null) {
        break missingId;
      }

      id = ViewIds.torvaVexSingleButtonFailedContainer;
      MaterialCardView torvaVexSingleButtonFailedContainer = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSingleButtonFailedContainer == null) {
        break missingId;
      }

      // As with the header back button, the found view is checked first and then handed to a
      // nested binding's bind.
      id = ViewIds.torvaVexSuccessSurgePriceChange;
      View torvaVexSuccessSurgePriceChangeview = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSuccessSurgePriceChangeview == null) {
        break missingId;
      }
      // SurgePriceDownSuccessBinding resolves its own children from this view, so this class has
      // no fields for them.
      SurgePriceDownSuccessBinding torvaVexSuccessSurgePriceChange = SurgePriceDownSuccessBinding.bind(torvaVexSuccessSurgePriceChangeview);

      id = ViewIds.torvaVexSurgeTitle;
      TextView torvaVexSurgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSurgeTitle == null) {
        break missingId;
      }

      id = ViewIds.rideRequestButton;
      PrimaryButton rideRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (rideRequestButton == null) {
        break missingId;
      }

      id = ViewIds.surgeCardView;
      MaterialCardView surgeCardView = ViewBindings.findChildViewById(rootView, id);
      if (surgeCardView == null) {
        break missingId;
      }

      id = ViewIds.surgeChevronImage;
      ImageView surgeChevronImage = ViewBindings.findChildViewById(rootView, id);
      if (surgeChevronImage == null) {
        break missingId;
      }

      id = ViewIds.surgeLevelImage;
      ImageView surgeLevelImage = ViewBindings.findChildViewById(rootView, id);
      if (surgeLevelImage == null) {
        break missingId;
      }

      // The id name and the field name differ here; renaming either one does not rename the other.
      id = ViewIds.surprise_element_navigation_composable;
      ComposeView lormeTroNavigationComposable = ViewBindings.findChildViewById(rootView, id);
      if (lormeTroNavigationComposable == null) {
        break missingId;
      }

      // The last lookup. Passing it means every required view was found and the binding can be
      // built.
      id = ViewIds.surprise_element_ride_preview_composable;
      ComposeView lormeTroTorvaVexComposable = ViewBindings.findChildViewById(rootView, id);
      if (lormeTroTorvaVexComposable == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter list exactly. The first argument
      // casts rootView again, so it and torvaVexScreenRootView refer to the same FrameLayout.
      return new TorvaVexBinding((FrameLayout) rootView, fragmentTorvaVexWidgetSetting,
          intercityVerificationNavigationComposable, marginViewSeparator,
          torvaVexBottomCardView, torvaVexBottomContainer, torvaVexBottomLayout,
          torvaVexCreditContainer, torvaVexCreditContainerCreditText,
          torvaVexCreditContainerCreditTitle, torvaVexCreditContainerNoCreditPadding,
          torvaVexDoubleButtonFailedContainer, torvaVexFailedButton,
          torvaVexFailedDescriptionTextOfDoubleButtonContainer,
          torvaVexFailedDescriptionTextOfSingleButtonContainer,
          torvaVexFailedImageOfDoubleButtonContainer,
          torvaVexFailedImageOfSingleButtonContainer, torvaVexFailedPrimaryButton,
          torvaVexFailedSecondaryButton,
          torvaVexFailedTitleTextOfDoubleButtonContainer,
          torvaVexFailedTitleTextOfSingleButtonContainer, torvaVexFixedContainer,
          torvaVexHeaderBackButton, torvaVexHeaderContainer,
          torvaVexIncreaseCreditButton, torvaVexOptions, torvaVexPrebookButton,
          torvaVexRequestButtonContainer, torvaVexScreenRootView, torvaVexSeparator,
          torvaVexServiceCategoryContainer, torvaVexSingleButtonFailedContainer,
          torvaVexSuccessSurgePriceChange, torvaVexSurgeTitle, rideRequestButton,
          surgeCardView, surgeChevronImage, surgeLevelImage, lormeTroNavigationComposable,
          lormeTroTorvaVexComposable);
    }
    // Reached only through a break, with id set to the failing lookup. getResourceName turns that
    // id into its full resource name, of the form package:id/name, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names only the first missing view. Adding a view to the layout and here
    // without its id being present throws this on every bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
