/*
 * Binds the dialog_ride_preview_guide layout to its PrimaryButton, ImageView, RecyclerView and
 * title TextView. inflate builds the tree and forwards the root to bind, which looks up the four
 * children by id in order. The binding is built only once all are found; otherwise bind throws
 * with the first missing id. Fields are final, and getRoot returns the ConstraintLayout root.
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
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources7.LayoutIds;
import app.resources7.ViewIds;

import taxi.tap30.core.ui.PrimaryButton;

public final class TorvaVexGuideBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final PrimaryButton torvaVexGuideAcceptButton;

  public final ImageView torvaVexGuideIcon;

  /**
   * Only the view is bound; nothing here sets an adapter or layout manager on it.
   */
  public final RecyclerView torvaVexGuideRecyclerView;

  public final TextView torvaVexGuideTitle;

  public TorvaVexGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryButton torvaVexGuideAcceptButton, @NonNull ImageView torvaVexGuideIcon,
      @NonNull RecyclerView torvaVexGuideRecyclerView,
      @NonNull TextView torvaVexGuideTitle) {
    this.rootView = rootView;
    this.torvaVexGuideAcceptButton = torvaVexGuideAcceptButton;
    this.torvaVexGuideIcon = torvaVexGuideIcon;
    this.torvaVexGuideRecyclerView = torvaVexGuideRecyclerView;
    this.torvaVexGuideTitle = torvaVexGuideTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TorvaVexGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TorvaVexGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred, so this returns the layout's root for bind rather than parent.
    View root = inflater.inflate(LayoutIds.dialog_ride_preview_guide, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TorvaVexGuideBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = ViewIds.torvaVexGuideAcceptButton;
      PrimaryButton torvaVexGuideAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexGuideAcceptButton == null) {
        break missingId;
      }

      id = ViewIds.torvaVexGuideIcon;
      ImageView torvaVexGuideIcon = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexGuideIcon == null) {
        break missingId;
      }

      id = ViewIds.torvaVexGuideRecyclerView;
      // A view with this id that is not a RecyclerView throws ClassCastException at this
      // assignment instead of reaching missingId.
      RecyclerView torvaVexGuideRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexGuideRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.torvaVexGuideTitle;
      TextView torvaVexGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexGuideTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or ClassCastException is thrown here.
      return new TorvaVexGuideBinding((ConstraintLayout) rootView,
          torvaVexGuideAcceptButton, torvaVexGuideIcon, torvaVexGuideRecyclerView,
          torvaVexGuideTitle);
    }
    // For example, when only the title is missing, id is ViewIds.torvaVexGuideTitle when this
    // runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
