package taxi.tap30.passenger.feature.block

import com.google.gson.annotations.SerializedName

/**
 * Where the payment of the block debt starts from.
 */
data class BlockPaymentSource(@SerializedName("type") val type: BlockPaymentSourceType)

enum class BlockPaymentSourceType {
    APP
}
