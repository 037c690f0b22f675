package person.info

/** Sets the delivery sender back to not filled. */
interface ResetSenderAction {
    fun execute()
}
