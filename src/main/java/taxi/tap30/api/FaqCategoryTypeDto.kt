package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * A category entry is either a sub-category or a question; the payload holds it.
 */
sealed class FaqCategoryTypeDto {
    data class FaqCategoryTypeSubCategoryDto(
        @SerializedName("payload") val payload: FaqCategoryItemDto.FaqSubCategoryDto
    ) : FaqCategoryTypeDto()

    data class FaqCategoryTypeQuestionDto(
        @SerializedName("payload") val payload: FaqCategoryItemDto.FaqQuestionDto
    ) : FaqCategoryTypeDto()
}
