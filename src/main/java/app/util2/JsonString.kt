package app.util2

import com.google.gson.Gson

/**
 * A text that holds JSON.
 */
@JvmInline
value class JsonString(val value: String)

fun <T> fromJson(json: JsonString, gson: Gson, clazz: Class<T>): T = gson.fromJson(json.value, clazz)
