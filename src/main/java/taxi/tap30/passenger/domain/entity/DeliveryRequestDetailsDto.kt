/*
 * Bundles one sender, a list of receiver contacts, the payer and a nullable description into one
 * delivery request that Gson maps by matching JSON keys.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DeliveryRequestDetailsDto(
    @SerializedName("sender")
    val sender: DeliveryContact,
    @SerializedName("receivers")
    val receivers: List<DeliveryContact>,
    @SerializedName("payer")
    val payer: Payer,
    @SerializedName("description")
    val description: String?
) : Serializable
