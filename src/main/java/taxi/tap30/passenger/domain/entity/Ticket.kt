package taxi.tap30.passenger.domain.entity

/**
 * A support ticket with its replies ([comments]); [seen] is false while a reply is unread.
 */
data class Ticket(
    val id: String,
    val title: String,
    val status: Status,
    val createdAt: TimeEpoch,
    var seen: Boolean,
    val comments: List<Comment>,
    val body: String
)

enum class Status {
    NEW,
    PENDING,
    IN_PROGRESS,
    REOPENED,
    CLOSED
}

/**
 * One message on a ticket; [author] is "USER" for the passenger's own messages.
 */
data class Comment(
    val text: String,
    val author: String,
    val createdAt: TimeEpoch
)
