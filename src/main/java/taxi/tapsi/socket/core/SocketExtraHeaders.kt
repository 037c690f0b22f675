/*
 * Builds extra socket headers: a fixed x-version of 2 and Subscribed-Channels carrying the
 * event-to-version map.
 */
package taxi.tapsi.socket.core

import android.util.Base64
import androidx.annotation.Keep
import com.google.gson.Gson
import java.nio.charset.Charset

@Keep
class SocketExtraHeaders {
    fun getExtraHeadersMap(gson: Gson): Map<String, List<String>> {
        // Base64 of the JSON event-to-version map, split into its non-blank lines
        val base64VersioningValue =
            gson.toJson(SocketEvent.versionMapping).toByteArray(Charset.forName("UTF-8"))
                .let { Base64.encodeToString(it, android.util.Base64.DEFAULT).lines().filter { it.isNotBlank() } }
        return mapOf("x-version" to listOf("2"), "Subscribed-Channels" to base64VersioningValue)
    }
}
