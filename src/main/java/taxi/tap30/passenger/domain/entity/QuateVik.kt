/*
 * A piece of text paired with a URL, as carried in Init.
 */
package taxi.tap30.passenger.domain.entity

import java.io.Serializable

data class QuateVik(
    val text: String,
    val url: String
) : Serializable
