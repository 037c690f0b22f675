package json

import org.json.JSONObject

/**
 * A JSON object read from a text or from a string map (a push message's data).
 */
class JsonObjectWrapper(val jsonObject: JSONObject) {

    constructor(json: String) : this(JSONObject(json))

    constructor(map: Map<String, String>) : this(JSONObject(map))

    fun has(name: String): Boolean = jsonObject.has(name)

    fun getString(name: String): String = jsonObject.getString(name)

    fun getJSONObject(name: String): JSONObject = jsonObject.getJSONObject(name)

    override fun toString(): String = jsonObject.toString()
}
