/*
 * Keeps values by key in one shared preferences file, choosing the getter by the Class passed and
 * the setter by the value's runtime type.
 */
package app.prefs

import android.content.Context
import com.google.gson.Gson

/**
 * PersistentStorage on shared preferences: primitives and strings with their typed setters,
 * anything else as Gson JSON text. Writing null removes the key.
 */
class PrefsStorage(prefName: String?, val gson: Gson, context: Context) : PersistentStorage {

    /**
     * Opened on first use, so constructing the object does not open the file; a null prefName uses
     * the file named default.
     */
    private val prefs by lazy { context.getSharedPreferences(prefName ?: "default", Context.MODE_PRIVATE) }

    @Suppress("UNCHECKED_CAST")
    override fun <T> getData(key: String, clazz: Class<T>, defaultValue: T?): T? {
        // Checking presence first means defaultValue is returned only for an absent key, and the
        // fallbacks below never apply.
        if (!prefs.contains(key)) return defaultValue
        // clazz must match the type the value was written with: getLong on a key written by putInt
        // throws ClassCastException.
        return when (clazz) {
            Int::class.java, Int::class.javaObjectType -> prefs.getInt(key, 0)
            Long::class.java, Long::class.javaObjectType -> prefs.getLong(key, 0L)
            Float::class.java, Float::class.javaObjectType -> prefs.getFloat(key, 0f)
            Boolean::class.java, Boolean::class.javaObjectType -> prefs.getBoolean(key, false)
            String::class.java -> prefs.getString(key, null)
            else -> prefs.getString(key, null)?.let { gson.fromJson(it, clazz) }
        } as T?
    }

    override fun <T> setData(key: String, clazz: Class<T>, value: T?) {
        val editor = prefs.edit()
        when (value) {
            null -> editor.remove(key)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is String -> editor.putString(key, value)
            else -> editor.putString(key, gson.toJson(value, clazz))
        }
        // apply updates the in-memory preferences at once and writes to disk in the background,
        // without reporting failures.
        editor.apply()
    }
}
