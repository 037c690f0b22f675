/*
 * Gson-bound shape of the server's static data, in which only the tavanyab URL may be absent.
 */
package app.superapp.dto

import com.google.gson.annotations.SerializedName

data class StaticDataDto(
    @SerializedName("callCenterNumber")
    val callCenterNumberDto: String,
    @SerializedName("serverTime")
    val serverTimeDto: Long,
    @SerializedName("tavanyabUrl")
    val tavanyabUrlDto: String?
)
