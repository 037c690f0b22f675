package taxi.tap30.passenger.ui.controller.ride

import app.map5.InRideMap
import app.map6.MapController
import org.koin.android.ext.android.get
import passenger.api.AppConfigApi

/** Sets the layout's map fragment up in the config's map style and hands its map to the ride's map [controller]. */
internal fun InRideScreen.setUpRideMap(controller: MapController) {
    get<InRideMap>().run {
        addMapPresenter(controller)
        updateMapStyle(this@setUpRideMap, get<AppConfigApi>().mapStyle)
    }
}
