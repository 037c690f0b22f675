/*
 * A price range given by a minimum and a maximum, as Long.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class EstimatedPriceDto(
    @SerializedName("minPrice") val minPrice: Long,
    @SerializedName("maxPrice") val maxPrice: Long
)
