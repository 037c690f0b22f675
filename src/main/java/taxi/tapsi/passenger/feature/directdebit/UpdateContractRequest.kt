package taxi.tapsi.passenger.feature.directdebit

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.AutoCharge

/** Only the fields given are changed. */
data class UpdateContractRequest(
    @SerializedName("bankCode") val bankCode: String? = null,
    @SerializedName("contractDuration") val contractDuration: String? = null,
    @SerializedName("maxDailyChargeCount") val maxDailyChargeCount: Int? = null,
    @SerializedName("maxTransactionAmount") val maxTransactionAmount: Long? = null,
    @SerializedName("autoCharge") val autoCharge: AutoCharge? = null,
)
