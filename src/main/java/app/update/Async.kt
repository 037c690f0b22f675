package app.update

/**
 * State of a value fetched in the background: not asked for yet ([Uninitialized]), in flight
 * ([InFlight]), [Loaded] or [Failed]. [data] is the value once loaded.
 */
sealed class Async<out T> {
    abstract val data: T?
}
