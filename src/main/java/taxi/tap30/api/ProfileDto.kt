/*
 * Gson-mapped user profile in which every field is nullable and defaults to null, so a partial
 * profile can be built, and keys missing from a response stay null.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class ProfileDto(
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("emailVerified")
    val emailVerified: Boolean?=null,
    @SerializedName("phoneNumber")
    val phoneNumber: String? = null,
    @SerializedName("hearingImpaired")
    val hearingImpaired:Boolean? = null,
    @SerializedName("inWheelchair")
    val inWheelchair:Boolean? = null,
    @SerializedName("pictureUrl")
    val profilePictureUrl:String? = null,
    @SerializedName("ssnVerificationStatus")
    val ssnVerificationStatus: String? = null,
)
