/*
 * Closed two-case type: the Unavailable singleton carries nothing, while Available carries its
 * CreditInfo.
 */
package garnorel

import taxi.tap30.passenger.domain.entity.CreditInfo

sealed class TorvaVexCreditState {
    object Unavailable : TorvaVexCreditState()
    data class Available(val creditInfo: CreditInfo) : TorvaVexCreditState()
}
