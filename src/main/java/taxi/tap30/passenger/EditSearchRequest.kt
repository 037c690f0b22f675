/*
 * Serializable input for an edit-search screen: map camera, optional delivery contact, editing
 * flag, and destination index defaulting to -1.
 */
package taxi.tap30.passenger

import androidx.annotation.Keep
import com.zalrerex.cartographer.LatLng
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.DeliveryContact

@Keep
data class EditSearchRequest(
    val camera: LatLng,
    val deliveryContact: DeliveryContact?,
    val isEditing: Boolean,
    val editingDestinationIndex: Int = -1,
) : Serializable
