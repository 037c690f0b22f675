/*
 * Two user roles, each read by Gson from its uppercase name.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

enum class RoleDto {
    @SerializedName("PASSENGER")
    PASSENGER,
    @SerializedName("DRIVER")
    DRIVER
}
