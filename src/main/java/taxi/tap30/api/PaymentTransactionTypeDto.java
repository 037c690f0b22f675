/*
 * Payment transaction types whose Gson names match the constant names exactly.
 */
package taxi.tap30.api;

import com.google.gson.annotations.SerializedName;

public enum PaymentTransactionTypeDto {
    @SerializedName("ONLINE_CHARGE")
    ONLINE_CHARGE,
    @SerializedName("TARA_IPG")
    TARA_IPG
}
