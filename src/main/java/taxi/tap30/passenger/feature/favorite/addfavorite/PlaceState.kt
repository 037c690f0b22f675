package taxi.tap30.passenger.feature.favorite.addfavorite

/** How a favourite-type button is drawn: nothing chosen yet, the chosen one, or one not chosen. */
enum class PlaceState {
    Default,
    Selected,
    Unselected,
}
