package socketapi

import org.json.JSONObject

/**
 * Reads a named parameter of a socket payload as an object of the given class.
 */
interface SocketJsonCodec {
    fun <T> parse(jsonObject: JSONObject, paramName: String, classOfT: Class<T>): T

    fun <T> parseAsList(jsonObject: JSONObject, paramName: String, classOfT: Class<T>): List<T>

    fun <T> parseOptional(jsonObject: JSONObject, paramName: String, classOfT: Class<T>): T?
}
