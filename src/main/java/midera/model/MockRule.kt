package midera.model

import java.io.Serializable
import okhttp3.Request

/** The name of a group of rules; the rule screens list the rules group by group. */
data class GroupName(val value: String) : Serializable

/** Matches a request whose URL holds [url] and, when [method] is given, whose method is [method]. */
data class RequestMatcher(val url: Regex, val method: String? = null) : Serializable {
    fun matches(request: Request): Boolean =
        url.containsMatchIn(request.url.toString()) && (method == null || method.equals(request.method, ignoreCase = true))
}

/**
 * A rule as the engine keeps it: an enabled rule matches a request when any of its matchers does,
 * and answers with the response at [defaultResponsePosition], or holds the request until the user
 * picks one of [responses].
 */
data class MockRule(
    val ruleId: Int,
    val title: String,
    val group: GroupName,
    val matchers: List<RequestMatcher>,
    val responses: List<MockResponse>,
    val defaultResponsePosition: Int?,
    val defaultTimeOutMillis: Long?,
    val enabled: Boolean,
) : Serializable {
    fun match(request: Request): Boolean = enabled && matchers.any { it.matches(request) }
}

sealed class MatchResult : Serializable

object NoMatch : MatchResult()

data class MatchedRules(val matchedRules: List<MockRule>) : MatchResult(), Serializable
