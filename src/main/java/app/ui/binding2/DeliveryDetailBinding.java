/*
 * Gives typed access to the views of the delivery detail screen, so callers need no id lookups of
 * their own. Either inflate overload builds the view tree and passes it to bind. bind can also
 * take a tree inflated elsewhere. It finds the eight required children by id, in field order, and
 * builds the binding only when all eight are present, so every field is non-null once an instance
 * exists. The first child not found stops binding with a NullPointerException whose message gives
 * that child's resource name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources7.LayoutIds;
import app.resources7.ViewIds;
import taxi.tap30.core.ui.PrimaryButton;

public final class DeliveryDetailBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout, so a layout whose root is another type fails
   * with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText deliveryDetailAddressEdit;

  @NonNull
  public final TextInputEditText deliveryDetailFullnameEdit;

  @NonNull
  public final TextInputLayout deliveryDetailFullnameInput;

  @NonNull
  public final TextInputEditText deliveryDetailPhonenumberEdit;

  @NonNull
  public final TextInputLayout deliveryDetailPhonenumberInput;

  @NonNull
  public final PrimaryButton deliveryDetailSubmitButton;

  @NonNull
  public final TextView deliveryDetailTitleText;

  @NonNull
  public final Toolbar deliveryDetailToolbar;

  /**
   * The constructor only stores the references and checks nothing, so a caller other than bind
   * must pass views that belong to the same tree.
   */
  public DeliveryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText deliveryDetailAddressEdit,
      @NonNull TextInputEditText deliveryDetailFullnameEdit,
      @NonNull TextInputLayout deliveryDetailFullnameInput,
      @NonNull TextInputEditText deliveryDetailPhonenumberEdit,
      @NonNull TextInputLayout deliveryDetailPhonenumberInput,
      @NonNull PrimaryButton deliveryDetailSubmitButton, @NonNull TextView deliveryDetailTitleText,
      @NonNull Toolbar deliveryDetailToolbar) {
    this.rootView = rootView;
    this.deliveryDetailAddressEdit = deliveryDetailAddressEdit;
    this.deliveryDetailFullnameEdit = deliveryDetailFullnameEdit;
    this.deliveryDetailFullnameInput = deliveryDetailFullnameInput;
    this.deliveryDetailPhonenumberEdit = deliveryDetailPhonenumberEdit;
    this.deliveryDetailPhonenumberInput = deliveryDetailPhonenumberInput;
    this.deliveryDetailSubmitButton = deliveryDetailSubmitButton;
    this.deliveryDetailTitleText = deliveryDetailTitleText;
    this.deliveryDetailToolbar = deliveryDetailToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater returns the layout root itself rather
    // than the parent. The parent is still passed so the root's layout params are made for it.
    // Attaching is done by hand below.
    View root = inflater.inflate(LayoutIds.screen_delivery_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the error below names the missing view.
    int id;
    // A failed lookup breaks out of this block while id still holds the id that was just tried.
    // Code after the block therefore runs only on failure, and success returns from inside the
    // block.
    missingId: {
      id = ViewIds.deliveryDetailAddressEdit;
      TextInputEditText deliveryDetailAddressEdit = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDetailAddressEdit == null) {
        break missingId;
      }

      id = ViewIds.deliveryDetailFullnameEdit;
      TextInputEditText deliveryDetailFullnameEdit = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDetailFullnameEdit == null) {
        break missingId;
      }

      id = ViewIds.deliveryDetailFullnameInput;
      TextInputLayout deliveryDetailFullnameInput = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDetailFullnameInput == null) {
        break missingId;
      }

      id = ViewIds.deliveryDetailPhonenumberEdit;
      TextInputEditText deliveryDetailPhonenumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDetailPhonenumberEdit == null) {
        break missingId;
      }

      id = ViewIds.deliveryDetailPhonenumberInput;
      TextInputLayout deliveryDetailPhonenumberInput = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDetailPhonenumberInput == null) {
        break missingId;
      }

      id = ViewIds.deliveryDetailSubmitButton;
      PrimaryButton deliveryDetailSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDetailSubmitButton == null) {
        break missingId;
      }

      id = ViewIds.deliveryDetailTitleText;
      TextView deliveryDetailTitleText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDetailTitleText == null) {
        break missingId;
      }

      id = ViewIds.deliveryDetailToolbar;
      Toolbar deliveryDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDetailToolbar == null) {
        break missingId;
      }

      // This point is reached only after all eight lookups have succeeded.
      return new DeliveryDetailBinding((ConstraintLayout) rootView, deliveryDetailAddressEdit,
          deliveryDetailFullnameEdit, deliveryDetailFullnameInput, deliveryDetailPhonenumberEdit,
          deliveryDetailPhonenumberInput, deliveryDetailSubmitButton, deliveryDetailTitleText,
          deliveryDetailToolbar);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException if no resource has that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
