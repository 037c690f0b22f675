/*
 * Receives ride images loaded as bitmaps and exposes the latest one through a state flow that
 * starts as null. Callers read the flow by invoking the object and separately record which ride
 * and URL the last load was for.
 */
package ride.usecase

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.util2.toBitmap
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.target.CustomTarget
import kotlinx.coroutines.flow.MutableStateFlow
import taxi.tap30.passenger.domain.entity.RideId
import kotlinx.coroutines.flow.Flow

class RideImageTarget : CustomTarget<Bitmap>() {

    var lastRideId: RideId = RideId("-1")
        private set

    var lastImageUrl = " "
        private set

    private val imageFlow: MutableStateFlow<Bitmap?> = MutableStateFlow(null)

    operator fun invoke(): Flow<Bitmap?> = imageFlow

    fun updateRideId(rideId: RideId) {
        lastRideId = rideId
    }

    fun updateImageUrl(url: String) {
        lastImageUrl = url
    }

    /**
     * Clearing leaves the last bitmap in the flow.
     */
    override fun onLoadCleared(placeholder: Drawable?) = Unit

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        imageFlow.value = resource
    }

    /**
     * On failure the error drawable, if present, replaces the image; without one, the previous
     * bitmap stays.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        errorDrawable?.toBitmap()?.let {
            imageFlow.value = it
        }
    }
}
