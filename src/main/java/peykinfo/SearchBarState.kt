package peykinfo

import nearby.viewmodel.SearchFieldType

/** What the destination search bar shows: its text, the city it searches in and what kind of text that is. */
data class SearchBarState(
    val placeHolder: String,
    val cityName: String?,
    val searchFieldType: SearchFieldType,
)
