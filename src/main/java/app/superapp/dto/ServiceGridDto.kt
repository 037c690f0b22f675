/*
 * Gson model of a titled service grid made of rows.
 */
package app.superapp.dto

import com.google.gson.annotations.SerializedName

data class ServiceGridDto(
    @SerializedName("rows")
    val rowsDto: List<RowDto>,
    @SerializedName("title")
    val titleDto: String
)
