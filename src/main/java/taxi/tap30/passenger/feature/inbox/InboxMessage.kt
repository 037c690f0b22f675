/*
 * One inbox list entry with id, texts, creation time, an optional thumbnail, and importance and
 * seen flags; @Keep preserves its names.
 */
package taxi.tap30.passenger.feature.inbox

import androidx.annotation.Keep
import taxi.tap30.passenger.domain.entity.TimeEpoch

@Keep
data class InboxMessage(
        val id: String,
        val title: String,
        val shortMessage: String,
        val createdAt: TimeEpoch,
        val thumbnail: String?,
        val isImportant: Boolean,
        val seen: Boolean
)
