package app.prefs

import com.google.gson.Gson

/**
 * A [GsonPref] for T stored as JSON under key; it reads defaultValue until something is stored.
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T : Any> serializablePref(key: String, defaultValue: T? = null, gson: Gson): GsonPref<T?> =
    GsonPref(gson, key, defaultValue, T::class.java as Class<T?>)
