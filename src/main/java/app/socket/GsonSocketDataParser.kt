/*
 * Decodes socket payloads with Gson. Each method reads the "params" object and converts the entry
 * under the given name into a single value, a list or an optional value.
 */
package app.socket

import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject
import socketapi.SocketJsonCodec

/**
 * This class uses Google Gson to parse all the received socket information
 */
class GsonSocketDataParser(

    private val gson: Gson

) : SocketJsonCodec {

    /**
     * The named entry is read as a string and then handed to Gson. A missing "params" or a missing
     * key throws JSONException.
     */
    @Throws(JSONException::class)
    override fun <T> parse(jsonObject: JSONObject, paramName: String, classOfT: Class<T>): T =
        gson.fromJson(jsonObject.getJSONObject("params").getString(paramName), classOfT)

    @Throws(JSONException::class)
    override fun <T> parseAsList(jsonObject: JSONObject, paramName: String, classOfT: Class<T>): List<T> {

        // A missing array throws JSONException. An empty array yields an empty list.
        val arr = jsonObject.getJSONObject("params").getJSONArray(paramName)

        // Each element is converted separately as its string form. For example, an array of three
        // elements gives a list of three DTOs in the same order.
        return (0 until arr.length()).map { i -> gson.fromJson(arr.optString(i), classOfT) }

    }

    /**
     * Unlike parse, a missing key is read leniently with optString. A missing "params" object
     * still throws.
     */
    @Throws(JSONException::class)
    override fun <T> parseOptional(jsonObject: JSONObject, paramName: String, classOfT: Class<T>): T? =
        jsonObject.getJSONObject("params").optString(paramName)?.let { gson.fromJson(it, classOfT) }

}
