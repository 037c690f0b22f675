/*
 * Bundles a map position with a url and a bearing angle.
 */
package app.resources7

import com.zalrerex.cartographer.LatLng

data class CarMapLocation(
    val location: LatLng,
    val url: String,
    val bearing: Float
)
