/*
 * Backs a String property with one storage key, so each read or write of the property calls
 * getData or setData.
 */
package app.passenger.ride

import app.prefs.PersistentStorage
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class StringPreferenceDelegate(
    private val persistentStorage: PersistentStorage,
    private val key: String,
    private val defaultValue: String,
) : ReadWriteProperty<Any?, String> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): String {
        // thisRef and property are ignored, so the key alone decides which stored value is read.
        return persistentStorage.getData(key, String::class.java, defaultValue) as String
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
        persistentStorage.setData(key, String::class.java, value)
    }
}
