/*
 * Sets the state of the receiver at the given index by forwarding both arguments unchanged to
 * PeykReceiverInfoRepository.editReceiverState, without checking the index here.
 */
package app.receiver.impl

import delivery.PeykPersonInfoState
import app.receiver.EditReceiverStateUseCase
import person.info.PeykReceiverInfoRepository

class EditReceiverStateUseCaseImpl(
    private val peykReceiverStateRepository : PeykReceiverInfoRepository,
) : EditReceiverStateUseCase {

    override fun execute(state : PeykPersonInfoState, index : Int) {
        peykReceiverStateRepository.editReceiverState(state, index)
    }

}
