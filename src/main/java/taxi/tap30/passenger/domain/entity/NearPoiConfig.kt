/*
 * A title, plus icon URLs for the active and default states of nearby places of interest.
 */
package taxi.tap30.passenger.domain.entity

data class NearPoiConfig(
    val title: String,
    val activeIconUrl: String,
    val defaultIconUrl: String
)
