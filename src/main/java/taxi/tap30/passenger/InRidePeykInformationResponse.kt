/*
 * Wraps one delivery contact as a Serializable response, and @Keep keeps the class from being
 * removed by shrinking.
 */
package taxi.tap30.passenger

import androidx.annotation.Keep
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.DeliveryContact

@Keep
data class InRidePeykInformationResponse(
    val deliveryContact: DeliveryContact
) : Serializable
