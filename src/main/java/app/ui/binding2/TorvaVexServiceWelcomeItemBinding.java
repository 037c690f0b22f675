/*
 * Binds the service welcome item: a ConstraintLayout root with an image, a description, a title
 * and a progress bar. Inflation through either overload ends in bind, which looks up the four
 * children by ID one at a time and stops at the first missing one with a NullPointerException
 * naming it. When all are found the root is cast and the binding is built with every field
 * non-null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources7.LayoutIds;
import app.resources7.ViewIds;

public final class TorvaVexServiceWelcomeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView torvaVexServiceItemImage;

  @NonNull
  public final TextView torvaVexWelcomeItemDescription;

  @NonNull
  public final TextView torvaVexWelcomeItemTitle;

  @NonNull
  public final ProgressBar torvaVexWelcomeLoading;

  public TorvaVexServiceWelcomeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView torvaVexServiceItemImage,
      @NonNull TextView torvaVexWelcomeItemDescription,
      @NonNull TextView torvaVexWelcomeItemTitle,
      @NonNull ProgressBar torvaVexWelcomeLoading) {
    this.rootView = rootView;
    this.torvaVexServiceItemImage = torvaVexServiceItemImage;
    this.torvaVexWelcomeItemDescription = torvaVexWelcomeItemDescription;
    this.torvaVexWelcomeItemTitle = torvaVexWelcomeItemTitle;
    this.torvaVexWelcomeLoading = torvaVexWelcomeLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TorvaVexServiceWelcomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TorvaVexServiceWelcomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied for layout params only; the root is attached afterwards if requested,
    // which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_ride_preview_service_welcome_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TorvaVexServiceWelcomeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for the error: if the image is present but the description is missing, id
      // equals torvaVexWelcomeItemDescription at the break and the title and progress bar are not
      // looked up.
      id = ViewIds.torvaVexServiceItemImage;
      ImageView torvaVexServiceItemImage = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexServiceItemImage == null) {
        break missingId;
      }

      id = ViewIds.torvaVexWelcomeItemDescription;
      TextView torvaVexWelcomeItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexWelcomeItemDescription == null) {
        break missingId;
      }

      id = ViewIds.torvaVexWelcomeItemTitle;
      TextView torvaVexWelcomeItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexWelcomeItemTitle == null) {
        break missingId;
      }

      id = ViewIds.torvaVexWelcomeLoading;
      ProgressBar torvaVexWelcomeLoading = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexWelcomeLoading == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens after all lookups succeed, so a root of another type
      // surfaces as ClassCastException here rather than as a missing ID.
      return new TorvaVexServiceWelcomeItemBinding((ConstraintLayout) rootView,
          torvaVexServiceItemImage, torvaVexWelcomeItemDescription,
          torvaVexWelcomeItemTitle, torvaVexWelcomeLoading);
    }
    // getResourceName turns the integer ID left in id into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
