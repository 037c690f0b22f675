/*
 * Gson model of one service grid row: its list of components and a layout type read from strings
 * such as 2LARGE.
 */
package app.superapp.dto

import com.google.gson.annotations.SerializedName

data class RowDto(
    @SerializedName("components")
    val superAppComponentsDto: List<SuperAppComponentDto>,
    @SerializedName("type")
    val typeDto: RowTypeDto
) {
    /**
     * Kotlin names can't start with a digit, so SerializedName maps the digit-led JSON values onto
     * these constants.
     */
    enum class RowTypeDto {
        @SerializedName("2LARGE")
        TwoLarge,
        @SerializedName("2AVERAGE")
        TwoAverage,
        @SerializedName("3COMBINED")
        ThreeCombined,
        @SerializedName("3AVERAGE")
        ThreeAverage,
        @SerializedName("4SMALL")
        FourSmall
    }
}
