package wallet

import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * Plain value holder; data-class equality compares both dueDate and balance. The due date is absent
 * when the contract names none.
 */
data class RegistrationCreditInfo(
    val dueDate: TimeEpoch? = null,
    val balance: Long
)
