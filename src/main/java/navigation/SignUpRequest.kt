/*
 * The loyalty sign-up body as Gson writes it: birth date and agreement flag.
 */
package navigation

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.TimeEpoch

data class SignUpRequest(
    @SerializedName("birthDate") val birthDate: TimeEpoch,
    @SerializedName("simplexAgreement") val simplexAgreement: Boolean
)
