/*
 * Converts cancellation reasons and their confirmation info between the data model, the domain
 * entity and the UI info type, copying title, text and textArgs field by field with no checks or
 * defaults.
 */
package ride.cancellation

import taxi.tap30.passenger.domain.entity.CancellationReason
import taxi.tap30.passenger.domain.entity.CancellationReasonConfirmationInfo

fun toDomainConfirmationInfo(cancellationReasonInfo: CancellationReasonInfo): CancellationReasonConfirmationInfo {

    return CancellationReasonConfirmationInfo(
        title = cancellationReasonInfo.title,
        text = cancellationReasonInfo.text,
        textArgs = cancellationReasonInfo.textArgs
    )
}

fun toUiConfirmationInfo(
    cancellationReasonInfo: CancellationReasonConfirmationInfo
): CancellationReasonInfo {
    return CancellationReasonInfo(
        title = cancellationReasonInfo.title,
        text = cancellationReasonInfo.text,
        textArgs = cancellationReasonInfo.textArgs
    )
}

/**
 * A null info gives a null confirmationInfo, so a reason with no confirmation step keeps none
 * after mapping.
 */
fun CancellationReasonDataModel.toCancellationReason(): CancellationReason = CancellationReason(
    text = this.title,
    code = this.code,
    confirmationInfo = info?.let { toDomainConfirmationInfo(it) }
)

/**
 * Names cross over here: the entity's text becomes the model's title, the reverse of
 * toCancellationReason.
 */
fun CancellationReason.toViewModel(): CancellationReasonModel = CancellationReasonDataModel(
    title = text,
    code = code,
    info = confirmationInfo?.let { toUiConfirmationInfo(it) }
)
