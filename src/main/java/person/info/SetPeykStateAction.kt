package person.info

import delivery.PeykPersonInfoState

/** Sets the step the passenger is at with the delivery sender. */
interface SetPeykStateAction {
    fun execute(state: PeykPersonInfoState)
}
