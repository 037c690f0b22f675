/*
 * A stateless map action that turns off touch input on the map it receives.
 */
package taxi.tap30.passenger.feature.home.destination

import app.map.api.BaseMap

object DisableMapTouchAction : (BaseMap) -> Unit {
    override fun invoke(map: BaseMap): Unit = map.setMapTouchEnabled(false)
}
