/*
 * Wraps the edit-profile layout and keeps direct references to its views, so screen code reads
 * fields instead of searching the view tree. Both inflate overloads end in bind. bind finds each
 * required child by id under the root, casts the root to LinearLayout and builds the binding. If a
 * child is missing, bind throws a NullPointerException that names the resource. Every field is
 * final and is set once by the constructor, so a binding never changes which views it points to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources5.BottomSheetBinding;
import app.resources5.BottomSheetRelatedBinding;

import taxi.tap30.core.ui.PrimaryButton;

public final class EditProfileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextInputEditText edittextEditprofile;

  @NonNull
  public final TextInputLayout edittextEditprofileLayout;

  /**
   * This holds the same LinearLayout object as root, because bind casts rootView instead of
   * searching for a child. Both names refer to one view.
   */
  @NonNull
  public final LinearLayout linearlayoutEditprofileRoot;

  @NonNull
  public final ImageView profileEditImage;

  @NonNull
  public final PrimaryButton smartbuttonEditprofile;

  @NonNull
  public final TextView toolbarTitle;

  public EditProfileBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText edittextEditprofile,
      @NonNull TextInputLayout edittextEditprofileLayout,
      @NonNull LinearLayout linearlayoutEditprofileRoot, @NonNull ImageView profileEditImage,
      @NonNull PrimaryButton smartbuttonEditprofile, @NonNull TextView toolbarTitle) {
    this.root = rootView;
    this.edittextEditprofile = edittextEditprofile;
    this.edittextEditprofileLayout = edittextEditprofileLayout;
    this.linearlayoutEditprofileRoot = linearlayoutEditprofileRoot;
    this.profileEditImage = profileEditImage;
    this.smartbuttonEditprofile = smartbuttonEditprofile;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout. This holds because bind
   * casts the root to that class.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root gets no layout params from a
   * container and stays unattached.
   */
  @NonNull
  public static EditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the root is added by hand afterwards. Passing
   * parent still lets the inflater build layout params suited to that parent. For example,
   * attachToParent true adds the new root as the last child of parent before bind runs.
   */
  @NonNull
  public static EditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(BottomSheetRelatedBinding.controller_editprofile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a failed lookup throws while the new view is already attached to
    // parent.
    return bind(root);
  }

  /**
   * findChildViewById searches all descendants of rootView, so a view may sit at any depth.
   * Lookups run in a fixed order. If the text field exists but its TextInputLayout does not, id
   * ends at edittext_editprofile_layout and that name is reported.
   */
  @NonNull
  public static EditProfileBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds the id that is reported.
    int id;
    missingId: {
      id = BottomSheetBinding.edittext_editprofile;
      TextInputEditText edittextEditprofile = ViewBindings.findChildViewById(rootView, id);
      if (edittextEditprofile == null) {
        break missingId;
      }

      id = BottomSheetBinding.edittext_editprofile_layout;
      TextInputLayout edittextEditprofileLayout = ViewBindings.findChildViewById(rootView, id);
      if (edittextEditprofileLayout == null) {
        break missingId;
      }

      // This is a plain cast, not a lookup. A root that is not a LinearLayout throws
      // ClassCastException here, after the first two children were found.
      LinearLayout linearlayoutEditprofileRoot = (LinearLayout) rootView;

      id = BottomSheetBinding.profileEditImage;
      ImageView profileEditImage = ViewBindings.findChildViewById(rootView, id);
      if (profileEditImage == null) {
        break missingId;
      }

      id = BottomSheetBinding.smartbutton_editprofile;
      PrimaryButton smartbuttonEditprofile = ViewBindings.findChildViewById(rootView, id);
      if (smartbuttonEditprofile == null) {
        break missingId;
      }

      id = BottomSheetBinding.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new EditProfileBinding((LinearLayout) rootView, edittextEditprofile,
          edittextEditprofileLayout, linearlayoutEditprofileRoot, profileEditImage,
          smartbuttonEditprofile, toolbarTitle);
    }
    // Resources.getResourceName turns the numeric id into its package:type/entry name, so the
    // message names the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
