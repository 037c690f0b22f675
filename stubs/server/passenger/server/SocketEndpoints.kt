// Stand-in for the app's backend: its socket.io endpoint (`/socket.io/` on the stand-in's HttpServer), written from the
// protocol as the app's client (socket.io-client 2.1, engine.io protocol 4) uses it: the long-polling transport only (the
// handshake offers no upgrade), the default namespace joined with the passenger's access token (the client's auth),
// events both ways (`42[...]`), the engine's pings and the app's `v1/ping` (whose ack the app answers). A message for a
// passenger waits for one of their sockets and goes to each new one until the app acknowledges it (`v1/ack`).
// Not the real service.
package passenger.server

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

object SocketEndpoints {

    /** How often the engine pings an open socket (the app's `v1/ping` goes with it); the client waits this much longer. */
    private const val PING_INTERVAL = 10_000L
    private const val PING_TIMEOUT = 20_000L

    /** How long the arrived driver waits before the passenger is told so (the show-up delay notice). */
    const val SHOW_UP_DELAY_MILLIS = 10_000L

    /** Separates the packets of one polling request or answer. */
    private const val SEPARATOR = '\u001e'

    private class Message(val id: String, val userId: Int, val event: String, val payload: Any?, val dueAt: Long)

    private class Session(val sid: String) {
        /** The passenger once the namespace is joined with a valid token. */
        var userId: Int? = null
        val packets = mutableListOf<String>()
        val sent = mutableSetOf<String>()
        var nextPing = System.currentTimeMillis() + PING_INTERVAL
        var pings = 0
        var closed = false
    }

    private class Sockets {
        val lock = ReentrantLock()
        val changed = lock.newCondition()
        val sessions = mutableMapOf<String, Session>()
        val messages = mutableListOf<Message>()
        var counter = 0
    }

    private val gson = Gson()

    private fun sockets(server: StandInServer): Sockets = server.endpointState(this) { Sockets() }

    /** Sends [event] with [payload] to the sockets of passenger [userId], [delayMillis] from now. */
    private fun emit(server: StandInServer, userId: Int, event: String, payload: Any?, delayMillis: Long) {
        val sockets = sockets(server)
        sockets.lock.withLock {
            sockets.messages += Message("s-${++sockets.counter}", userId, event, payload, System.currentTimeMillis() + delayMillis)
            sockets.changed.signalAll()
        }
    }

    /** The driver has arrived: after [SHOW_UP_DELAY_MILLIS] the passenger gets the show-up delay notice. */
    fun driverWaiting(server: StandInServer, userId: Int) = emit(
        server, userId, "ride/notification/showUpTime",
        mapOf("params" to mapOf("ride/notification/showUpTime" to mapOf(
            "type" to "SHOW_UP_DELAY_NOTIFICATION", "text" to "Your driver is waiting for you", "iconType" to "YellowWarning",
        ))),
        SHOW_UP_DELAY_MILLIS,
    )

    /** A chat message for passenger [userId] (its room's ride is theirs), sent now. */
    fun chatMessage(server: StandInServer, userId: Int, message: Map<String, Any?>) =
        emit(server, userId, "v1/chat", mapOf("params" to mapOf("v1/chat" to message)), 0)

    /** Whether a socket of passenger [userId] has joined. */
    fun connected(server: StandInServer, userId: Int): Boolean {
        val sockets = sockets(server)
        return sockets.lock.withLock { sockets.sessions.values.any { it.userId == userId } }
    }

    /** Answers the polls still waiting, as the server stops: its sockets end with it, and the app's join again once it is back. */
    fun stop(server: StandInServer) {
        val sockets = sockets(server)
        sockets.lock.withLock {
            sockets.sessions.values.forEach { it.closed = true }
            sockets.sessions.clear()
            sockets.changed.signalAll()
        }
    }

