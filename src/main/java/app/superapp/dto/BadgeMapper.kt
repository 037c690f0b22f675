package app.superapp.dto

import app.badge2.Badge
import app.compose.parse
import f1.f0_2

fun BadgeDto.toBadge(): Badge {
    // Used when textColorDto is null. A missing text becomes an empty string.
    val defaultTextColor = "#ffffff"
    return when(this.typeDto) {
        BadgeDto.BadgeTypeDto.Pill -> {
            Badge.Pill(
                textDto ?: "",
                f0_2.parse(bgColorDto),
                f0_2.parse(textColorDto ?: defaultTextColor),
            )
        }
        BadgeDto.BadgeTypeDto.NPill ->  Badge.NPill(
            textDto ?: "",
            f0_2.parse(bgColorDto),
            f0_2.parse(textColorDto ?: defaultTextColor),
        )
        // Dot uses only bgColorDto. Any text or text colour is dropped.
        BadgeDto.BadgeTypeDto.Dot ->  Badge.Dot(
            f0_2.parse(bgColorDto)
        )
    }
}
