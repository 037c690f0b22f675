/*
 * Wraps one mutable purchase method in a Java-serializable holder.
 */
package taxi.tap30.passenger.domain.entity

import java.io.Serializable

data class Payment(
    var purchaseMethod: PurchaseMethod
) : Serializable
