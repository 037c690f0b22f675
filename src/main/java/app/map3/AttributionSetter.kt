/*
 * Turns the attribution control of the wrapped Mapbox map on or off according to the flag passed
 * in.
 */
package app.map3

import com.mapbox.mapboxsdk.maps.MapboxMap

/**
 * Corresponds to UiSettings.setAttributionEnabled.
 */
class AttributionSetter(private val map: MapboxMap) : (MapPropertiesNode, Boolean) -> Unit {
    override fun invoke(node: MapPropertiesNode, enabled: Boolean) {
        map.uiSettings.isAttributionEnabled = enabled
    }
}
