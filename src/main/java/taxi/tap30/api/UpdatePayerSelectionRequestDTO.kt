/*
 * Request body sending the chosen Payer under the "payer" JSON key.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.Payer

data class UpdatePayerSelectionRequestDTO constructor(
    @SerializedName("payer") val payer: Payer
)
