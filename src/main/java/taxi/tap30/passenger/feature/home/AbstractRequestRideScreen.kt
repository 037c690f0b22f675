/*
 * A base class for ride-request screens. Through sharedViewModel, it shares a HomeViewModel and a
 * HomeMapState with the host activity. On each resume it pushes its own initialMapState and touch
 * setting onto the shared map, so the screen owns the map while it is in front. Subclasses change
 * map padding through setPadding, which both records the padding and applies it to the map.
 */
package taxi.tap30.passenger.feature.home

import android.os.Bundle
import app.map.api.MapPadding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.feature.home.map.HomeMapState

abstract class AbstractRequestRideScreen(
    val initialMapState: HomeMapState.HomeMapScreen
) : BaseFragment() {

    val homeViewModel: HomeViewModel by sharedViewModel()
    val mapState: HomeMapState by sharedViewModel()

    open val showsNoInternetDialog : Boolean =  false
    open val mapTouchEnabled = true
    /**
     * This starts at zero on every side and changes only through setPadding, so it always holds
     * the last padding this screen applied.
     */
    var currentMapPadding = MapPadding(0, 0, 0, 0)
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResultProvided(request: Any, result: Any): Boolean {
        return super.onResultProvided(request,result)
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, not just once. A screen the user returns to puts its own map
        // state back over whatever another screen left.
        mapState.applyState {
            initialMapState
        }

        mapState.applyOnMap {
            setMapTouchEnabled(this@AbstractRequestRideScreen.mapTouchEnabled)
        }
    }

    override val applyTopMargin: Boolean
        get() = false

    /**
     * This delegates to the four-value overload, so the recorded padding and the map call stay in
     * one place.
     */
    fun setPadding(mapPadding: MapPadding) {
        setPadding(mapPadding.left, mapPadding.top, mapPadding.right, mapPadding.bottom)
    }

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        currentMapPadding = MapPadding(left, top, right, bottom)
        mapState.applyOnMap { setPadding(left, top, right, bottom) }
    }
}
