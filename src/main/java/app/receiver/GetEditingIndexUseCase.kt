package app.receiver

/** The place in the delivery's receiver list of the receiver being edited, or -1 when none is. */
interface GetEditingIndexUseCase {
    fun execute(): Int
}
