/*
 * A loyalty season as Gson reads it. It implements Serializable, and writing it succeeds only if
 * each field's type is Serializable too.
 */
package navigation

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import taxi.tap30.passenger.datastore.TierType
import taxi.tap30.passenger.domain.entity.TimeEpoch

data class Season(
    @SerializedName("title") val title: String,
    @SerializedName("endDate") val endDate: TimeEpoch,
    @SerializedName("tier") val tier: TierType,
    @SerializedName("id") val id: SeasonId,
    @SerializedName("point") val point: LoyaltyPoint
) : Serializable
