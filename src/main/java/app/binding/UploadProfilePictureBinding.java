/*
 * Binds the upload-profile-picture layout: a LinearLayout root holding a CropImageView and a
 * MaterialButton. inflate builds the tree and hands it to bind. bind looks up both children by id
 * and throws a NullPointerException naming the first one that is absent. The root is cast to
 * LinearLayout without any lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.theartofdev.edmodo.cropper.CropImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources5.BottomSheetBinding;
import app.resources5.BottomSheetRelatedBinding;

public final class UploadProfilePictureBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CropImageView cropimageviewUploadprofilepicture;

  @NonNull
  public final MaterialButton textviewUploadprofilepictureSave;

  public UploadProfilePictureBinding(@NonNull LinearLayout rootView,
      @NonNull CropImageView cropimageviewUploadprofilepicture,
      @NonNull MaterialButton textviewUploadprofilepictureSave) {
    this.root = rootView;
    this.cropimageviewUploadprofilepicture = cropimageviewUploadprofilepicture;
    this.textviewUploadprofilepictureSave = textviewUploadprofilepictureSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UploadProfilePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root by hand when attachToParent is true. Passing
   * parent still gives the root layout params built for that container.
   */
  @NonNull
  public static UploadProfilePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(BottomSheetRelatedBinding.controller_uploadprofilepicture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadProfilePictureBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds the id that is reported.
    int id;
    missingId: {
      // The crop view is looked up first, so if both children are missing, its id is the one
      // reported.
      id = BottomSheetBinding.cropimageview_uploadprofilepicture;
      CropImageView cropimageviewUploadprofilepicture = ViewBindings.findChildViewById(rootView, id);
      if (cropimageviewUploadprofilepicture == null) {
        break missingId;
      }

      id = BottomSheetBinding.textview_uploadprofilepicture_save;
      MaterialButton textviewUploadprofilepictureSave = ViewBindings.findChildViewById(rootView, id);
      if (textviewUploadprofilepictureSave == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A root of another class therefore throws
      // ClassCastException here instead of the missing-view error.
      return new UploadProfilePictureBinding((LinearLayout) rootView,
          cropimageviewUploadprofilepicture, textviewUploadprofilepictureSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
