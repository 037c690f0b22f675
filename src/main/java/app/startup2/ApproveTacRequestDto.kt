/*
 * Request body holding one integer, serialized under the JSON key version.
 */
package app.startup2

import com.google.gson.annotations.SerializedName

data class ApproveTacRequestDto(
    @SerializedName("version")
    val version: Int,
)
