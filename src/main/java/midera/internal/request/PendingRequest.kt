package midera.internal.request

import kotlinx.coroutines.CompletableDeferred
import midera.model.MatchedRules
import midera.model.MockResponse
import okhttp3.Request

class IdentifiedRequest(val requestId: Int, val request: Request)

sealed class RequestOutcome {
    /** Sent on to the real server. */
    object Cancelled : RequestOutcome()

    class Responded(val response: MockResponse) : RequestOutcome()
}

/** A request held until the user picks a response for it ([deferred] completes) or bypasses it. */
class PendingRequest(
    val requestId: Int,
    val request: Request,
    val results: MatchedRules,
    val defaultResponses: List<MockResponse>,
    val deferred: CompletableDeferred<RequestOutcome>,
)
