/*
 * Helpers that watch the engine's pending-request stream and either bypass or answer one matching
 * request, and that turn rule definitions and mock responses into internal rules and OkHttp
 * responses.
 */
package midera.internal

import com.google.gson.Gson
import com.google.gson.JsonElement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import midera.internal.request.PendingRequest
import midera.model.GroupName
import midera.model.MockHeader
import midera.model.MockResponse
import midera.model.MockRule
import midera.model.MockRuleDefinition
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

// Bypasses the first pending request matching the predicate, then stops listening.
fun CoroutineScope.bypassAll(predicate: (PendingRequest) -> Boolean = { true }) {
    launch {
        MideraEngine.pendingRequests()
            .consumeEach {
                // Each emitted list is scanned. Empty lists and lists with no match are skipped,
                // so listening continues until some request matches.
                it.takeIf { it.isNotEmpty() }?.firstOrNull(predicate)?.let { pendingRequest ->
                    MideraEngine.bypassRequest(pendingRequest.requestId)
                    // Cancelling the launched coroutine ends consumeEach, so requests that arrive
                    // later are left alone.
                    coroutineContext.cancel()
                }
            }
    }
}

// Answers the first pending request matching the predicate with the given response, then stops listening.
fun CoroutineScope.sendResponseToAll(response: MockResponse, predicate: (PendingRequest) -> Boolean = { true }) {
    launch {
        MideraEngine.pendingRequests()
            .consumeEach {
                it.takeIf { it.isNotEmpty() }?.firstOrNull(predicate)?.let { pendingRequest ->
                    MideraEngine.respondToRequest(pendingRequest.requestId, response)
                    coroutineContext.cancel()
                }
            }
    }
}

/**
 * Copies the definition's fields as they are. The caller supplies the id and group, and every new
 * rule starts enabled.
 */
internal fun <T: MockRuleDefinition> T.toInternalMockRule(id: Int, group: GroupName): MockRule {
    return MockRule(
        ruleId = id,
        matchers = matchers,
        responses = responses,
        title = title,
        defaultResponsePosition = defaultResponsePosition,
        defaultTimeOutMillis = defaultTimeOutMillis,
        enabled = true,
        group = group
    )
}

internal fun MockResponse.toRealResponse(request: Request, fallbackHeaders: List<MockHeader>?, gson: Gson): Response {
    // The response's own headers take precedence over the fallback headers. If both are null, no
    // headers are added.
    val headers: List<MockHeader> = headers ?: fallbackHeaders ?: listOf()
    val target = Response.Builder()
    target.request(request)
    headers.forEach {
        target.addHeader(it.key, it.value)
    }
    target.code(code)
    // The protocol is always HTTP/2, whatever the request used.
    target.protocol(Protocol.HTTP_2)
    // The builder needs a non-null message, so a missing one becomes an empty string.
    target.message(message ?:"")
    val jsonString = jsonBody?.toString()
    // A present jsonBody wins. Otherwise bodyHandler is called with the request, and either body
    // is labelled application/json.
    target.body((jsonString ?: bodyHandler(request).toString()).toResponseBody("application/json".toMediaTypeOrNull()))
    return target.build()
}
