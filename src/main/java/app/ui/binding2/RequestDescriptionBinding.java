/*
 * Binds a layout that holds a title icon and title text, a description text, a text field inside
 * an input layout, and a submit button. The static inflate methods create the view tree and pass
 * its root to bind. bind finds six children by id, one after another, and the first one it cannot
 * find aborts the whole bind with an exception naming that id. On success every field is final and
 * non-null, so holders of a binding can use the views without null checks.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources7.LayoutIds;
import app.resources7.ViewIds;

import taxi.tap30.core.ui.PrimaryButton;

public final class RequestDescriptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView requestDescriptionDescription;

  @NonNull
  public final TextInputLayout requestDescriptionInputLayout;

  @NonNull
  public final PrimaryButton requestDescriptionSubmitButton;

  @NonNull
  public final TextInputEditText requestDescriptionTextInput;

  @NonNull
  public final ImageView requestDescriptionTitleIcon;

  @NonNull
  public final TextView requestDescriptionTitleText;

  public RequestDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView requestDescriptionDescription,
      @NonNull TextInputLayout requestDescriptionInputLayout,
      @NonNull PrimaryButton requestDescriptionSubmitButton,
      @NonNull TextInputEditText requestDescriptionTextInput,
      @NonNull ImageView requestDescriptionTitleIcon,
      @NonNull TextView requestDescriptionTitleText) {
    this.rootView = rootView;
    this.requestDescriptionDescription = requestDescriptionDescription;
    this.requestDescriptionInputLayout = requestDescriptionInputLayout;
    this.requestDescriptionSubmitButton = requestDescriptionSubmitButton;
    this.requestDescriptionTextInput = requestDescriptionTextInput;
    this.requestDescriptionTitleIcon = requestDescriptionTitleIcon;
    this.requestDescriptionTitleText = requestDescriptionTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root comes back detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left false so the call returns this layout's root, not the parent. The parent
    // only shapes layout params, and attachment is done separately below.
    View root = inflater.inflate(LayoutIds.ride_preview_request_description, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent may be true only when a parent was passed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestDescriptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each lookup sets id first, so a null result leaves that id in place for the error message.
      // Views after the first missing one are never checked.
      id = ViewIds.requestDescriptionDescription;
      TextView requestDescriptionDescription = ViewBindings.findChildViewById(rootView, id);
      if (requestDescriptionDescription == null) {
        break missingId;
      }

      id = ViewIds.requestDescriptionInputLayout;
      TextInputLayout requestDescriptionInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (requestDescriptionInputLayout == null) {
        break missingId;
      }

      id = ViewIds.requestDescriptionSubmitButton;
      PrimaryButton requestDescriptionSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (requestDescriptionSubmitButton == null) {
        break missingId;
      }

      id = ViewIds.requestDescriptionTextInput;
      TextInputEditText requestDescriptionTextInput = ViewBindings.findChildViewById(rootView, id);
      if (requestDescriptionTextInput == null) {
        break missingId;
      }

      id = ViewIds.requestDescriptionTitleIcon;
      ImageView requestDescriptionTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (requestDescriptionTitleIcon == null) {
        break missingId;
      }

      id = ViewIds.requestDescriptionTitleText;
      TextView requestDescriptionTitleText = ViewBindings.findChildViewById(rootView, id);
      if (requestDescriptionTitleText == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed. Casting the root throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new RequestDescriptionBinding((ConstraintLayout) rootView,
          requestDescriptionDescription, requestDescriptionInputLayout,
          requestDescriptionSubmitButton, requestDescriptionTextInput,
          requestDescriptionTitleIcon, requestDescriptionTitleText);
    }
    // For example, if requestDescriptionTextInput is absent, id equals
    // ViewIds.requestDescriptionTextInput at the break, and the message ends with that id's
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
