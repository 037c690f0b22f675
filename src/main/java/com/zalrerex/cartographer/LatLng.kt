package com.zalrerex.cartographer

import java.io.Serializable

/**
 * A geographic point in degrees, the map library's own coordinate type; each map backend converts
 * it to its own LatLng.
 */
data class LatLng(val latitude: Double, val longitude: Double) : Serializable
