/*
 * Holds a nullable value: canHandleDestination reports whether it is present, and data throws when
 * it is absent.
 */
package app.destination2

class DataHolder<T>(private val value: T?) {
    fun canHandleDestination(): Boolean = value != null
    val data: T get() = value!!
}
