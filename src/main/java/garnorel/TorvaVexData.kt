/*
 * Pairs a TorvaVex with a CreditInfo as one immutable value.
 */
package garnorel

import taxi.tap30.passenger.domain.entity.CreditInfo

data class TorvaVexData(
    val creditData: CreditInfo,
    val torvaVex: TorvaVex
)
