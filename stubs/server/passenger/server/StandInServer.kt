// Stand-in for the app's backend: a small HTTP server on 127.0.0.1 that keeps its state in memory
// and answers the API the app's Retrofit interfaces describe. Not the real service.
package passenger.server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.Locale
import java.util.concurrent.Executors

/** The request as a handler sees it: path parameters, query, JSON body and the session's user. */
class Call(val exchange: HttpExchange, val pathParams: List<String>, private val state: ServerState) {
    val query: Map<String, String> = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
        .associate { it.substringBefore('=') to java.net.URLDecoder.decode(it.substringAfter('='), "UTF-8") }
    val body: JsonObject by lazy {
        val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
    }
    val accessToken: String? get() = exchange.requestHeaders.getFirst("x-authorization")

    /** The signed-in user; throws a 401 when the access token is missing, unknown or expired. */
    val user: User get() = state.session.userFor(accessToken) ?: throw ApiError(401, "UNAUTHORIZED", "Access token is not valid")
}

/** [text] in ASCII digits: the app sends digits as they were typed (Persian ones from a Persian keyboard). */
fun asciiDigits(text: String) = text.map { if (Character.isDigit(it)) '0' + Character.digit(it, 10) else it }.joinToString("")

/** [amount] with its thousands grouped by commas, as the answers show amounts to the passenger. */
fun grouped(amount: Long) = "%,d".format(Locale.ROOT, amount)

class ApiError(val status: Int, val code: String, message: String, val payload: Any? = null) : RuntimeException(message)

/**
 * What a handler returns: the `data` of the envelope, with extra response headers; `result` is the envelope's result text.
 * A [bare] reply is sent as `data` alone, without the envelope; a [raw] reply is sent as those bytes (its content type in [headers]).
 */
class Reply(val data: Any?, val headers: Map<String, String> = emptyMap(), val status: Int = 200, val result: String = "OK", val bare: Boolean = false, val raw: ByteArray? = null)

class StandInServer(private val requestedPort: Int = 0) {
    val state = ServerState()
    private val gson = Gson()
    private val routes = mutableListOf<Triple<String, Regex, (Call) -> Reply>>()
    private var server: HttpServer? = null
    private val endpointStates = mutableMapOf<Any, Any>()
    private var lastPort: Int? = null

    /** Errors that the next call of a method and path (`"POST v2.4/ride/preview"`) answers with, one a call, as a failing service does. */
    val failures = mutableMapOf<String, MutableList<ApiError>>()

    init {
        SessionEndpoints.register(this)
        AppConfigEndpoints.register(this)
        AnnouncementEndpoints.register(this)
        ProfileEndpoints.register(this)
        StaticImageEndpoints.register(this)
        SearchEndpoints.register(this)
        HintEndpoints.register(this)
        SuggestionEndpoints.register(this)
        SuggestionFeedbackEndpoints.register(this)
        LoyaltyEndpoints.register(this)
        FavoriteEndpoints.register(this)
        BlockEndpoints.register(this)
        TipEndpoints.register(this)
        RatingEndpoints.register(this)
        CreditEndpoints.register(this)
        PaymentEndpoints.register(this)
        InboxEndpoints.register(this)
        ReferralEndpoints.register(this)
        TicketEndpoints.register(this)
        MenuEndpoints.register(this)
        PackAuthEndpoints.register(this)
        PackOrderEndpoints.register(this)
        RewardEndpoints.register(this)
        BnplEndpoints.register(this)
        TaraEndpoints.register(this)
        InvestEndpoints.register(this)
        SsnEndpoints.register(this)
        DirectDebitEndpoints.register(this)
        AdventureEndpoints.register(this)
        InRideNewsEndpoints.register(this)
        SmartLocationEndpoints.register(this)
        LocationEndpoints.register(this)
        NearbyEndpoints.register(this)
        DorreVanEndpoints.register(this)
        RidePreviewEndpoints.register(this)
        RideHistoryEndpoints.register(this)
        SafetyEndpoints.register(this)
        ChatEndpoints.register(this)
        RideQuestionEndpoints.register(this)
        RideSettingsEndpoints.register(this)
        SurgeEndpoints.register(this)
        CancellationEndpoints.register(this)
        PrebookEndpoints.register(this)
        // Last: its v2.3/ride/{rideId} would otherwise answer longer-named v2.3/ride/... routes.
        RideEndpoints.register(this)
    }

