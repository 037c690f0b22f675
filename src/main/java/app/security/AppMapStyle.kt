package app.security

import taxi.tap30.passenger.domain.entity.MapStyle

private var appMapStyle: MapStyle? = null

/** The map style the app's maps are set up with; null until one is set. */
fun getAppMapStyle(): MapStyle? = appMapStyle

fun setAppMapStyle(mapStyle: MapStyle) {
    appMapStyle = mapStyle
}
