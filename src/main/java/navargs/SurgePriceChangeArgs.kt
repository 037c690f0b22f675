/*
 * Rebuilds the price-change sheet's two arguments from a navigation Bundle, reading the
 * Serializable pricing info under surgePricingInfo and the change request under
 * priceChangeRequest. Both are required: either one absent or null throws
 * IllegalArgumentException, and a value of another type fails its cast with ClassCastException.
 */
package navargs

import android.os.Bundle
import androidx.navigation.NavArgs
import taxi.tap30.passenger.SurgePriceChangeRequestNto
import taxi.tap30.passenger.SurgePricingInfoNto

/** The surge price-change sheet's arguments, under the keys RideNavigationDirections puts them. */
data class SurgePriceChangeArgs(
  val surgePricingInfo: SurgePricingInfoNto,
  val priceChangeRequest: SurgePriceChangeRequestNto,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SurgePriceChangeArgs {
      bundle.setClassLoader(SurgePriceChangeArgs::class.java.classLoader)
      // The values are read in this order, so when both are absent the error names
      // surgePricingInfo.
      @Suppress("DEPRECATION")
      val surgePricingInfo = bundle.getSerializable("surgePricingInfo") as SurgePricingInfoNto?
        ?: throw IllegalArgumentException("Required argument \"surgePricingInfo\" is missing and does not have an android:defaultValue")
      @Suppress("DEPRECATION")
      val priceChangeRequest = bundle.getSerializable("priceChangeRequest") as SurgePriceChangeRequestNto?
        ?: throw IllegalArgumentException("Required argument \"priceChangeRequest\" is missing and does not have an android:defaultValue")
      return SurgePriceChangeArgs(surgePricingInfo, priceChangeRequest)
    }
  }
}
