/*
 * Gson model of a badge: a required background color, an optional text and text color, and a kind
 * read from one of three JSON type strings.
 */
package app.superapp.dto

import com.google.gson.annotations.SerializedName

data class BadgeDto(
    @SerializedName("bgColor")
    val bgColorDto: String,
    @SerializedName("textColor")
    val textColorDto: String?,
    @SerializedName("text")
    val textDto: String?,
    @SerializedName("type")
    val typeDto: BadgeTypeDto,
) {

    /**
     * Gson matches the JSON strings in SerializedName to these constants, not the constant names.
     */
    enum class BadgeTypeDto {
        @SerializedName("PILL")
        Pill,
        @SerializedName("NPILL")
        NPill,
        @SerializedName("DOT")
        Dot
    }
}
