/*
 * Holds one delivery party's name, phone number and address for Gson, with each JSON key equal to
 * its property name.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import phone.PhoneNumber

/**
 * Id, house unit and house number default to null when omitted.
 */
data class DeliveryContact(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String,
    @SerializedName("phoneNumber")
    val phoneNumber: PhoneNumber,
    @SerializedName("address")
    val address: String,
    @SerializedName("houseUnit")
    val houseUnit: String? = null,
    @SerializedName("houseNumber")
    val houseNumber: String? = null
) : Serializable
