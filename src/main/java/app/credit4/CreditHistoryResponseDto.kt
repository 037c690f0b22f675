/*
 * Serializable wrapper that holds the list of credit history entries under the creditHistories
 * key.
 */
package app.credit4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("taxi.tapsi.credit.data.CreditHistoryResponseDto")
data class CreditHistoryResponseDto(
    @SerialName("creditHistories") val creditHistories: List<CreditHistoryItemDto>
)
