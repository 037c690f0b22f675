/*
 * Extra reason details: a title, a text, and string arguments kept alongside the text.
 */
package ride.cancellation

data class CancellationReasonInfo(
    val title: String,
    val text: String,
    val textArgs: List<String>
)
