package webview

import taxi.tap30.passenger.domain.entity.WebViewWhitelist
import java.net.URL

/**
 * Decides whether a URL may be shown by matching it against host and excluded-path rules.
 */
class UrlWhitelistChecker {

    fun execute(
        url: String,
        whitelist: List<WebViewWhitelist>
    ): Boolean {
        // A malformed URL makes the constructor throw, and runCatching turns that into null, so
        // the result is false.
        return runCatching { URL(url) }
            .getOrNull()
            ?.let { urlNotNull ->
                whitelist.any {
                    // The host must exactly match an entry in a rule's hosts. For example, host
                    // a.com with path /pay/x fails a rule that excludes /pay.
                    urlNotNull.host in it.hosts &&
                            it.excludedPaths.none { path -> urlNotNull.path.toString().startsWith(path) }
                }
            } ?: false
    }
}
