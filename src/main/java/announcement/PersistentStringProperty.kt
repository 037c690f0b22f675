/*
 * Delegates a String property to PersistentStorage under a fixed key. Each read and write goes
 * directly to storage.
 */
package announcement

import app.prefs.PersistentStorage
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PersistentStringProperty(
    private val persistentStorage: PersistentStorage,
    private val key: String,
    private val defaultValue: String
) : ReadWriteProperty<Any?, String> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): String {
        // defaultValue is passed to getData as the fallback, and the result is cast to String.
        return persistentStorage.getData(key, String::class.java, defaultValue) as String
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
        persistentStorage.setData(key, String::class.java, value)
    }
}
