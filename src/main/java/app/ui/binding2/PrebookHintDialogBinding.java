/*
 * Binds the dialog_prebook_hint layout, whose root is a LinearLayout, to its image view and two
 * text views. inflate builds the tree and passes the root to bind, which resolves the three
 * children by id. The binding is constructed only if all three are present. getRoot returns the
 * same LinearLayout stored at construction.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources7.LayoutIds;
import app.resources7.ViewIds;

public final class PrebookHintDialogBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatImageView appCompatImageView;

  public final TextView descriptionTextView;

  public final TextView textView8;

  public PrebookHintDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull TextView descriptionTextView,
      @NonNull TextView textView8) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.descriptionTextView = descriptionTextView;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrebookHintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrebookHintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step, so this call returns the layout's own root rather than
    // parent.
    View root = inflater.inflate(LayoutIds.dialog_prebook_hint, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrebookHintDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = ViewIds.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = ViewIds.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = ViewIds.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout, even when all three
      // children exist.
      return new PrebookHintDialogBinding((LinearLayout) rootView, appCompatImageView,
          descriptionTextView, textView8);
    }
    // id is the first one whose lookup returned null, for example ViewIds.textView8 when only that
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
