/*
 * Keeps origin and destination text labels on the map while a destination is being added or
 * chosen, and keeps each label over its coordinate. create subscribes to screen changes and to
 * map-moved events. On each screen change it calls refreshOrigin, then refreshDestinations unless
 * the origin-select flow's page is AddDestination, then updateLabelPositions; a map move only
 * repositions. The two refresh methods attach and detach label views through BaseMap and record
 * them in origin and destinationMarkers, and updateLabelPositions reprojects whatever is recorded
 * there.
 */
package app.home.mapoverlay

import android.content.Context
import android.graphics.Point
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import app.map.api.BaseMap
import app.map.overlay.CustomViewHolder
import app.resources7.DrawableResources
import app.resources7.OriginSelectViewModel
import app.resources7.SelectedLocation
import app.resources7.StringResources
import app.text2.PersianNumerals
import com.zalrerex.cartographer.LatLng
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.feature.home.HomeViewModel
import taxi.tap30.passenger.feature.home.map.HomeMapState
import taxi.tap30.passenger.feature.home.map.MapLocationLabelView

class MapLabelController(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val homeMapState: HomeMapState,
    private val homeViewModel: HomeViewModel,
    private val rideRequestFlowViewModel: OriginSelectViewModel
) {


    /**
     * Nothing is shown on the map until this is called; both observers are registered against
     * lifecycleOwner.
     */
    fun create() {

        homeMapState.observe(lifecycleOwner) {

            // Only AddDestination and SelectDestination count as drop-off selection; any other
            // screen makes both refresh methods detach their labels.
            val isDropOffSelect =
                (it == HomeMapState.HomeMapScreen.AddDestination || it == HomeMapState.HomeMapScreen.SelectDestination)

            //For origin marker
            refreshOrigin(isDropOffSelect)

            // While the selected page is AddDestination, destination labels are neither rebuilt
            // nor removed and keep whatever was attached before.
            if ((rideRequestFlowViewModel.currentState).selectedPage != HomeViewModel.HomePage.AddDestination) {
                //For destinations' marker
                refreshDestinations(isDropOffSelect)
            }

            // Runs after both refreshes so every recorded label, new or kept, is placed for the
            // current projection.
            updateLabelPositions()
        }

        // A move changes the projection but not which labels exist, so only positions are
        // recomputed.
        homeMapState.onMapMoved.observe(lifecycleOwner) {
            updateLabelPositions()
        }
    }

    /**
     * Origin coordinate paired with its attached holder; null means no origin label is on the map.
     */
    private var origin: Pair<LatLng, CustomViewHolder>? = null

    /**
     * Keyed by coordinate, so two approved destinations at the same LatLng share one entry and
     * only the later label survives.
     */
    private val destinationMarkers = LinkedHashMap<LatLng, CustomViewHolder>()

    private fun detachDestinations(baseMap: BaseMap) {
        // Detaches from a copy and clears the map only after the loop ends.
        destinationMarkers.toMutableMap().forEach { (_, customViewHolder) ->
            baseMap.detach(customViewHolder)
        }
        destinationMarkers.clear()
    }

    private fun detachOrigin(baseMap: BaseMap) {
        origin?.let {
            baseMap.detach(it.second)
        }
        origin = null
    }

    fun refreshDestinations(isDropOffSelect: Boolean) {
        homeMapState.applyOnMap {
            val baseMap = this
            if (isDropOffSelect) {
                detachDestinations(baseMap)

                // Counts every destination, approved or not: with two destinations of which only
                // one is approved, that one still gets the numbered label form.
                val hasMultipleDestinations = homeViewModel.currentState.destinations.size >= 2
                homeViewModel.currentState.destinations.filter { it.isApproved }.forEach {
                    // Assumes every approved destination has a position; a null position throws
                    // here.
                    val position = it.position!!

                    // One-based index within the full list, not the filtered one: for [A
                    // unapproved, B approved], B gets index 2.
                    val destinationIndex =
                        homeViewModel.currentState.destinations.indexOfFirst { rideDestination: SelectedLocation ->
                            rideDestination.id == it.id
                        } + 1

                    // Label text is chosen by service type (receiver wording for Delivery) and by
                    // single versus numbered form.
                    val distance: String =
                        when (homeViewModel.currentState.appServiceType) {
                            AppServiceType.Delivery -> {
                                if (hasMultipleDestinations) context.getString(
                                    StringResources.receiver_plural,
                                    PersianNumerals.getOrdinal(destinationIndex)
                                )
                                else context.getString(StringResources.receiver_singular)
                            }
                            else -> {
                                if (hasMultipleDestinations) context.getString(
                                    StringResources.destination_marker_title,
                                    PersianNumerals.getOrdinal(destinationIndex)
                                )
                                else context.getString(StringResources.destination_marker_title_singular)
                            }
                        }

                    // A fresh view is built on every refresh, because all earlier destination
                    // labels were detached above.
                    val customViewHolder = CustomViewHolder(
                        MapLocationLabelView.create(
                            context,
                            distance,
                            DrawableResources.ic_destination_marker,
                            isActive = false,
                            isRounded = true
                        )
                    )

                    // The map was just cleared, so this only finds an entry when an earlier
                    // approved destination had the same position.
                    destinationMarkers[position]?.let { baseMap.detach(it) }
                    destinationMarkers[position] = customViewHolder

                    baseMap.attach(customViewHolder)

                    // Computed now and captured, so a deferred layout callback places the label at
                    // this point even if the map has moved since.
                    val screenPoint: Point = baseMap.projectionHandler.toScreenLocation(position)

                    val mapLocationLabelView =
                        customViewHolder.customView as MapLocationLabelView

                    // An unmeasured view, or one with a pending layout, is positioned on its next
                    // layout pass instead; the listener removes itself so it fires once.
                    if (!ViewCompat.isLaidOut(mapLocationLabelView) || mapLocationLabelView.isLayoutRequested) {
                        mapLocationLabelView.addOnLayoutChangeListener(object :
                            View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                view: View,
                                left: Int,
                                top: Int,
                                right: Int,
                                bottom: Int,
                                oldLeft: Int,
                                oldTop: Int,
                                oldRight: Int,
                                oldBottom: Int
                            ) {
                                view.removeOnLayoutChangeListener(this)
                                customViewHolder.customView.updatePosition(
                                    screenPoint
                                )
                            }
                        })
                    } else {
                        mapLocationLabelView.updatePosition(screenPoint)
                    }
                }
            } else {
                detachDestinations(baseMap)
            }
        }
    }

    fun refreshOrigin(isDropOffSelect: Boolean) {
        // On the destination screens, returns before the map is touched when there is no origin
        // position.
        if (isDropOffSelect && homeViewModel.currentState.origin.position == null) return

        homeMapState.applyOnMap {
            val baseMap = this
            if (isDropOffSelect) {

                val state = homeViewModel.currentState
                state.origin.apply {

                    val position = this.position!!

                    // An existing origin label keeps its stored coordinate; a new label is made
                    // only after detachOrigin has set origin to null.
                    if (origin == null) {

                        val label =
                            when (homeViewModel.currentState.appServiceType) {
                                AppServiceType.Delivery -> context.getString(StringResources.sender)
                                else -> context.getString(StringResources.origin_marker_title)
                            }

                        val originView = MapLocationLabelView.create(
                            context,
                            label,
                            DrawableResources.ic_origin_marker,
                            isActive = false,
                            isRounded = true
                        )

                        originView.bringToFront()

                        origin = Pair(position, CustomViewHolder(originView))

                        // origin was assigned just above, so the non-null assertions here cannot
                        // fail.
                        baseMap.attach(origin!!.second)

                        // Unlike destination labels, the origin label is positioned at once
                        // without waiting for layout.
                        val screenPoint: Point =
                            baseMap.projectionHandler.toScreenLocation(position)

                        (origin!!.second.customView as MapLocationLabelView).updatePosition(
                            screenPoint
                        )
                    }
                }
            } else {
                // Leaving the destination screens removes the origin label and resets origin.
                detachOrigin(baseMap)
            }
        }
    }

    fun updateLabelPositions() {
        // Reprojects stored coordinates, so labels follow the map without re-reading view model
        // state.
        homeMapState.applyOnMap {
            val baseMap = this
            origin?.second?.customView?.let {
                // The origin view is cast safely and skipped if it is another type, while
                // destination views below are cast unconditionally.
                val mapLocationLabelView = it as? MapLocationLabelView
                if (mapLocationLabelView != null) {
                    val screenPoint: Point =
                        baseMap.projectionHandler.toScreenLocation(origin!!.first)
                    mapLocationLabelView.updatePosition(screenPoint)
                }
            }

            destinationMarkers.forEach { (position, customViewHolder) ->
                (customViewHolder.customView as MapLocationLabelView).updatePosition(
                    baseMap.projectionHandler.toScreenLocation(position)
                )
            }
        }
    }

}
