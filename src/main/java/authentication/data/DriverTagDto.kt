/*
 * Serializable driver tag with a display label, an icon and a color, all plain strings.
 */
package authentication.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("taxi.tapsi.pack.authentication.data.DriverTagDto")
data class DriverTagDto(
	val label: String,
	val icon: String,
	val color: String,
)