    fun handle(server: StandInServer, exchange: HttpExchange) {
        try {
            val query = Call(exchange, emptyList(), server.state).query
            val sockets = sockets(server)
            if (query["transport"] != "polling") return send(exchange, 400, """{"code":0,"message":"Transport unknown"}""")
            val sid = query["sid"] ?: return send(exchange, 200, handshake(sockets))
            val session = sockets.lock.withLock { sockets.sessions[sid] }
                ?: return send(exchange, 400, """{"code":1,"message":"Session ID unknown"}""")
            if (exchange.requestMethod == "POST") {
                exchange.requestBody.readBytes().toString(Charsets.UTF_8).split(SEPARATOR).forEach { receive(server, sockets, session, it) }
                send(exchange, 200, "ok")
            } else {
                send(exchange, 200, poll(sockets, session))
            }
        } finally {
            exchange.close()
        }
    }

    private fun handshake(sockets: Sockets): String {
        val session = Session(UUID.randomUUID().toString())
        sockets.lock.withLock { sockets.sessions[session.sid] = session }
        return "0" + gson.toJson(mapOf(
            "sid" to session.sid, "upgrades" to emptyList<String>(),
            "pingInterval" to PING_INTERVAL, "pingTimeout" to PING_TIMEOUT, "maxPayload" to 1_000_000,
        ))
    }

    /** A long poll: what is ready for [session], waiting for something to be, at most until its next ping. */
    private fun poll(sockets: Sockets, session: Session): String = sockets.lock.withLock {
        var answer: String? = null
        while (answer == null) {
            val now = System.currentTimeMillis()
            val userId = session.userId
            val waiting = sockets.messages.filter { it.userId == userId && it.id !in session.sent }
            waiting.filter { it.dueAt <= now }.forEach {
                session.sent += it.id
                session.packets += "42" + gson.toJson(listOf(it.event, mapOf("id" to it.id, "payload" to it.payload)))
            }
            if (now >= session.nextPing) {
                session.nextPing = now + PING_INTERVAL
                session.packets += "2"
                if (userId != null) session.packets += "42${session.pings++}" + gson.toJson(listOf("v1/ping", emptyMap<String, Any>()))
            }
            answer = when {
                session.closed -> "1"
                session.packets.isNotEmpty() -> session.packets.joinToString(SEPARATOR.toString()).also { session.packets.clear() }
                else -> null
            }
            val next = waiting.filter { it.dueAt > now }.minOfOrNull { it.dueAt } ?: Long.MAX_VALUE
            if (answer == null) sockets.changed.await(minOf(next, session.nextPing) - now, TimeUnit.MILLISECONDS)
        }
        answer
    }

    /** One engine packet from the client: a close, or a socket.io packet (join, leave, event); pongs and acks need nothing. */
    private fun receive(server: StandInServer, sockets: Sockets, session: Session, packet: String) {
        when {
            packet == "1" -> sockets.lock.withLock {
                session.closed = true
                sockets.sessions.remove(session.sid)
                sockets.changed.signalAll()
            }
            packet.startsWith("40") -> {
                val auth = packet.substring(2).takeIf { it.isNotBlank() }?.let { JsonParser.parseString(it).asJsonObject }
                val user = synchronized(server.state) { server.state.session.userFor(auth?.get("token")?.asString) }
                sockets.lock.withLock {
                    session.userId = user?.id
                    session.packets += if (user != null) "40" + gson.toJson(mapOf("sid" to session.sid))
                    else "44" + gson.toJson(mapOf("message" to "Access token is not valid"))
                    sockets.changed.signalAll()
                }
            }
            packet.startsWith("41") -> sockets.lock.withLock { session.userId = null }
            packet.startsWith("42") -> {
                val args = JsonParser.parseString(packet.substring(2).dropWhile { it.isDigit() }).asJsonArray
                if (args[0].asString == "v1/ack") {
                    val id = args[1].asJsonObject.get("id").asString
                    sockets.lock.withLock { sockets.messages.removeIf { it.id == id } }
                }
            }
        }
    }

    private fun send(exchange: HttpExchange, status: Int, text: String) {
        val bytes = text.toByteArray()
        exchange.responseHeaders.set("Content-Type", "text/plain; charset=UTF-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
