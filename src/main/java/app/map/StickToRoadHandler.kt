package app.map

import nearby.viewmodel.AbstractNearbyViewModel

/** Moves the map onto the nearest street of a nearby answer, when it should. */
interface StickToRoadHandler {
    fun conditionalStickToRoad(currentNearbyState: AbstractNearbyViewModel.State)
}
