// Stand-in for Android-Image-Cropper's CropImage (com.theartofdev.edmodo:android-image-cropper, which no registry
// serves): the intent that picks an image from the gallery and the image it returned.
package com.theartofdev.edmodo.cropper

import android.app.Activity
import android.content.Intent
import android.net.Uri

object CropImage {
    /** A chooser of the apps that give an image. */
    @JvmStatic
    fun getPickImageChooserIntent(activity: Activity): Intent =
        Intent.createChooser(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), null)

    /** The image a pick returned, or null when the result holds none. */
    @JvmStatic
    fun getPickImageResultUri(activity: Activity, data: Intent?): Uri? = data?.data
}
