package taxi.tapsi.passenger.feature.directdebit

import com.google.gson.annotations.SerializedName

/** The answer to a registration: whether the phone number must be confirmed by SMS code first. */
data class DirectDebitRegistration(
    @SerializedName("confirmationRequired") val confirmationRequired: Boolean,
)
