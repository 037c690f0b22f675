/*
 * Shapes the server's reply to a block-debt payment request: the redirect link sits inside a
 * transaction object.
 */
package taxi.tap30.passenger.feature.block.api

import com.google.gson.annotations.SerializedName

data class BlockPaymentDto(@SerializedName("redirectLink") val redirectLink: String)

data class BlockPaymentResponseDto(@SerializedName("transaction") val transaction: BlockPaymentDto)
