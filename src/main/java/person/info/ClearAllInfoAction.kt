package person.info

/** Deletes the delivery sender and all receivers. */
interface ClearAllInfoAction {
    fun execute()
}
