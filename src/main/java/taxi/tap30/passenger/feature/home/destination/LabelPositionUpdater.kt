/*
 * Moves each location label to the screen point of its coordinate under the map's current
 * projection.
 */
package taxi.tap30.passenger.feature.home.destination

import app.map.api.BaseMap
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.feature.home.map.MapLocationLabelView

internal class LabelPositionUpdater(private val screen: SelectDestinationScreen) :
    (BaseMap) -> Unit {

    override fun invoke(map: BaseMap) {
        // Every overlay's custom view must be a MapLocationLabelView, or the cast throws
        // ClassCastException.
        screen.locationLabels.forEach { (coordinate, overlay) ->
            val labelPoint = map.projectionHandler.toScreenLocation(coordinate.toLatLng())

            (overlay.customView as MapLocationLabelView).updatePosition(labelPoint)
        }
    }
}
