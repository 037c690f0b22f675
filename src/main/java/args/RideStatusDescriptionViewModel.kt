/*
 * Navigation arguments for the ride status sheet, read from a bundle by key.
 */
package args

import android.os.Bundle
import androidx.navigation.NavArgs

/** The ride status sheet's arguments: the title and description it shows. */
data class RideStatusDescriptionViewModel(
  val title: String,
  val description: String
) : NavArgs {
  /**
   * Both strings are required: an absent key or a null value throws IllegalArgumentException, and
   * no default is ever used.
   */
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RideStatusDescriptionViewModel =
      RideStatusDescriptionViewModel(
        bundle.getString("title")
          ?: throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue"),
        bundle.getString("description")
          ?: throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
      )
  }
}
