/*
 * Three required flags the server sends about anonymous calling, read from keys of the same names.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class AnonymousCallSettingDto(
    @SerializedName("enabled")
    val enabled: Boolean,
    @SerializedName("activated")
    val activated: Boolean,
    @SerializedName("available")
    val available: Boolean
)
