/*
 * Gson model mapping JSON "categories" to a StoreCategory list; Serializable for passing whole
 * objects.
 */
package navigation

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import taxi.tap30.passenger.datastore.StoreCategory

data class StoreCategories(
    @SerializedName("categories") val storeCategories: List<StoreCategory>
) : Serializable
