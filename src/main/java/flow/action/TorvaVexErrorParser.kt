/*
 * Turns any throwable into a thrown TorvaVexException whose content is chosen by matching the
 * server error code.
 */
package flow.action

import app.api.errors.ErrorParser
import app.torvavex.error.TorvaVexErrorContent
import app.torvavex.error.TorvaVexException

class TorvaVexErrorParser(
    private val serverExceptionParser: ErrorParser
) {
    /**
     * Never returns; every path throws TorvaVexException.
     */
    fun parse(throwable: Throwable): Nothing {

        // If the server parser can't read the throwable, the result is general error content with
        // no message.
        val failure = serverExceptionParser.execute(throwable)
            ?: throw TorvaVexException(
                torvaVexErrorContent = TorvaVexErrorContent.GeneralErrorContent,
                message = null
            )

        // For example, a failure code that matches no entry's serverErrorCode falls back to
        // general content but keeps the server message.
        val errorContent = TorvaVexErrorContent.values().find {
            it.serverErrorCode == failure.code
        }
            ?: throw TorvaVexException(
                torvaVexErrorContent = TorvaVexErrorContent.GeneralErrorContent,
                message = failure.message
            )

        throw TorvaVexException(
            torvaVexErrorContent = errorContent,
            message = failure.message
        )
    }
}
