package showup

import com.google.gson.Gson
import org.json.JSONObject

/**
 * Reads a show-up packet as the event its "type" names; null for a type this app doesn't know.
 */
object ShowUpEventParser {
    fun getProperType(gson: Gson, packet: JSONObject): ShowUpEvent? {
        val eventClass = when (packet.getString("type")) {
            "SHORT_TERM_SHOW_UP_FEEDBACK" -> ShowUpEvent.Feedback::class.java
            "LONG_TERM_SHOW_UP_FEEDBACK" -> ShowUpEvent.SecondaryFeedback::class.java
            "SHOW_UP_DELAY_NOTIFICATION" -> ShowUpEvent.DelayNotification::class.java
            "SHOW_UP_WARNING_NOTIFICATION" -> ShowUpEvent.WarningNotification::class.java
            else -> return null
        }
        return gson.fromJson(packet.toString(), eventClass)
    }
}
