package app.destination2

/**
 * A link of a destination chain: [destination] answers this link's destination, or the next link's when it has none.
 */
interface DestinationHandler<T> {
    fun next(handler: DestinationHandler<T>)

    fun destination(): T?
}
