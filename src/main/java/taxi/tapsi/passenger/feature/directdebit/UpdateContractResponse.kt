package taxi.tapsi.passenger.feature.directdebit

import com.google.gson.annotations.SerializedName

/** [redirectUrl] is the bank's page when the change must be signed there. */
data class UpdateContractResponse(
    @SerializedName("redirectUrl") val redirectUrl: String?,
)
