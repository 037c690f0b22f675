package app.update

/**
 * Error state; title is optional and defaults to null when not supplied.
 */
internal data class Failed<T>(val throwble: Throwable, val title: String? = null) : Async<T>() {
    // A failed result carries no data.
    override val data: T?
        get() = null
}
