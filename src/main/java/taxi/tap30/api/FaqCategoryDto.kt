/*
 * A FAQ category: a title and its list of items.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class FaqCategoryDto(
    @SerializedName("title") val title: String,
    @SerializedName("items") val items: List<FaqCategoryTypeDto>
)
