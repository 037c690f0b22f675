/*
 * Backs an Int property with one storage key, so each read or write of the property calls getData
 * or setData.
 */
package app.passenger.ride

import app.prefs.PersistentStorage
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class IntPreferenceDelegate(
    private val persistentStorage: PersistentStorage,
    private val key: String,
    private val defaultValue: Int,
) : ReadWriteProperty<Any?, Int> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): Int {
        // javaObjectType passes java.lang.Integer rather than primitive int, and the boxed result
        // is cast back to Int.
        return persistentStorage.getData(key, Int::class.javaObjectType, defaultValue) as Int
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
        persistentStorage.setData(key, Int::class.javaObjectType, value)
    }
}
