/*
 * Describes one service tile: its type, texts, image, status, optional link and badge, plus a
 * core-service flag.
 */
package app.superapp2

import app.badge2.Badge
import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.AppServiceType

data class SuperAppComponent(
    val serviceType: AppServiceType,
    val title: String,
    val description: String,
    val image: String,
    val status: SuperAppComponentStatus,
    val callToActionLink: String?,
    val isCoreService: Boolean,
    val badge: Badge?
){
    /**
     * The SerializedName annotations let Gson map upper-case JSON strings onto these constants.
     */
    enum class SuperAppComponentStatus{
        @SerializedName("ACTIVE")
        Active,
        @SerializedName("INACTIVE")
        Inactive,
        @SerializedName("PROMOTED")
        Promoted

    }
}
