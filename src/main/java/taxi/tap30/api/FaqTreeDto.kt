/*
 * Holds the FAQ tree: the categories at its top level.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class FaqTreeDto(
    @SerializedName("categories") val categories: List<FaqCategoryDto>
)
