/*
 * Binds the layout inflated from LayoutResources.screen_favorite_suggestion, whose views include a
 * map container, a progress bar and several buttons. The inflate methods inflate that layout
 * without attaching, optionally add it to a parent, and pass it to bind; bind may also be called
 * with a view from elsewhere. bind nests one null check per lookup, so a complete set of children
 * yields a binding and any gap yields a NullPointerException carrying the gap's id name. The
 * binding holds only references and keeps no other state.
 */
package favorite2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.resources6.IdResources;
import app.resources6.LayoutResources;

import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.core.ui.SecondaryButton;

/**
 * Binds the favorite-suggestion screen, whose root must be a ConstraintLayout. All ten children
 * are required, including a nested ConstraintLayout, torveVikBottomView, that is
 * distinct from root.
 */
public final class ScreenTorveVikBinding implements ViewBinding {
  public final PrimaryButton torveVikAcceptButton;

  public final MaterialButton torveVikBackButton;

  public final ConstraintLayout torveVikBottomView;

  public final MaterialButton torveVikCancelButton;

  public final TextView torveVikDescriptionText;

  public final ImageView torveVikIconImageView;

  /**
   * A FragmentContainerView; this binding only stores the reference and does not add any fragment
   * to it.
   */
  public final FragmentContainerView torveVikMap;

  public final ProgressBar torveVikProgress;

  public final SecondaryButton torveVikRemindMeLaterTextView;

  public final TextView torveVikTitleText;

  /**
   * Set to the view passed to bind and returned by getRoot.
   */
  public final ConstraintLayout root;

  /**
   * Takes its arguments in the order bind passes them: root first, then the ten children in field
   * order. Swapping two arguments of the same type, such as the two MaterialButtons, would compile
   * without error.
   */
  public ScreenTorveVikBinding(final ConstraintLayout root,
      final PrimaryButton torveVikAcceptButton, final MaterialButton torveVikBackButton,
      final ConstraintLayout torveVikBottomView, final MaterialButton torveVikCancelButton,
      final TextView torveVikDescriptionText, final ImageView torveVikIconImageView,
      final FragmentContainerView torveVikMap, final ProgressBar torveVikProgress,
      final SecondaryButton torveVikRemindMeLaterTextView, final TextView torveVikTitleText) {
    this.root = root;
    this.torveVikAcceptButton = torveVikAcceptButton;
    this.torveVikBackButton = torveVikBackButton;
    this.torveVikBottomView = torveVikBottomView;
    this.torveVikCancelButton = torveVikCancelButton;
    this.torveVikDescriptionText = torveVikDescriptionText;
    this.torveVikIconImageView = torveVikIconImageView;
    this.torveVikMap = torveVikMap;
    this.torveVikProgress = torveVikProgress;
    this.torveVikRemindMeLaterTextView = torveVikRemindMeLaterTextView;
    this.torveVikTitleText = torveVikTitleText;
  }

  /**
   * Performs ten lookups in this fixed order, and only the first missing view is reported. The
   * view with id torveVikRemindMeLaterTextView must be a SecondaryButton, and
   * torveVikMap must be a FragmentContainerView. Any other class fails the cast with
   * ClassCastException, not the null-pointer error below.
   */
  public static ScreenTorveVikBinding bind(final View view) {
    // id is overwritten just before each lookup, which lets the failure path below report the
    // lookup that failed rather than the last one declared.
    int id = IdResources.torveVikAcceptButton;
    final PrimaryButton torveVikAcceptButton = (PrimaryButton)ViewBindings.findChildViewById(view, id);
    if (torveVikAcceptButton != null) {
      id = IdResources.torveVikBackButton;
      final MaterialButton torveVikBackButton = (MaterialButton)ViewBindings.findChildViewById(view, id);
      if (torveVikBackButton != null) {
        id = IdResources.torveVikBottomView;
        // Worked case: if the accept and back buttons are found but this returns null, id is
        // IdResources.torveVikBottomView and the seven remaining lookups are skipped.
        final ConstraintLayout torveVikBottomView = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
        if (torveVikBottomView != null) {
          id = IdResources.torveVikCancelButton;
          final MaterialButton torveVikCancelButton = (MaterialButton)ViewBindings.findChildViewById(view, id);
          if (torveVikCancelButton != null) {
            id = IdResources.torveVikDescriptionText;
            final TextView torveVikDescriptionText = (TextView)ViewBindings.findChildViewById(view, id);
            if (torveVikDescriptionText != null) {
              id = IdResources.torveVikIconImageView;
              final ImageView torveVikIconImageView = (ImageView)ViewBindings.findChildViewById(view, id);
              if (torveVikIconImageView != null) {
                id = IdResources.torveVikMap;
                final FragmentContainerView torveVikMap = (FragmentContainerView)ViewBindings.findChildViewById(view, id);
                if (torveVikMap != null) {
                  id = IdResources.torveVikProgress;
                  final ProgressBar torveVikProgress = (ProgressBar)ViewBindings.findChildViewById(view, id);
                  if (torveVikProgress != null) {
                    id = IdResources.torveVikRemindMeLaterTextView;
                    final SecondaryButton torveVikRemindMeLaterTextView = (SecondaryButton)ViewBindings.findChildViewById(view, id);
                    if (torveVikRemindMeLaterTextView != null) {
                      id = IdResources.torveVikTitleText;
                      final TextView torveVikTitleText = (TextView)ViewBindings.findChildViewById(view, id);
                      if (torveVikTitleText != null) {
                        // The root cast runs last, so a root that is not a ConstraintLayout throws
                        // ClassCastException only once all ten children are present.
                        return new ScreenTorveVikBinding((ConstraintLayout) view, torveVikAcceptButton,
                            torveVikBackButton, torveVikBottomView, torveVikCancelButton,
                            torveVikDescriptionText, torveVikIconImageView, torveVikMap,
                            torveVikProgress, torveVikRemindMeLaterTextView,
                            torveVikTitleText);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // The message carries the full resource name, such as "<package>:id/torveVikMap". An
    // id without a name throws Resources.NotFoundException here instead.
    final String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static ScreenTorveVikBinding inflate(final LayoutInflater layoutInflater) {
    // Uses no parent, so the root's XML layout parameters are not applied and nothing is attached.
    return inflate(layoutInflater, null, false);
  }

  public static ScreenTorveVikBinding inflate(final LayoutInflater layoutInflater,
      final ViewGroup viewGroup, final boolean attachToParent) {
    // Inflated with attachToRoot false so the result is the layout's root, not the parent;
    // attachment, if requested, happens by hand next.
    final View inflate = layoutInflater.inflate(LayoutResources.screen_favorite_suggestion, viewGroup, false);
    if (attachToParent) {
      // Requires a non-null viewGroup when attachToParent is true; otherwise this throws
      // NullPointerException.
      viewGroup.addView(inflate);
    }
    // bind runs after addView, so if a child is missing the exception propagates with the view
    // already in the parent.
    return bind(inflate);
  }

  @Override
  public ConstraintLayout getRoot() {
    return this.root;
  }
}
