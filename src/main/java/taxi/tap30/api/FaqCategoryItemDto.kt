/*
 * A FAQ entry is either a single question or a subcategory holding questions, so a when over it
 * needs only these two branches.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

sealed class FaqCategoryItemDto {
    data class FaqQuestionDto(
        @SerializedName("id") val id: String,
        @SerializedName("title") val title: String,
        @SerializedName("guide") val guide: String?,
        @SerializedName("ticketable") val ticketable: Boolean,
        @SerializedName("rideRequired") val rideRequired: RideOptionalityDto
    ) : FaqCategoryItemDto()

    /**
     * Its questions are FaqQuestionDto only, so subcategories nest one level deep.
     */
    data class FaqSubCategoryDto(
        @SerializedName("title") val title: String,
        @SerializedName("guide") val guide: String?,
        @SerializedName("questions") val questions: List<FaqQuestionDto>
    ) : FaqCategoryItemDto()
}
