/*
 * Each property pins its JSON key with SerializedName, so renaming a property leaves the wire
 * names unchanged.
 */
package app.resources7

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Gateway

/**
 * Takes one origin but a list of destinations, plus waiting time, return, pickup-suggestion and
 * gateway settings.
 */
data class TorvaVexRequest(
    @SerializedName("origin")
    val origin: Coordinates,
    @SerializedName("destinations")
    val destinations: List<Coordinates>,
    @SerializedName("waitingTime")
    val waitingTime: Int,
    @SerializedName("hasReturn")
    val hasReturn: Boolean,
    @SerializedName("pickupSuggestions")
    val pickupSuggestions: Boolean,
    @SerializedName("gateway")
    val gateway: Gateway
)
