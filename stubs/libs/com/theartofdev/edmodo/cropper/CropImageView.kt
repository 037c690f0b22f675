// Stand-in for Android-Image-Cropper's CropImageView (com.theartofdev.edmodo:android-image-cropper, which no registry
// serves): shows an image loaded from a uri and gives it back resized to fit a requested size. It has no crop
// window; the whole image is the crop.
package com.theartofdev.edmodo.cropper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.ImageView
import java.util.concurrent.Executors

class CropImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs) {

    class CropResult(val bitmap: Bitmap?, val error: Exception?)

    interface OnCropImageCompleteListener {
        fun onCropImageComplete(view: CropImageView?, result: CropResult?)
    }

    private val main = Handler(Looper.getMainLooper())
    private var listener: OnCropImageCompleteListener? = null
    private var image: Bitmap? = null
    var isShowProgressBar = true
        private set
    var isAutoZoomEnabled = true
        private set

    fun setOnCropImageCompleteListener(listener: OnCropImageCompleteListener?) {
        this.listener = listener
    }

    fun setShowProgressBar(show: Boolean) {
        isShowProgressBar = show
    }

    fun setAutoZoomEnabled(enabled: Boolean) {
        isAutoZoomEnabled = enabled
    }

    /** Decodes the image off the main thread and shows it. */
    fun setImageUriAsync(uri: Uri) {
        worker.execute {
            val bitmap = runCatching { context.contentResolver.openInputStream(uri)?.use(BitmapFactory::decodeStream) }.getOrNull()
            main.post {
                image = bitmap
                setImageBitmap(bitmap)
            }
        }
    }

    /** Reports the image, scaled to fit inside [reqWidth] x [reqHeight], to the listener. */
    fun getCroppedImageAsync(reqWidth: Int, reqHeight: Int) {
        val source = image
        worker.execute {
            val result = if (source == null) {
                CropResult(null, IllegalStateException("No image loaded"))
            } else {
                val scale = minOf(reqWidth.toFloat() / source.width, reqHeight.toFloat() / source.height, 1f)
                CropResult(
                    Bitmap.createScaledBitmap(source, maxOf(1, (source.width * scale).toInt()), maxOf(1, (source.height * scale).toInt()), true),
                    null
                )
            }
            main.post { listener?.onCropImageComplete(this, result) }
        }
    }

    private companion object {
        val worker = Executors.newSingleThreadExecutor()
    }
}
