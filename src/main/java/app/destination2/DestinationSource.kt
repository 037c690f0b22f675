package app.destination2

/**
 * A link that leads to [getDestination] when [canHaveDestination], else hands the question to the link after it
 * (null at the chain's end).
 */
abstract class DestinationSource<T> : DestinationHandler<T> {
    private var nextHandler: DestinationHandler<T>? = null

    abstract fun canHaveDestination(): Boolean

    abstract fun getDestination(): T

    override fun next(handler: DestinationHandler<T>) {
        nextHandler = handler
    }

    override fun destination(): T? =
        if (canHaveDestination()) getDestination() else nextHandler?.destination()
}
