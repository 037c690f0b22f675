/*
 * Turns a BadgeDto into the matching Badge subtype, parsing the color strings with Color.parse.
 */
package app.superapp.dto

import app.badge2.Badge
import app.compose.parse
import androidx.compose.ui.graphics.Color

fun BadgeDto.toBadge(): Badge {
    // This is used whenever textColorDto is null, so both pill kinds fall back to white text.
    val defaultTextColor = "#ffffff"
    // The when has no else branch, so a new badge type needs a branch here before this compiles.
    return when(this.typeDto) {
        BadgeDto.BadgeTypeDto.Pill -> {
            Badge.Pill(
                textDto ?: "",
                Color.parse(bgColorDto),
                Color.parse(textColorDto ?: defaultTextColor),
            )
        }
        BadgeDto.BadgeTypeDto.NPill ->  Badge.NPill(
            textDto ?: "",
            Color.parse(bgColorDto),
            Color.parse(textColorDto ?: defaultTextColor),
        )
        // A dot badge takes only the background color, so any text or text color is dropped.
        BadgeDto.BadgeTypeDto.Dot ->  Badge.Dot(
            Color.parse(bgColorDto)
        )
    }
}
