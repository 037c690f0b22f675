/*
 * A download link for a Google Play services build and that build's version number.
 */
package taxi.tap30.passenger.domain.entity

data class GmsVersionInfo(val downloadUrl: String, val version: Long)
