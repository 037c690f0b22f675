/*
 * Pairs a TorvaVexErrorContent with an optional message passed to Exception.
 */
package app.torvavex.error

data class TorvaVexException(
    val torvaVexErrorContent: TorvaVexErrorContent,
    override val message: String?
) : Exception(message)
