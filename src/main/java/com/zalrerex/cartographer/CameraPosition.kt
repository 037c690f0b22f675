package com.zalrerex.cartographer

/** Where the camera looks: its target, zoom level, tilt and bearing in degrees. */
data class CameraPosition(val target: LatLng, val zoom: Float, val tilt: Float, val bearing: Float)
