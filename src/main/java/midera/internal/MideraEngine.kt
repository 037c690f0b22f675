/*
 * Intercepts OkHttp requests and, when mocking is on, matches each one against rules kept in a
 * RuleStore. It then does one of three things: returns a rule's default response, waits for a user
 * to answer, or passes the request to the network. Rules arrive through addRules, either directly
 * or from JSON asset files parsed with the shared Gson, which writes Regex values as their pattern
 * strings. A request with no default response is stored by id as a PendingRequest, published on a
 * conflated channel and announced by an event. It is then awaited under a timeout until
 * respondToRequest, bypassRequest or setMockEnabled(false) completes its deferred.
 */
package midera.internal

import android.content.res.AssetManager
import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import java.net.SocketTimeoutException
import java.util.concurrent.ConcurrentHashMap
import java.nio.charset.Charset
import midera.RuleStore
import midera.internal.request.IdentifiedRequest
import midera.internal.request.PendingRequest
import midera.internal.request.RequestOutcome
import midera.model.GroupName
import midera.model.MatchedRules
import midera.model.MockHeader
import midera.model.MockResponse
import midera.model.MockRule
import midera.model.MockRuleDefinition
import midera.model.MideraEvent
import midera.model.RuleFile
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal object MideraEngine {
    private val supervisorJob = SupervisorJob()
    private val coroutineScope = CoroutineScope(Dispatchers.Default + supervisorJob)
    /**
     * Incremented only inside synchronized(this) in createIdentifiedRequest, so the first request
     * id is 1 and each call gets the next number.
     */
    private var requestIdCounter = 0
    private var ruleIdCounter = 0
    /**
     * Holds requests waiting for a user answer; getResponse removes the entry on each of its exit
     * paths.
     */
    private val pendingRequestsById = ConcurrentHashMap<Int, PendingRequest>()
    private val ruleStore = RuleStore()
    @Suppress("DEPRECATION_ERROR")
    private val pendingRequestsState = ConflatedBroadcastChannel<List<PendingRequest>>()
    /**
     * Regex is stored as its pattern string; a null Regex is written as a JSON null.
     */
    internal val mideraGson: Gson = GsonBuilder().registerTypeAdapter(Regex::class.java, object : TypeAdapter<Regex>() {
        override fun write(out: JsonWriter, value: Regex?) {
            out.value(value?.pattern)
        }

        override fun read(reader: JsonReader): Regex {
            return Regex(reader.nextString())
        }

    }).create()
    /**
     * Used when no matched rule supplies a non-negative timeout.
     */
    internal var defaultTimeoutMillis: Long = 15_000
    @Suppress("DEPRECATION_ERROR")
    private val eventsState = ConflatedBroadcastChannel<MideraEvent>()

    init {
        pendingRequestsState.trySend(listOf())
    }

    internal var defaultResponses: List<MockResponse> = listOf()
    internal var defaultHeaders: List<MockHeader>? = null
    internal var isEnabled = false
    internal var isInitialized = false

    /**
     * Each read opens a new subscription, which starts from the latest event.
     */
    internal val events: ReceiveChannel<MideraEvent>
        get() = eventsState.openSubscription()

    internal val rules: List<MockRule>
        get() {
            return ruleStore.rules
        }

    internal fun rules() = ruleStore.rules()

    internal fun pendingRequests(): ReceiveChannel<List<PendingRequest>> = pendingRequestsState.openSubscription()

    internal fun latestEvent(): MideraEvent? {
        return eventsState.valueOrNull
    }

    /**
     * Ids start at 1 and are taken under the object lock, so concurrent callers never get the same
     * id.
     */
    internal fun nextRuleId(rule: MockRuleDefinition): Int {
        return synchronized(this) {
            ++ruleIdCounter
        }
    }

    /**
     * Each group's definitions get fresh ids and their group name before being stored, one group
     * at a time.
     */
    internal fun addRules(rules: Map<GroupName, List<MockRuleDefinition>>) {
        for ((group, rules) in rules) {
            val internalRules = rules.map { rule -> rule.toInternalMockRule(nextRuleId(rule), group) }
            ruleStore.addRules(internalRules)
        }
    }

    /**
     * Recursive: an entry whose listing is empty counts as a file, so empty directories are
     * returned as paths too. For example, "rules" containing "a/x.json" yields "rules/a/x.json".
     */
    internal fun listAssetFiles(assetManager: AssetManager, path: String): List<String> {
        val fileList = mutableListOf<String>()
        val list: Array<out String>? = assetManager.list(path)
        if (list != null) {
            for (i in list.indices) {
                val sublist = listAssetFiles(assetManager, path + "/" + list[i])
                if (sublist.isNotEmpty()) {
                    fileList.addAll(sublist)
                } else {
                    fileList.add(path + "/" + list[i])
                }
            }
        }

        return fileList
    }

    internal fun bypassRequest(requestId: Int) {
        // Completing with Cancelled makes the waiting getResponse send the request to the network.
        // An unknown id, or a deferred that is already completed, changes nothing.
        pendingRequestsById[requestId]?.deferred?.complete(RequestOutcome.Cancelled)
    }

    fun createIdentifiedRequest(request: Request): IdentifiedRequest {
        val providesRequestId = synchronized(this) {
            ++requestIdCounter
        }
        return IdentifiedRequest(providesRequestId, request)
    }

    internal fun clearRules() {
        ruleStore.clearRules()
    }

    fun publishPendingRequests() {
        // Copies every entry into a fresh PendingRequest, so subscribers receive a snapshot taken
        // apart from the live map.
        val mutableList = pendingRequestsById.toList().map { (id, pendingRequest) ->
            PendingRequest(
                id,
                pendingRequest.request, pendingRequest.results, pendingRequest.defaultResponses, pendingRequest.deferred
            )
        }
        pendingRequestsState.trySend(mutableList)
    }

    internal suspend fun getResponse(chain: Interceptor.Chain): Response {
        // With mocking off or not initialized, requests go straight to the network without taking
        // an id.
        if (!isEnabled || !isInitialized) {
            return chain.proceed(chain.request())
        }
        val request = chain.request()
        val identifiedRequest = createIdentifiedRequest(request)
        val result = ruleStore.matchRequest(identifiedRequest.request)
        val requestId = identifiedRequest.requestId
        when (result) {
            is MatchedRules -> {
                // The largest non-negative rule timeout wins, otherwise the engine default is used
                val timeOut =
                    result.matchedRules.maxByOrNull { it.defaultTimeOutMillis ?: -1L }?.defaultTimeOutMillis?.let {
                        if (it < 0) null else it
                    } ?: defaultTimeoutMillis
                // The first matched rule with a non-negative position answers at once, without
                // becoming a pending request.
                val defaultPosition = result.matchedRules.firstOrNull { 0 <= (it.defaultResponsePosition ?: -1) }
                if (defaultPosition != null) {
                    val jsonResponse = defaultPosition.responses[defaultPosition.defaultResponsePosition!!]
                    val toRealResponse = jsonResponse.toRealResponse(chain.request(), defaultHeaders, mideraGson)
                    // The delay runs after the response is built, which simulates a slow server.
                    if (jsonResponse.delay != null) {
                        delay(jsonResponse.delay.toLong())
                    }
                    return toRealResponse
                }
                // No default response: wait for the user to answer the pending request
                val deferred = CompletableDeferred<RequestOutcome>()
                pendingRequestsById[requestId] = PendingRequest(requestId, chain.request(), result, defaultResponses, deferred)
                publishPendingRequests()
                eventsState.trySend(MideraEvent.NewEvent())
                // A timeout is turned into a SocketTimeoutException, so OkHttp callers see a
                // network-style failure. Any other failure leaves the result null, and the request
                // goes to the network.
                val await = runCatching {
                    withTimeout(timeOut) {
                        deferred.await()
                    }
                }.onFailure {
                    pendingRequestsById.remove(requestId)
                    publishPendingRequests()
                    if (it is TimeoutCancellationException) {
                        throw SocketTimeoutException(
                            "Midera user did not respond to the request: " +
                                    "${identifiedRequest.request} "
                        )
                    }
                }.also {
                    // Runs whenever onFailure has not thrown, so the entry is dropped and the list
                    // republished on success as well.
                    pendingRequestsById.remove(requestId)
                    publishPendingRequests()
                }.getOrNull()
                // Only Responded produces a mock; Cancelled or a null result falls through to the
                // real network call.
                return if (await is RequestOutcome.Responded) {
                    pendingRequestsById.remove(requestId)
                    await.response.toRealResponse(chain.request(), defaultHeaders, mideraGson)
                } else {
                    pendingRequestsById.remove(requestId)
                    publishPendingRequests()
                    chain.proceed(chain.request())
                }
            }
            else -> {
                // An unmatched request was never registered, so the remove only keeps the
                // published list in step.
                pendingRequestsById.remove(requestId)
                publishPendingRequests()
                return chain.proceed(chain.request())
            }
        }
    }

    fun initializeAssets(assetManager: AssetManager?, assetFolder: String) {
        // Returns immediately; the rules become available later, once the background coroutine has
        // read the files. A null asset manager loads nothing.
        GlobalScope.launch {
            if (assetManager != null) {
                listAssetFiles(assetManager, assetFolder)
                    .asSequence()
                    .filter { it.contains(".json") }
                    .forEach {
                        try {
                            val inputStream = assetManager.open(it)
                            val text = inputStream.use { stream -> stream.readBytes().toString(Charset.forName("UTF-8")) }
                            val listType = object : TypeToken<RuleFile>() {}.type
                            try {
                                // Each file holds one RuleFile that forms its own group. A parse
                                // error is logged and the remaining files still load.
                                val rule = mideraGson.fromJson<RuleFile>(text, listType)
                                addRules(mapOf(GroupName(rule.group) to listOf(rule)))
                            } catch (error: Throwable) {
                                Log.e("Midera", "Error parsing $it: ", error)
                            }
                        } catch (e: Exception) {
                            // Failures to open or read a file are printed, and the loop moves on
                            // to the next file.
                            e.printStackTrace()
                        }
                    }
            }
        }
    }

    internal fun removeRules(rules: List<MockRule>) {
        ruleStore.removeRules(rules)
    }

    internal fun respondToRequest(requestId: Int, matchedResults: MockResponse) {
        // The awaiting getResponse turns this response into the real reply. An unknown or already
        // answered id has no effect.
        pendingRequestsById[requestId]?.deferred?.complete(RequestOutcome.Responded(matchedResults))
    }

    fun setMockEnabled(enabled: Boolean) {
        // Enabling leaves pending requests alone.
        isEnabled = enabled
        val pendingRequests = pendingRequestsById.toList()
        if (!enabled) {
            // The map is cleared before the deferreds complete, so the waiters find nothing to
            // remove and their requests go to the network.
            pendingRequestsById.clear()
            pendingRequests.forEach {
                it.second.deferred.complete(RequestOutcome.Cancelled)
            }
        }
        // Subscribers learn of the change even when the value is the same as before.
        eventsState.trySend(MideraEvent.MockEnabledChanged(enabled))
    }

    internal fun updateRule(rule: MockRule) {
        ruleStore.updateRule(rule)
    }
}
