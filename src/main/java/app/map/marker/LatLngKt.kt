/*
 * Linearly interpolates between two coordinates: progress 0 gives this point, 1 gives other, and
 * 0.5 gives the midpoint.
 */
package app.map.marker

import com.zalrerex.cartographer.LatLng

fun LatLng.lerp(other: LatLng, progress: Float) =
    LatLng(
        latitude = this.latitude + (other.latitude - this.latitude) * progress.toDouble(),
        longitude = this.longitude + (other.longitude - this.longitude) * progress.toDouble()
    )
