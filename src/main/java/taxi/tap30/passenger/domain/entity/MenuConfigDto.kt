/*
 * Gson-mapped menu configuration: a list of items, each with icon, title, index, link and an
 * optional badge.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName

data class MenuConfigDto(
    @SerializedName("items")
    val items: List<Item>,
) {
    data class Item(
        @SerializedName("iconUrl")
        val iconUrl: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("index")
        val index: Int,
        @SerializedName("url")
        val url: String,
        @SerializedName("badge")
        val badge: String?,
    )

    companion object {
        /**
         * A menu config with no items.
         */
        val default = MenuConfigDto(emptyList())
    }
}
