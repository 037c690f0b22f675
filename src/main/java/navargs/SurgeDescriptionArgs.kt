/*
 * Rebuilds the surge description sheet's argument from a navigation Bundle by reading the
 * Serializable pricing info stored under surgePricingInfo.
 */
package navargs

import android.os.Bundle
import androidx.navigation.NavArgs
import taxi.tap30.passenger.SurgePricingInfoNto

/** The surge description sheet's argument, under the key RideNavigationDirections puts it. */
data class SurgeDescriptionArgs(
  val surgePricingInfo: SurgePricingInfoNto
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SurgeDescriptionArgs {
      bundle.setClassLoader(SurgeDescriptionArgs::class.java.classLoader)
      // A missing or null value throws IllegalArgumentException; a value of another type throws
      // ClassCastException from the cast.
      @Suppress("DEPRECATION")
      val surgePricingInfo = bundle.getSerializable("surgePricingInfo") as SurgePricingInfoNto?
        ?: throw IllegalArgumentException("Required argument \"surgePricingInfo\" is missing and does not have an android:defaultValue")
      return SurgeDescriptionArgs(surgePricingInfo)
    }
  }
}
