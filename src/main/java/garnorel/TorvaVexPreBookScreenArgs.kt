/*
 * Holds the four pre-book screen arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys origin, destinations, numberOfPassenger and serviceKey. toBundle
 * and toSavedStateHandle decide how to store origin by checking at runtime whether Place is
 * Parcelable or Serializable. fromBundle and fromSavedStateHandle require every key to be present
 * and non-null and throw IllegalArgumentException otherwise. Writer and reader keys must match, so
 * renaming one side alone makes reads fail with a missing-argument error.
 */
package garnorel

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.Place
import androidx.navigation.NavArgs

/**
 * Because destinations is an Array, data-class equals and hashCode compare it by reference, so two
 * instances whose arrays have equal contents are still unequal.
 */
data class TorvaVexPreBookScreenArgs(
  val origin: Place,
  val destinations: Array<Place>,
  val numberOfPassenger: Int,
  val serviceKey: String
) : NavArgs {
  /**
   * The casts below only run after a runtime check against Place's class, and if Place implements
   * neither interface the method throws instead of casting.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a Place implementing both interfaces is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
      result.putParcelable("origin", this.origin as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
      result.putSerializable("origin", this.origin as Serializable)
    } else {
      throw UnsupportedOperationException(Place::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // destinations always goes in as a parcelable array, whichever branch origin took, and
    // fromBundle reads it back the same way.
    result.putParcelableArray("destinations", this.destinations)
    // No range check is applied, so 0 or negative passenger counts pass through unchanged.
    result.putInt("numberOfPassenger", this.numberOfPassenger)
    result.putString("serviceKey", this.serviceKey)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    // Uses the same keys as toBundle, so either form can be read by the matching from function.
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
      result.set("origin", this.origin as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
      result.set("origin", this.origin as Serializable)
    } else {
      throw UnsupportedOperationException(Place::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The array is stored as given; fromSavedStateHandle reads it as Array<Parcelable> and casts
    // each element to Place.
    result.set("destinations", this.destinations)
    result.set("numberOfPassenger", this.numberOfPassenger)
    result.set("serviceKey", this.serviceKey)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TorvaVexPreBookScreenArgs {
      // Setting the class loader before any read lets the bundle unparcel Place values using this
      // app's classes.
      bundle.setClassLoader(TorvaVexPreBookScreenArgs::class.java.classLoader)
      val __origin : Place?
      if (bundle.containsKey("origin")) {
        if (Parcelable::class.java.isAssignableFrom(Place::class.java) ||
            Serializable::class.java.isAssignableFrom(Place::class.java)) {
          // A stored value of some other type makes this cast throw ClassCastException.
          __origin = bundle.get("origin") as Place?
        } else {
          throw UnsupportedOperationException(Place::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__origin == null) {
          throw IllegalArgumentException("""Argument "origin" is marked as non-null but was passed a null value.""")
        }
      } else {
        throw IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue")
      }
      val __destinations : Array<Place>?
      if (bundle.containsKey("destinations")) {
        // Mapping and toTypedArray build a new Array<Place>; for example, a stored array of two
        // Places yields a fresh two-element array, while any non-Place element throws
        // ClassCastException.
        __destinations = bundle.getParcelableArray("destinations")?.map {
          it as Place }?.toTypedArray()
        if (__destinations == null) {
          throw IllegalArgumentException("""Argument "destinations" is marked as non-null but was passed a null value.""")
        }
      } else {
        throw IllegalArgumentException("Required argument \"destinations\" is missing and does not have an android:defaultValue")
      }
      val __numberOfPassenger : Int
      if (bundle.containsKey("numberOfPassenger")) {
        // If the key holds a non-int value, getInt returns 0 instead of throwing.
        __numberOfPassenger = bundle.getInt("numberOfPassenger")
      } else {
        throw IllegalArgumentException("Required argument \"numberOfPassenger\" is missing and does not have an android:defaultValue")
      }
      val __serviceKey : String?
      if (bundle.containsKey("serviceKey")) {
        // A key that is present but holds null, or a non-string value, gives null here and
        // triggers the error below.
        __serviceKey = bundle.getString("serviceKey")
        if (__serviceKey == null) {
          throw IllegalArgumentException("""Argument "serviceKey" is marked as non-null but was passed a null value.""")
        }
      } else {
        throw IllegalArgumentException("Required argument \"serviceKey\" is missing and does not have an android:defaultValue")
      }
      // Each value has passed its null check, so smart casts allow the non-null constructor.
      return TorvaVexPreBookScreenArgs(__origin, __destinations, __numberOfPassenger, __serviceKey)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TorvaVexPreBookScreenArgs {
      // Unlike fromBundle, no class loader is set because values are read straight from the
      // handle.
      val __origin : Place?
      if (savedStateHandle.contains("origin")) {
        if (Parcelable::class.java.isAssignableFrom(Place::class.java) ||
            Serializable::class.java.isAssignableFrom(Place::class.java)) {
          __origin = savedStateHandle.get("origin") as Place?
        } else {
          throw UnsupportedOperationException(Place::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__origin == null) {
          throw IllegalArgumentException("""Argument "origin" is marked as non-null but was passed a null value""")
        }
      } else {
        throw IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue")
      }
      val __destinations : Array<Place>?
      if (savedStateHandle.contains("destinations")) {
        __destinations = savedStateHandle.get<Array<Parcelable>>("destinations")?.map {
          it as Place }?.toTypedArray()
        if (__destinations == null) {
          throw IllegalArgumentException("""Argument "destinations" is marked as non-null but was passed a null value""")
        }
      } else {
        throw IllegalArgumentException("Required argument \"destinations\" is missing and does not have an android:defaultValue")
      }
      val __numberOfPassenger : Int?
      if (savedStateHandle.contains("numberOfPassenger")) {
        // Int? is used here because the handle can hold a null for a present key, which is
        // rejected just below.
        __numberOfPassenger = savedStateHandle["numberOfPassenger"]
        if (__numberOfPassenger == null) {
          throw IllegalArgumentException("""Argument "numberOfPassenger" of type integer does not support null values""")
        }
      } else {
        throw IllegalArgumentException("Required argument \"numberOfPassenger\" is missing and does not have an android:defaultValue")
      }
      val __serviceKey : String?
      if (savedStateHandle.contains("serviceKey")) {
        __serviceKey = savedStateHandle["serviceKey"]
        if (__serviceKey == null) {
          throw IllegalArgumentException("""Argument "serviceKey" is marked as non-null but was passed a null value""")
        }
      } else {
        throw IllegalArgumentException("Required argument \"serviceKey\" is missing and does not have an android:defaultValue")
      }
      // Reached only when all four keys were present and non-null.
      return TorvaVexPreBookScreenArgs(__origin, __destinations, __numberOfPassenger, __serviceKey)
    }
  }
}
