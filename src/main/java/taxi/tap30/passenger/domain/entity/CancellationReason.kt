package taxi.tap30.passenger.domain.entity

import java.io.Serializable

/**
 * A reason the passenger can give for cancelling a ride; [confirmationInfo] is what to ask before
 * cancelling for it, when anything.
 */
data class CancellationReason(
    val text: String,
    val code: String,
    val confirmationInfo: CancellationReasonConfirmationInfo?
) : Serializable

data class CancellationReasonConfirmationInfo(
    val title: String,
    val text: String,
    val textArgs: List<String>
) : Serializable
