/*
 * Gives typed access to the seven required children of the onboarding_tutorial layout: the content
 * container, four text views, the image and the PrimaryButton. inflate creates the tree from the
 * layout and hands its root to bind. bind resolves each child by id in a fixed order and builds
 * the binding only when all seven resolve; otherwise it throws, naming the first missing id. Every
 * field is final and non-null after construction, and getRoot returns the ConstraintLayout root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources7.LayoutIds;
import app.resources7.ViewIds;

import taxi.tap30.core.ui.PrimaryButton;

public final class OnboardingTutorialBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Found by id under the root, so it is a separate view from rootView.
   */
  public final ConstraintLayout onboardingContent;

  public final TextView onboardingTutorialBottomSubtitle;

  public final TextView onboardingTutorialBottomTitle;

  public final PrimaryButton onboardingTutorialButton;

  public final ImageView onboardingTutorialImage;

  public final TextView onboardingTutorialMainTitle;

  public final TextView onboardingTutorialTopTitle;

  public OnboardingTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout onboardingContent,
      @NonNull TextView onboardingTutorialBottomSubtitle,
      @NonNull TextView onboardingTutorialBottomTitle,
      @NonNull PrimaryButton onboardingTutorialButton, @NonNull ImageView onboardingTutorialImage,
      @NonNull TextView onboardingTutorialMainTitle, @NonNull TextView onboardingTutorialTopTitle) {
    this.rootView = rootView;
    this.onboardingContent = onboardingContent;
    this.onboardingTutorialBottomSubtitle = onboardingTutorialBottomSubtitle;
    this.onboardingTutorialBottomTitle = onboardingTutorialBottomTitle;
    this.onboardingTutorialButton = onboardingTutorialButton;
    this.onboardingTutorialImage = onboardingTutorialImage;
    this.onboardingTutorialMainTitle = onboardingTutorialMainTitle;
    this.onboardingTutorialTopTitle = onboardingTutorialTopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's root because attachment happens in the next step; parent,
    // if given, only supplies layout params.
    View root = inflater.inflate(LayoutIds.onboarding_tutorial, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then needs a non-null parent; a null one throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingTutorialBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = ViewIds.onboardingContent;
      ConstraintLayout onboardingContent = ViewBindings.findChildViewById(rootView, id);
      if (onboardingContent == null) {
        break missingId;
      }

      id = ViewIds.onboardingTutorialBottomSubtitle;
      TextView onboardingTutorialBottomSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTutorialBottomSubtitle == null) {
        break missingId;
      }

      id = ViewIds.onboardingTutorialBottomTitle;
      TextView onboardingTutorialBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTutorialBottomTitle == null) {
        break missingId;
      }

      id = ViewIds.onboardingTutorialButton;
      // findChildViewById returns the view typed to this variable. A view with this id that is not
      // a PrimaryButton therefore fails with ClassCastException instead of reaching missingId.
      PrimaryButton onboardingTutorialButton = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTutorialButton == null) {
        break missingId;
      }

      id = ViewIds.onboardingTutorialImage;
      ImageView onboardingTutorialImage = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTutorialImage == null) {
        break missingId;
      }

      id = ViewIds.onboardingTutorialMainTitle;
      TextView onboardingTutorialMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTutorialMainTitle == null) {
        break missingId;
      }

      id = ViewIds.onboardingTutorialTopTitle;
      TextView onboardingTutorialTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTutorialTopTitle == null) {
        break missingId;
      }

      // The outer cast requires the root itself to be a ConstraintLayout; otherwise
      // ClassCastException is thrown even though all children were found.
      return new OnboardingTutorialBinding((ConstraintLayout) rootView, onboardingContent,
          onboardingTutorialBottomSubtitle, onboardingTutorialBottomTitle,
          onboardingTutorialButton, onboardingTutorialImage, onboardingTutorialMainTitle,
          onboardingTutorialTopTitle);
    }
    // Reached only through break, when id holds the last id tried. For example, if the button
    // lookup fails after the three earlier ones succeed, id is ViewIds.onboardingTutorialButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
