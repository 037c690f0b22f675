/*
 * Delegates an Int property to PersistentStorage under a fixed key. Every get and set goes to
 * storage without caching.
 */
package announcement

import app.prefs.PersistentStorage
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PersistentIntProperty(
    private val persistentStorage: PersistentStorage,
    private val key: String,
    private val defaultValue: Int
) : ReadWriteProperty<Any?, Int> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): Int {
        // Passes the boxed Integer class, and defaultValue is given to getData as the fallback.
        return persistentStorage.getData(key, Int::class.javaObjectType, defaultValue) as Int
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
        persistentStorage.setData(key, Int::class.javaObjectType, value)
    }
}
