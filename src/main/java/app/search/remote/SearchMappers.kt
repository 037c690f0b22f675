/*
 * Converts remote search models and Android locations into domain types: DTOs become
 * SearchCityResultItem or SearchResultItem, and a result's type string maps to SearchItemType.
 */
package app.search.remote

import android.location.Location
import taxi.tap30.api.toCoordinates
import search.model.SearchCityResultItem
import search.model.SearchResultItem
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.search.domain.model.SearchItemType

/**
 * Only an exact FAVORITE name yields FAVORITE; any other string, including unknown ones, falls
 * back to DEFAULT.
 */
internal fun SearchResultItem.getSuggestionType(): SearchItemType =
    when (type) {
        SearchItemType.FAVORITE.name -> SearchItemType.FAVORITE
        SearchItemType.DEFAULT.name -> SearchItemType.DEFAULT
        else -> SearchItemType.DEFAULT
    }

internal fun Location.toCoordinate(): Coordinates =
    Coordinates(latitude, longitude)

fun SearchCityResultDto.toSearchCityResultItems(): List<SearchCityResultItem> =
    searchResult.map {
        SearchCityResultItem(
            cityName = it.cityName,
            provinceName = it.provinceName,
            camera = it.camera.toCoordinates()
        )
    }

/**
 * Unwraps SearchId to its string and passes location through unconverted.
 */
internal fun SearchResultItemDto.toSearchResultItem(): SearchResultItem=
    SearchResultItem(
        id = id.id,
        type = type,
        iconUrl = iconUrl,
        location = location,
        title = title,
        subtitle = subtitle
    )
