/*
 * Holds the Gson-read version, text and url that mapToUserTac copies into TacInfo.
 */
package analytics3

import com.google.gson.annotations.SerializedName

data class TacInfoDto(
    @SerializedName("version") val version: Int,
    @SerializedName("text") val text: String,
    @SerializedName("url") val url: String
)
