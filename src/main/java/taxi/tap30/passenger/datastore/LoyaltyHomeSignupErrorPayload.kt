package taxi.tap30.passenger.datastore

import com.google.gson.annotations.SerializedName

/**
 * The payload of the "not signed up" error: the loyalty intro's title and description.
 */
data class LoyaltyHomeSignupErrorPayload(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String
) : LoyaltyHome()
