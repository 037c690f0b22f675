/*
 * Holds a screen's two required arguments: a PricingNto array and a service id string. It converts
 * them to and from a Bundle or a SavedStateHandle under the keys "Pricing" and
 * "torvaVexServiceId". Each from-reader undoes its matching to-writer, restoring the same elements
 * and id. It throws IllegalArgumentException when a key is absent or maps to null.
 */
package app.passenger.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import taxi.tap30.passenger.PricingNto

data class PassengerCountScreenArgs(
  val Pricing: Array<PricingNto>,
  val torvaVexServiceId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The array is stored as a Parcelable array, so fromBundle gets a Parcelable array back and
    // must cast each element.
    result.putParcelableArray("Pricing", this.Pricing)
    result.putString("torvaVexServiceId", this.torvaVexServiceId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // The handle keeps the typed array as given, and fromSavedStateHandle reads it back as
    // Array<Parcelable>.
    result.set("Pricing", this.Pricing)
    result.set("torvaVexServiceId", this.torvaVexServiceId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PassengerCountScreenArgs {
      // This class loader lets the Bundle rebuild the PricingNto elements when it unparcels them.
      bundle.setClassLoader(PassengerCountScreenArgs::class.java.getClassLoader())
      val __pricing : Array<PricingNto>
      // A missing key and a key holding null are separate cases with different messages.
      if (bundle.containsKey("Pricing")) {
        // If any element is not a PricingNto, the cast throws ClassCastException rather than
        // IllegalArgumentException.
        val pricing = bundle.getParcelableArray("Pricing")?.map { it as PricingNto }?.toTypedArray()
        if (pricing != null) {
          __pricing = pricing
        } else {
          throw IllegalArgumentException("Argument \"Pricing\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"Pricing\" is missing and does not have an android:defaultValue")
      }
      val __torvaVexServiceId : String
      if (bundle.containsKey("torvaVexServiceId")) {
        // getString returns null for a stored null, and the elvis turns that into the non-null
        // error.
        __torvaVexServiceId = bundle.getString("torvaVexServiceId")
            ?: throw IllegalArgumentException("Argument \"torvaVexServiceId\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"torvaVexServiceId\" is missing and does not have an android:defaultValue")
      }
      return PassengerCountScreenArgs(__pricing, __torvaVexServiceId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PassengerCountScreenArgs {
      val __pricing : Array<PricingNto>
      if (savedStateHandle.contains("Pricing")) {
        val pricing = savedStateHandle.get<Array<Parcelable>>("Pricing")?.map { it as PricingNto }?.toTypedArray()
        if (pricing != null) {
          __pricing = pricing
        } else {
          throw IllegalArgumentException("Argument \"Pricing\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"Pricing\" is missing and does not have an android:defaultValue")
      }
      // This is declared nullable so the check below can reject null; after that check it is
      // passed on as a String.
      val __torvaVexServiceId : String?
      if (savedStateHandle.contains("torvaVexServiceId")) {
        __torvaVexServiceId = savedStateHandle["torvaVexServiceId"]
        if (__torvaVexServiceId == null) {
          throw IllegalArgumentException("Argument \"torvaVexServiceId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"torvaVexServiceId\" is missing and does not have an android:defaultValue")
      }
      return PassengerCountScreenArgs(__pricing, __torvaVexServiceId)
    }
  }
}
