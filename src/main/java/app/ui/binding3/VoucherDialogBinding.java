/*
 * Holds typed references to the voucher_dialog layout: a ConstraintLayout root with an AppCompat
 * edit text, image view, two text views and a PrimaryButton. inflate builds the tree and passes it
 * to bind, which resolves the five children in a fixed order and calls the constructor only when
 * every one is present.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.core.ui.PrimaryButton;
import taxi.tapsi.passengers.R;

public final class VoucherDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText voucherDialogCodeEditText;

  @NonNull
  public final AppCompatTextView voucherDialogHandleDescription;

  @NonNull
  public final AppCompatImageView voucherDialogHandleImage;

  @NonNull
  public final AppCompatTextView voucherDialogHandleTitle;

  @NonNull
  public final PrimaryButton voucherDialogSubmit;

  /**
   * Stores the six references as given without checks; bind is where they are verified before this
   * runs.
   */
  public VoucherDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText voucherDialogCodeEditText,
      @NonNull AppCompatTextView voucherDialogHandleDescription,
      @NonNull AppCompatImageView voucherDialogHandleImage,
      @NonNull AppCompatTextView voucherDialogHandleTitle,
      @NonNull PrimaryButton voucherDialogSubmit) {
    this.rootView = rootView;
    this.voucherDialogCodeEditText = voucherDialogCodeEditText;
    this.voucherDialogHandleDescription = voucherDialogHandleDescription;
    this.voucherDialogHandleImage = voucherDialogHandleImage;
    this.voucherDialogHandleTitle = voucherDialogHandleTitle;
    this.voucherDialogSubmit = voucherDialogSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root stays detached with no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams; when attachToParent is true it must be non-null,
    // or addView below throws.
    View root = inflater.inflate(R.layout.voucher_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Order is code field, description, image, title, submit, and a break stops at the first
    // missing one. With description and submit both absent, id is
    // R.id.voucherDialogHandleDescription at the break, and the later ones are never checked.
    missingId: {
      id = R.id.voucherDialogCodeEditText;
      // Each declared type must match the view in the layout: a view found under this ID that is
      // not an AppCompatEditText throws ClassCastException here.
      AppCompatEditText voucherDialogCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (voucherDialogCodeEditText == null) {
        break missingId;
      }

      id = R.id.voucherDialogHandleDescription;
      AppCompatTextView voucherDialogHandleDescription = ViewBindings.findChildViewById(rootView, id);
      if (voucherDialogHandleDescription == null) {
        break missingId;
      }

      id = R.id.voucherDialogHandleImage;
      AppCompatImageView voucherDialogHandleImage = ViewBindings.findChildViewById(rootView, id);
      if (voucherDialogHandleImage == null) {
        break missingId;
      }

      id = R.id.voucherDialogHandleTitle;
      AppCompatTextView voucherDialogHandleTitle = ViewBindings.findChildViewById(rootView, id);
      if (voucherDialogHandleTitle == null) {
        break missingId;
      }

      id = R.id.voucherDialogSubmit;
      PrimaryButton voucherDialogSubmit = ViewBindings.findChildViewById(rootView, id);
      if (voucherDialogSubmit == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new VoucherDialogBinding((ConstraintLayout) rootView, voucherDialogCodeEditText,
          voucherDialogHandleDescription, voucherDialogHandleImage, voucherDialogHandleTitle,
          voucherDialogSubmit);
    }
    // Reached only by a break; getResourceName turns the int ID left in id into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
