package app.update

/**
 * Nothing has been requested yet, so there is no data.
 */
object Uninitialized : Async<Nothing>() {
    override val data: Nothing?
        get() = null
}
