package usecase

import person.info.StatedPersonInfo

/**
 * Replaces the receivers of the current delivery request.
 */
interface RideNotifier {
    fun execute(receivers: List<StatedPersonInfo>)
}
