/*
 * Gson maps the JSON key "enable" onto this single boolean flag.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class InterCityConfigDto(
    @SerializedName("enable")
    val enable: Boolean
)
