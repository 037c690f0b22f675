package app.receiver

/** Removes the delivery's receiver at the given place in the list. */
interface RemoveReceiverUseCase {
    fun execute(index: Int)
}
