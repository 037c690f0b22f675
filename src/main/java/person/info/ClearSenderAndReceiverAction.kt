package person.info

/** Resets the delivery sender and clears the cached receiver. */
interface ClearSenderAndReceiverAction {
    fun execute()
}
