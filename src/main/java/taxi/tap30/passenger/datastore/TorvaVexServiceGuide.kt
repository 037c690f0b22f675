/*
 * Gson-mapped service guide holding a title and a list of rule strings; insuranceNote is optional
 * and may be null.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class TorvaVexServiceGuide(
    @SerializedName("title")
    val title: String,
    @SerializedName("rules")
    val rules: List<String>,
    @SerializedName("insuranceNote")
    val insuranceNote: String? = null,
) : Serializable
