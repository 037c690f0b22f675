package app.data.util

import app.errors2.DefaultErrorParser
import app.errors2.ErrorParser
import app.lifecycle.AppCreationState
import org.koin.java.KoinJavaComponent.inject

/**
 * Decodes [Throwable] messages and parses them in a readable format. Once the app is created, the injected
 * [DefaultErrorParser] is used; before that, the message is taken from [error].
 */
object ThrowableErrorParser : ErrorParser {

    /**
     * Parses [throwable] into a human-readable message, or returns null if no message can be parsed.
     */
    override fun parse(throwable: Throwable): String? {
        // Koin injection is tried only once the app is created; until then, error() is used, which
        // can give null.
        val decoder = if (AppCreationState.isAppCreated()) {
            inject<DefaultErrorParser>(DefaultErrorParser::class.java).value
        } else null

        return if (decoder != null) decoder.parse(throwable) else throwable.error()?.message
    }
}
