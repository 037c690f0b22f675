package navargs

import android.os.Bundle
import androidx.navigation.NavArgs

/** The hearing-impaired driver sheet's arguments: the driver's phone number and whether the ride has chat. */
data class DriverIsHearingImpairedArgs(
  val phoneNumber: String,
  val canChat: Boolean
) : NavArgs {
  fun toBundle(): Bundle = Bundle().apply {
    putString("phoneNumber", phoneNumber)
    putBoolean("canChat", canChat)
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DriverIsHearingImpairedArgs =
      DriverIsHearingImpairedArgs(
        bundle.getString("phoneNumber")
          ?: throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue"),
        bundle.getBoolean("canChat")
      )
  }
}
