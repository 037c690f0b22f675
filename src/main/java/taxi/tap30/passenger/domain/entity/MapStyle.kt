package taxi.tap30.passenger.domain.entity

/**
 * Which map the app draws: Google's, or Mapbox with the style at [MapBox.styleUrl].
 */
sealed class MapStyle {
    object Google : MapStyle()

    data class MapBox(val styleUrl: String) : MapStyle()
}
