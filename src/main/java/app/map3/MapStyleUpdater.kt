package app.map3

import android.content.Context
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style

// Once the style is loaded, activates the location component if my-location is enabled
public fun MapStyleUpdater(
  map: MapboxMap,
  settings: MapProperties,
  context: Context,
): MapPropertiesNode.(Boolean) -> Unit = {
  map.getStyle(Style.OnStyleLoaded {
    // Only activates. Turning the flag off does not deactivate the component here.
    if (settings.isMyLocationEnabled) {
      // Activation needs the loaded style, so it runs inside the callback.
      map.locationComponent.activateLocationComponent(
        LocationComponentActivationOptions.builder(context, it)
          .useDefaultLocationEngine(true)
          .build()
      )
    }
  })
}
