/*
 * Serializable invoice data whose fields are all nullable and default to null, so absent keys
 * decode as null.
 */
package order.data

import kotlinx.serialization.Serializable

@Serializable
data class InvoiceDto(
    val discount: Long? = null,
    val amount: Long? = null,
    val paymentInAdvance: Long? = null,
    val descriptions: List<ReceiptItemDto>? = null,
)
