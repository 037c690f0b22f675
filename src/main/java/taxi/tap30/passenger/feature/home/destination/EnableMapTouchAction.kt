/*
 * A stateless map action that turns touch input back on for the given map.
 */
package taxi.tap30.passenger.feature.home.destination

import app.map.api.BaseMap

object EnableMapTouchAction : (BaseMap) -> Unit {
    override fun invoke(baseMap: BaseMap) = baseMap.setMapTouchEnabled(true)
}
