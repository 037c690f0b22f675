package taxi.tap30.passenger.feature.favorite.addfavorite

/** The kind of place a favourite is: home, work or any other place. */
enum class AddressType {
    Home,
    Work,
    Other,
}
