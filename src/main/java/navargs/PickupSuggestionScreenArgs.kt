/*
 * Rebuilds the pickup suggestion screen's argument from a navigation Bundle by reading the
 * Serializable request data stored under params.
 */
package navargs

import android.os.Bundle
import androidx.navigation.NavArgs
import taxi.tap30.passenger.TorvaVexRequestData

/** The ride preview's pickup suggestion screen's argument, under the key RideNavigationDirections puts it. */
data class PickupSuggestionScreenArgs(
  val params: TorvaVexRequestData
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PickupSuggestionScreenArgs {
      bundle.setClassLoader(PickupSuggestionScreenArgs::class.java.classLoader)
      // Missing or null params throw IllegalArgumentException; a value of another type throws
      // ClassCastException from the cast.
      @Suppress("DEPRECATION")
      val params = bundle.getSerializable("params") as TorvaVexRequestData?
        ?: throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
      return PickupSuggestionScreenArgs(params)
    }
  }
}
