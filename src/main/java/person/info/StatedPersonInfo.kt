/*
 * Pairs an optional PeykPersonInfo with a PeykPersonInfoState, printed by a custom toString.
 */
package person.info

import delivery.PeykPersonInfoState

data class StatedPersonInfo(
    val personInfo: PeykPersonInfo? = null,
    val state: PeykPersonInfoState,
) {
    override fun toString(): String {
        return "StatedPeykPersonInfo(personInfo=$personInfo, state=$state)"
    }
}
