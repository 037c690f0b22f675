/*
 * Holds a screen path that Analytics2.logScreen passes to Matomo.
 */
package analytics2

data class AnalyticsScreenEvent(
  val screenPath: String
)
