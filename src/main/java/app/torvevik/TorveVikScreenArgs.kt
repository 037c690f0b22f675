/*
 * Carries the single coordinate navigation argument for the screen and converts it to and from a
 * Bundle or a SavedStateHandle, always under the key "coordinate". Each conversion checks at
 * runtime, by reflection, whether LatLng implements Parcelable or Serializable and stores or reads
 * it that way. The reading methods reject a missing key and a stored null with
 * IllegalArgumentException, so a built instance always holds a non-null coordinate.
 */
package app.torvevik

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.MainThread
import androidx.lifecycle.SavedStateHandle
import com.zalrerex.cartographer.LatLng
import java.io.Serializable
import androidx.navigation.NavArgs

/**
 * coordinate is required and has no default value.
 */
data class TorveVikScreenArgs(
  val coordinate: LatLng
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so it wins when LatLng implements both interfaces.
    if (Parcelable::class.java.isAssignableFrom(LatLng::class.java)) {
      result.putParcelable("coordinate", this.coordinate as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
      result.putSerializable("coordinate", this.coordinate as Serializable)
    } else {
      // Reached only when LatLng implements neither interface; in that case every call throws.
      throw UnsupportedOperationException(LatLng::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @MainThread
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(LatLng::class.java)) {
      result.set("coordinate", this.coordinate as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
      result.set("coordinate", this.coordinate as Serializable)
    } else {
      throw UnsupportedOperationException(LatLng::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TorveVikScreenArgs {
      // Sets the class loader so a Parcelable LatLng can be unmarshalled with the app's classes;
      // without it, reading can fail with ClassNotFoundException.
      bundle.setClassLoader(TorveVikScreenArgs::class.java.classLoader)
      val __coordinate : LatLng?
      if (bundle.containsKey("coordinate")) {
        if (Parcelable::class.java.isAssignableFrom(LatLng::class.java) ||
            Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
          // The cast is to the nullable type so that a stored null passes through to the explicit
          // null check below; a value of another type throws ClassCastException here.
          __coordinate = bundle.get("coordinate") as LatLng?
        } else {
          throw UnsupportedOperationException(LatLng::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected with its own message, separate from the
        // missing-key case.
        if (__coordinate == null) {
          throw IllegalArgumentException("Argument \"coordinate\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"coordinate\" is missing and does not have an android:defaultValue")
      }
      return TorveVikScreenArgs(__coordinate)
    }

    @JvmStatic
    @MainThread
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        TorveVikScreenArgs {
      val __coordinate : LatLng?
      if (savedStateHandle.contains("coordinate")) {
        if (Parcelable::class.java.isAssignableFrom(LatLng::class.java) ||
            Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
          // Follows the same presence, type and null rules as fromBundle, but reads through the
          // typed getter.
          __coordinate = savedStateHandle.get<LatLng?>("coordinate")
        } else {
          throw UnsupportedOperationException(LatLng::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__coordinate == null) {
          throw IllegalArgumentException("Argument \"coordinate\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"coordinate\" is missing and does not have an android:defaultValue")
      }
      return TorveVikScreenArgs(__coordinate)
    }
  }
}
