/*
 * Converts remote response objects into the app's domain models, one extension function per type.
 * The larger mappings are built from the smaller ones: a suggested ride's origin and destination
 * go through the same place mapping as each recent destination, and a ride suggestion's two places
 * share one mapping too.
 */
package app.qualetor

import app.remote.AggregatedEvvoMexResponse
import app.remote.RideSuggestionResponse

/**
 * A missing suggested ride yields a null evvoMex instead of an error, and the recent destinations
 * keep their response order.
 */
fun AggregatedEvvoMexResponse.toAggregatedEvvoMex() =
    AggregatedEvvoMex(
        evvoMex = suggestedRide?.toAggregatedEvvoMexEvvoMex(),
        recentDestinations = recentDestinations.map { it.toAggregatedEvvoMexSmartLocation() }
    )

/**
 * The title falls back to shortAddress and then to an empty string, so a place with neither still
 * gets a non-null title.
 */
fun AggregatedEvvoMexResponse.RecentDestination.toAggregatedEvvoMexSmartLocation() =
    AggregatedEvvoMex.SmartLocation(
        location = location,
        title = title ?: shortAddress ?: "",
        iconUrl = iconURL
    )

fun AggregatedEvvoMexResponse.SuggestedRide.toAggregatedEvvoMexEvvoMex() =
    AggregatedEvvoMex.EvvoMex(
        origin = origin.toAggregatedEvvoMexSmartLocation(),
        destination = destination.toAggregatedEvvoMexSmartLocation()
    )

fun RideSuggestionResponse.toRideSuggestionInfo(): RideSuggestionInfo =
    RideSuggestionInfo(
        origin = origin.toRideSuggestionPlaceInfo(),
        destination = destination.toRideSuggestionPlaceInfo()
    )

fun RideSuggestionResponse.Place.toRideSuggestionPlaceInfo(): RideSuggestionInfo.PlaceInfo =
    RideSuggestionInfo.PlaceInfo(
        title = title,
        coordinates = location
    )
