/*
 * Response body holding one inbox message detail, kept by @Keep from shrinking.
 */
package taxi.tap30.passenger.feature.inbox

import androidx.annotation.Keep

@Keep
data class GetInboxMessageDetailsDto(val message: InboxMessageDetail)
