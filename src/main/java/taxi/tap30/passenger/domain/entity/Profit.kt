package taxi.tap30.passenger.domain.entity

/**
 * Represents gained profit.
 *
 * @property profitAmount Amount of available profit.
 * @property calculationTimeIndicator Indicates when [profitAmount] has been calculated.
 */
data class Profit internal constructor(
    val profitAmount: Long,
    val calculationTimeIndicator: TimeEpoch
)
