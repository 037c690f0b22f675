package app.receiver

import delivery.PeykPersonInfoState

/** Sets the step the passenger is at with the delivery's receiver at the given place. */
interface EditReceiverStateUseCase {
    fun execute(state: PeykPersonInfoState, index: Int)
}
