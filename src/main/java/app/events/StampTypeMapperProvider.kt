/*
 * Lazily creates and caches one StampTypeMapper; get returns it typed as Any.
 */
package app.events

internal object StampTypeMapperProvider {

    private var instance: StampTypeMapper? = null

    @JvmName(name = "getStampTypeMapper")
    fun getStampTypeMapper() = instance ?: StampTypeMapper().also { instance = it }

    fun get(): Any = getStampTypeMapper()
}
