/*
 * Shows or hides the Mapbox logo on the wrapped map according to the given flag.
 */
package app.map3

import com.mapbox.mapboxsdk.maps.MapboxMap

class LogoEnabledSetter(private val map: MapboxMap) : (MapPropertiesNode, Boolean) -> Unit {
    override fun invoke(node: MapPropertiesNode, enabled: Boolean) {
        map.uiSettings.isLogoEnabled = enabled
    }
}
