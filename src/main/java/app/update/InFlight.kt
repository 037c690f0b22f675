package app.update

/**
 * The request is in flight; no data until it ends.
 */
object InFlight : Async<Nothing>() {
    override val data: Nothing?
        get() = null
}
