/*
 * City search result that holds the city and province names plus the camera coordinates.
 */
package search.model

import taxi.tap30.passenger.domain.entity.Coordinates

data class SearchCityResultItem(
    val cityName: String,
    val provinceName: String,
    val camera: Coordinates,
)
