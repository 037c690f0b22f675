package wallet

import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * Plain value holder; data-class equality compares both dueDate and balance.
 */
data class RegistrationCreditInfo(
    val dueDate: TimeEpoch,
    val balance: Long
)
