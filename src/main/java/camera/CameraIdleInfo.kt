package camera

import com.zalrerex.cartographer.LatLng

/** Where the camera came to rest: the nearby search asks about this spot at this zoom. */
data class CameraIdleInfo(val location: LatLng, val zoomLevel: Float)
