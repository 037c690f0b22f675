/*
 * Gson model mapping the JSON "seasons" array to a Season list.
 */
package navigation

import com.google.gson.annotations.SerializedName

data class SeasonsResponse(
    @SerializedName("seasons")
    val seasons: List<Season>
)
