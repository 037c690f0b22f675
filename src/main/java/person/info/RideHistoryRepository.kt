package person.info

/**
 * Updates the sender of the current delivery request.
 */
interface RideHistoryRepository {
    fun execute(statedPersonInfo: StatedPersonInfo?)
}
