package nearby.viewmodel

/** What the search box shows: its placeholder, the address at the map's centre, or the drop-off. */
enum class SearchFieldType {
    PLACE_HOLDER,
    CURRENT_ADDRESS,
    Dropoff,
}
