package person.info

/** Deletes one part of the delivery's stored people. */
interface ClearInfoAction {
    fun execute()
}
