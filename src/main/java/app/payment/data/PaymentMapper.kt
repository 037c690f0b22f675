/*
 * Converts payment data between domain entities and API transfer objects. Requests are built from
 * PaymentInfo and Payment, with the source and purchase method translated case by case.
 * Transaction DTOs from responses become PaymentTransaction values holding the URL and token. Each
 * `when` lists every case with no else branch, so a new source constant fails to compile until it
 * is mapped here.
 */
package app.payment.data

import taxi.tap30.api.InitPaymentRequestDto
import taxi.tap30.api.PaymentInfoDto
import taxi.tap30.api.PaymentOnlineTransactionDto
import taxi.tap30.api.PaymentSourceDto
import taxi.tap30.api.PaymentTransactionDto
import taxi.tap30.api.PaymentTransactionTypeDto
import taxi.tap30.api.UpdatePaymentDto
import taxi.tap30.api.UpdatePaymentMethodDto
import taxi.tap30.passenger.domain.entity.Payment
import taxi.tap30.passenger.domain.entity.PaymentInfo
import taxi.tap30.passenger.domain.entity.PaymentSource
import taxi.tap30.passenger.domain.entity.PaymentTransaction
import taxi.tap30.passenger.domain.entity.PaymentTransactionType
import taxi.tap30.passenger.domain.entity.PurchaseMethod

/**
 * Amount and source are converted by mapToPaymentInfoDto and wrapped as the request body.
 */
fun mapToInitPaymentRequestDto(paymentInfo: PaymentInfo) =
    InitPaymentRequestDto(mapToPaymentInfoDto(paymentInfo))

/**
 * The purchase method alone picks the DTO constant; paymentId is passed through unchanged as the
 * DTO's second argument.
 */
fun mapToPaymentDto(payment: Payment, paymentId: Int) =
    when (payment.purchaseMethod) {
        PurchaseMethod.IPG -> UpdatePaymentDto(UpdatePaymentMethodDto.ONLINE_CHARGE, paymentId)
        PurchaseMethod.TapsiWallet -> UpdatePaymentDto(UpdatePaymentMethodDto.TAPSI_WALLET, paymentId)
        PurchaseMethod.BNPL -> UpdatePaymentDto(UpdatePaymentMethodDto.BNPL, paymentId)
        PurchaseMethod.Cash -> UpdatePaymentDto(UpdatePaymentMethodDto.CASH, paymentId)
        PurchaseMethod.DirectDebit -> UpdatePaymentDto(UpdatePaymentMethodDto.DIRECT_DEBIT, paymentId)
        PurchaseMethod.TaraIPG -> UpdatePaymentDto(UpdatePaymentMethodDto.TARA_IPG, paymentId)
    }

fun mapToPaymentInfoDto(entity: PaymentInfo): PaymentInfoDto {
    return PaymentInfoDto(entity.amount, mapToPaymentSourceDto(entity.source))
}

/**
 * The type is always OnlineCharge here, whatever the DTO holds.
 */
fun PaymentOnlineTransactionDto.mapToPaymentOnlineTransaction() =
    PaymentTransaction(url, token, PaymentTransactionType.OnlineCharge)

fun mapToPaymentSourceDto(source: PaymentSource) =
    when (source) {
        PaymentSource.APP -> PaymentSourceDto.APP
        PaymentSource.BACK_OFFICE -> PaymentSourceDto.BACK_OFFICE
        PaymentSource.CORPORATE -> PaymentSourceDto.CORPORATE
    }

/**
 * Unlike mapToPaymentOnlineTransaction, the type is read from the DTO, so TARA_IPG transactions
 * keep their own type.
 */
fun PaymentTransactionDto.mapToPaymentTransaction() =
    PaymentTransaction(url, token, type.mapToPaymentTransactionType())

fun PaymentTransactionTypeDto.mapToPaymentTransactionType() =
    when (this) {
        PaymentTransactionTypeDto.ONLINE_CHARGE -> PaymentTransactionType.OnlineCharge
        PaymentTransactionTypeDto.TARA_IPG -> PaymentTransactionType.TaraIpg
    }
