package app.update

/**
 * The request is in flight; no data until it ends.
 */
object EmptyCancellationState : Async<Nothing>() {
    override val data: Nothing?
        get() = null
}