    /** The state an endpoints object keeps for this server, made on first use. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> endpointState(owner: Any, create: () -> T): T =
        synchronized(endpointStates) { endpointStates.getOrPut(owner, create) as T }

    /** Adds a route; `{x}` in the path matches one segment, handed to the handler in order. */
    fun route(method: String, path: String, handler: (Call) -> Reply) {
        routes += Triple(method, Regex("/api/" + path.replace(Regex("\\{[^/]+}"), "([^/]+)")), handler)
    }

    val port: Int get() = server?.address?.port ?: error("server not started")
    val baseUrl: String get() = "http://127.0.0.1:$port/api/"

    /** The code the server sent to [phoneNumber] by SMS, as a test would read it off the phone. */
    fun otpFor(phoneNumber: String): String? = state.session.otpFor(phoneNumber)

    /** Started again after [stop], the server listens on its first port: the app, which keeps its address, reaches it again. */
    fun start(): StandInServer {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", lastPort ?: requestedPort), 0)
        s.createContext("/") { handle(it) }
        s.createContext("/socket.io/") { SocketEndpoints.handle(this, it) }
        s.executor = Executors.newCachedThreadPool { r -> Thread(r, "stand-in-server").apply { isDaemon = true } }
        s.start()
        server = s
        lastPort = s.address.port
        return this
    }

    fun stop() {
        SocketEndpoints.stop(this)
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.path.replace(Regex("/+"), "/")
            synchronized(failures) { failures["${exchange.requestMethod} ${path.removePrefix("/api/")}"]?.removeFirstOrNull() }?.let { throw it }
            var pathFound = false
            for ((method, regex, handler) in routes) {
                val match = regex.matchEntire(path) ?: continue
                pathFound = true
                if (method != exchange.requestMethod) continue
                val reply = synchronized(state) { handler(Call(exchange, match.groupValues.drop(1), state)) }
                reply.headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
                reply.raw?.let { exchange.sendResponseHeaders(reply.status, it.size.toLong()); exchange.responseBody.use { out -> out.write(it) }; return }
                send(exchange, reply.status, if (reply.bare) gson.toJsonTree(reply.data) else envelope(reply.result, reply.data))
                return
            }
            if (pathFound) throw ApiError(405, "METHOD_NOT_ALLOWED", "Method not allowed")
            throw ApiError(404, "NOT_FOUND", "No such endpoint: $path")
        } catch (e: ApiError) {
            send(exchange, e.status, failure(e.status, mapOf("code" to e.code, "message" to e.message, "payload" to e.payload)))
        } catch (e: Exception) {
            send(exchange, 400, failure(400, mapOf("code" to "BAD_REQUEST", "message" to e.toString())))
        } finally {
            exchange.close()
        }
    }

    private fun envelope(result: String, data: Any?): JsonElement = JsonObject().apply {
        addProperty("result", result)
        add("data", gson.toJsonTree(data ?: emptyMap<String, Any>()))
    }

    /**
     * An error reply: the FAILED envelope, plus the status fields (code, message, a localized-message detail) the app's
     * error-message parser reads first to show the server's reason.
     */
    private fun failure(status: Int, data: Map<String, Any?>): JsonElement = (envelope("FAILED", data) as JsonObject).apply {
        addProperty("code", status)
        addProperty("message", data["message"] as String?)
        add("details", JsonArray().apply {
            add(JsonObject().apply {
                addProperty("@type", "type.googleapis.com/google.rpc.LocalizedMessage")
                addProperty("locale", "en-US")
                addProperty("message", data["message"] as String?)
            })
        })
    }

    private fun send(exchange: HttpExchange, status: Int, json: JsonElement) {
        val bytes = gson.toJson(json).toByteArray()
        exchange.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        /** Start command: `java … passenger.server.StandInServerKt [port]`; prints the base URL. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = StandInServer(args.firstOrNull()?.toInt() ?: 0).start()
            println(server.baseUrl)
            Thread.currentThread().join()
        }
    }
}
