/*
 * Response body holding the inbox message list, kept by @Keep from shrinking.
 */
package taxi.tap30.passenger.feature.inbox

import androidx.annotation.Keep

@Keep
data class GetInboxMessagesDto(val messages: List<InboxMessage>)
