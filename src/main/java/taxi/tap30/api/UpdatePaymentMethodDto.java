/*
 * Payment methods for updates, serialized by Gson under their exact constant names; ONLINE_CHARGE
 * and TARA_IPG match PaymentTransactionTypeDto.
 */
package taxi.tap30.api;

import com.google.gson.annotations.SerializedName;

public enum UpdatePaymentMethodDto {
    @SerializedName("DIRECT_DEBIT")
    DIRECT_DEBIT,
    @SerializedName("CASH")
    CASH,
    @SerializedName("TAPSI_WALLET")
    TAPSI_WALLET,
    @SerializedName("BNPL")
    BNPL,
    @SerializedName("ONLINE_CHARGE")
    ONLINE_CHARGE,
    @SerializedName("TARA_IPG")
    TARA_IPG
}
