/*
 * Safety settings: the on/off switch, how often location is sent, the tips to show, and the
 * penalty switch with its text.
 */
package taxi.tap30.passenger.domain.entity

data class SafetyConfig(
    val enable: Boolean,
    val locationSendingFrequency: Long,
    val tips: List<String>,
    val penalty: SafetyPenalty
)

data class SafetyPenalty(val enable: Boolean, val text: String)
