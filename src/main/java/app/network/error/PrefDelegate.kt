/*
 * Base class for preference property delegates. Each one opens the file named prefName, or
 * "default" when it is null, through a context set once by init().
 */
package app.network.error

import android.annotation.SuppressLint
import android.content.Context
import kotlin.reflect.KProperty

abstract class PrefDelegate<T>(val prefName: String?, val prefKey: String) {

    /**
     * The context is read on first access, not at construction. Delegates may be declared before
     * init() is called, but reading or writing one earlier throws.
     */
    private val lazyPrefs = lazy { context?.getSharedPreferences(prefName ?: "default", Context.MODE_PRIVATE) ?: throw IllegalStateException("Context was not initialized. Call PrefDelegate.init(context) before using it") }

    val prefs by lazyPrefs

    abstract operator fun getValue(thisRef: Any?, property: KProperty<*>): T

    abstract operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T)

    /**
     * There is one shared context for all delegates. A later init() affects only delegates whose
     * file has not been opened yet.
     */
    companion object {
        @SuppressLint("StaticFieldLeak")
        private var context: Context? = null
        fun init(context: Context) {
            PrefDelegate.context = context
        }
    }

}
