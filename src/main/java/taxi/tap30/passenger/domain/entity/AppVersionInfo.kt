/*
 * Minimum, maximum and latest version numbers as Ints, the latest build's URL, and the
 * optional-update settings.
 */
package taxi.tap30.passenger.domain.entity

data class AppVersionInfo(
    val latestVersion: Int,
    val minVersion: Int,
    val maxVersion: Int,
    val latestVersionUrl: String,
    val optionalUpdateRidesCount: Int,
    val optionalUpdateMessage: String?
)
