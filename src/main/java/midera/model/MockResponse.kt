package midera.model

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.io.Serializable
import okhttp3.Request

data class MockHeader(val key: String, val value: String) : Serializable

/**
 * A canned response: [jsonBody] is sent as the body, or, without one, what [bodyHandler] makes of
 * the request. [delay] holds the answer back that many milliseconds. In a page's saved state the body
 * is kept as its JSON text (neither a JsonElement nor a lambda can be serialised), and the restored
 * response has the default [bodyHandler].
 */
data class MockResponse(
    val title: String = "",
    val code: Int = 200,
    val message: String? = null,
    val jsonBody: JsonElement? = null,
    val headers: List<MockHeader>? = null,
    val delay: Int? = null,
    val bodyHandler: (Request) -> Any = { "" },
) : Serializable {
    private fun writeReplace(): Any = Saved(title, code, message, jsonBody?.toString(), headers, delay)

    private class Saved(val title: String, val code: Int, val message: String?, val json: String?, val headers: List<MockHeader>?, val delay: Int?) : Serializable {
        private fun readResolve(): Any = MockResponse(title, code, message, json?.let(JsonParser::parseString), headers, delay)
    }
}
