/*
 * Turns near POIs on or off; the title and the active and default icon URLs may be null.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class NearPoisConfigDto(
    @SerializedName("enable") val enable: Boolean,
    @SerializedName("title") val title: String?,
    @SerializedName("activeIconUrl") val activeIconUrl: String?,
    @SerializedName("defaultIconUrl") val defaultIconUrl: String?
)
