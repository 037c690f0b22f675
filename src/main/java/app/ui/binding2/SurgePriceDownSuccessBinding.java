/*
 * Binds the two views of the surge price-down success toast layout: an image and a
 * MaterialTextView under a ConstraintLayout root. inflate creates
 * LayoutIds.toast_surge_success_price_down and passes its root to bind. bind checks both children
 * in order and throws with the name of the first missing ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import app.resources7.LayoutIds;
import app.resources7.ViewIds;

public final class SurgePriceDownSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView surgePriceDownSuccessImage;

  @NonNull
  public final MaterialTextView surgePriceDownSuccessText;

  public SurgePriceDownSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView surgePriceDownSuccessImage,
      @NonNull MaterialTextView surgePriceDownSuccessText) {
    this.rootView = rootView;
    this.surgePriceDownSuccessImage = surgePriceDownSuccessImage;
    this.surgePriceDownSuccessText = surgePriceDownSuccessText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurgePriceDownSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout parameters; the caller decides where getRoot()
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurgePriceDownSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so that inflate returns the toast's own root for bind.
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.toast_surge_success_price_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurgePriceDownSuccessBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the code after the labeled block can name
    // whichever view was absent.
    int id;
    missingId: {
      id = ViewIds.surgePriceDownSuccessImage;
      ImageView surgePriceDownSuccessImage = ViewBindings.findChildViewById(rootView, id);
      if (surgePriceDownSuccessImage == null) {
        break missingId;
      }

      id = ViewIds.surgePriceDownSuccessText;
      MaterialTextView surgePriceDownSuccessText = ViewBindings.findChildViewById(rootView, id);
      if (surgePriceDownSuccessText == null) {
        break missingId;
      }

      // Reached only when both views were found. The cast requires the bound root to be a
      // ConstraintLayout.
      return new SurgePriceDownSuccessBinding((ConstraintLayout) rootView,
          surgePriceDownSuccessImage, surgePriceDownSuccessText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException carrying the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
