package midera.model

import com.google.gson.JsonElement
import java.io.Serializable
import okhttp3.Request

data class MockHeader(val key: String, val value: String) : Serializable

/**
 * A canned response: [jsonBody] is sent as the body, or, without one, what [bodyHandler] makes of
 * the request. [delay] holds the answer back that many milliseconds.
 */
data class MockResponse(
    val title: String = "",
    val code: Int = 200,
    val message: String? = null,
    val jsonBody: JsonElement? = null,
    val headers: List<MockHeader>? = null,
    val delay: Int? = null,
    val bodyHandler: (Request) -> Any = { "" },
) : Serializable
