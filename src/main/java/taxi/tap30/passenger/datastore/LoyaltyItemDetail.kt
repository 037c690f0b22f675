/*
 * Gson models of a loyalty store item: its star price, icon, description texts, background image
 * and colour, and an optional code with an optional instruction.
 */
package taxi.tap30.passenger.datastore

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One item of the loyalty store, bought with stars ([price]).
 */
data class LoyaltyItemDetail(
    @SerializedName("id") val id: String,
    @SerializedName("price") val price: Int,
    @SerializedName("icon") val icon: String,
    @SerializedName("isSpecial") val isSpecial: Boolean = false,
    @SerializedName("description") val description: Description,
    @SerializedName("background") val background: Background,
    @SerializedName("code") val code: String? = null,
    @SerializedName("instruction") val instruction: Instruction? = null
) : StoreItem() {

    /**
     * The short title and summary, and the full text of an item.
     */
    data class Description(
        @SerializedName("title") val title: String,
        @SerializedName("summary") val summary: String,
        @SerializedName("text") val text: String
    ) : Serializable

    data class Background(
        @SerializedName("image") val image: String,
        @SerializedName("color") val color: String
    ) : Serializable
}

/**
 * Both fields are optional, so an instruction may carry text, a link, both or neither.
 */
data class Instruction(
    @SerializedName("text") val text: String? = null,
    @SerializedName("link") val link: String? = null
) : Serializable
