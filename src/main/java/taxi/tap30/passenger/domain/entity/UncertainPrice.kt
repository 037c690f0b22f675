/*
 * Describes a price range between two PriceShare bounds, with a finalizationTime number and an
 * optional message, mapped to JSON by Gson and Java-Serializable.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UncertainPrice(
    @SerializedName("lowerBound")
    val lowerBound: PriceShare,
    @SerializedName("upperBound")
    val upperBound: PriceShare,
    @SerializedName("finalizationTime")
    val finalizationTime: Long,
    @SerializedName("message")
    val message: String?,
) : Serializable
