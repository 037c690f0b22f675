package app.state

/**
 * The load failed with [throwble]; [title] is the message to show, when there is one.
 */
data class Fail<out T>(val throwble: Throwable, val title: String? = null) : Resource<T>(null) {
    // A failed load carries no data.
    override val data: T?
        get() = null
}
