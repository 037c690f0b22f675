/*
 * Holds per-agent analytics switches. The Matomo and WebEngage agents also carry a server URL or
 * license key, either of which may be null.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName

/**
 * Which analytics agents the server turns on; read straight from the app config JSON.
 */
data class AnalyticsAppConfigDto(
    @SerializedName("matomo")
    val matomo: Matomo,
    @SerializedName("webEngage")
    val webEngage: WebEngage,
    @SerializedName("appMetrica")
    val appMetrica: Agent,
    @SerializedName("embrace")
    val embrace: Agent?
) {
    data class Matomo(
        @SerializedName("enable") val enable: Boolean,
        @SerializedName("serverUrl") val serverUrl: String?
    )

    data class WebEngage(
        @SerializedName("enable") val enable: Boolean,
        @SerializedName("licenseKey") val licenseKey: String?
    )

    data class Agent(@SerializedName("enable") val enable: Boolean)

    companion object {
        /**
         * The fallback config, with every agent disabled and no URL or key set; embrace is null
         * rather than a disabled Agent.
         */
        val default = AnalyticsAppConfigDto(
            matomo = Matomo(enable = false, serverUrl = null),
            webEngage = WebEngage(enable = false, licenseKey = null),
            appMetrica = Agent(enable = false),
            embrace = null
        )
    }
}
