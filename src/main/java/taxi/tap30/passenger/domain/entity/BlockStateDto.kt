/*
 * Gson shape of a block-state response, in which the whole state may be absent. A state holds an
 * optional hint and an optional action whose type is a plain string.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName

data class BlockStateDto(
    @SerializedName("hint") val hint: String?,
    @SerializedName("action") val actionDto: BlockActionDto?
)

data class BlockActionDto(@SerializedName("type") val type: String)

data class BlockStateResponseDto(@SerializedName("blockState") val blockState: BlockStateDto?)
