/*
 * Carries the driver's full name through a navigation Bundle under the key fullName, which
 * toBundle writes and fromBundle reads.
 */
package navargs

import android.os.Bundle
import androidx.navigation.NavArgs

/** The hearing-impaired driver introduction's argument: the driver's full name. */
data class HearingImpairedIntroArgs(
  val fullName: String
) : NavArgs {
  fun toBundle(): Bundle = Bundle().apply { putString("fullName", fullName) }

  companion object {
    /**
     * A missing or null fullName throws IllegalArgumentException.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): HearingImpairedIntroArgs =
      HearingImpairedIntroArgs(
        bundle.getString("fullName")
          ?: throw IllegalArgumentException("Required argument \"fullName\" is missing and does not have an android:defaultValue")
      )
  }
}
