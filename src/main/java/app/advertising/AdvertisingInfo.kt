/*
 * Advertising ID and limit-ad-tracking flag; a null field means the value is unknown.
 */
package app.advertising

data class AdvertisingInfo(
  val advertisingId: String? = null,
  val isLimitAdTrackingEnabled: Boolean? = null
)
