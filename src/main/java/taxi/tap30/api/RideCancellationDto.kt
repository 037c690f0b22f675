/*
 * Holds a ride cancellation response for Gson: a list of reasons and an optional warning.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * Gson can leave reasons null when its key is missing, despite the non-null type.
 */
data class RideCancellationDto(
    @SerializedName("reasons")
    val reasons: List<CancellationReasonDto>,
    @SerializedName("cancellationWarning")
    val cancellationWarning: CancellationWarningDto?
)
