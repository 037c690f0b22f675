/*
 * Request body carrying an optional device token under the JSON key "deviceToken".
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class LogoutRequestDto(@SerializedName("deviceToken") val deviceToken: String?)
