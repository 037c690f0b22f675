/*
 * Carries the search screen's navigation arguments and converts them to and from a Bundle and a
 * SavedStateHandle under five fixed string keys. The writers and readers use the same keys, so an
 * instance written by toBundle is read back by fromBundle, and likewise for the SavedStateHandle
 * pair. Object-typed values are stored as Parcelable or Serializable, chosen by a reflection check
 * on the declared class at each call. The readers treat cameraLocation, searchText and
 * carpoolOrigin as required keys that may still hold null, while the two flags fall back to false
 * when absent.
 */
package app.search

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import taxi.tap30.passenger.OriginPoiNto
import taxi.tap30.passenger.domain.entity.Coordinates

/**
 * The first three properties are nullable but have no default, so callers must pass them even when
 * null; the two flags default to false, matching the readers' fallback.
 */
data class SearchScreenArgs(
    val cameraLocation: Coordinates?,
    val searchText: String?,
    val carpoolOrigin: OriginPoiNto?,
    val initiateByVoice: Boolean = false,
    val removeTopMargin: Boolean = false
) : NavArgs {
    /**
     * Every key is written even when its value is null, so the required-key checks in fromBundle
     * pass for a round-tripped instance.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // isAssignableFrom tests the declared class, not the runtime value, so this branch is the
        // same for every call; a null cameraLocation is stored as a present key with a null value.
        if (Parcelable::class.java.isAssignableFrom(Coordinates::class.java)) {
            result.putParcelable("cameraLocation", cameraLocation as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Coordinates::class.java)) {
            result.putSerializable("cameraLocation", cameraLocation as Serializable?)
        } else {
            // Reached only if Coordinates implements neither interface; the exception is thrown
            // before any later key is written.
            throw UnsupportedOperationException(Coordinates::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // putString with null still creates the key, so a missing search text round-trips as null
        // instead of failing the required check.
        result.putString("searchText", this.searchText)
        if (Parcelable::class.java.isAssignableFrom(OriginPoiNto::class.java)) {
            result.putParcelable("carpoolOrigin", carpoolOrigin as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OriginPoiNto::class.java)) {
            result.putSerializable("carpoolOrigin", carpoolOrigin as Serializable?)
        } else {
            throw UnsupportedOperationException(OriginPoiNto::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("initiateByVoice", this.initiateByVoice)
        result.putBoolean("removeTopMargin", this.removeTopMargin)
        return result
    }

    /**
     * Mirrors toBundle key for key; set with a null value still makes contains() true, which
     * fromSavedStateHandle relies on for the required arguments.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Coordinates::class.java)) {
            result.set("cameraLocation", cameraLocation as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Coordinates::class.java)) {
            result.set("cameraLocation", cameraLocation as Serializable?)
        } else {
            throw UnsupportedOperationException(Coordinates::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("searchText", this.searchText)
        if (Parcelable::class.java.isAssignableFrom(OriginPoiNto::class.java)) {
            result.set("carpoolOrigin", carpoolOrigin as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OriginPoiNto::class.java)) {
            result.set("carpoolOrigin", carpoolOrigin as Serializable?)
        } else {
            throw UnsupportedOperationException(OriginPoiNto::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("initiateByVoice", this.initiateByVoice)
        result.set("removeTopMargin", this.removeTopMargin)
        return result
    }

    companion object {
        /**
         * Reads arguments in declaration order and throws on the first absent required key, so a
         * Bundle lacking both cameraLocation and searchText reports cameraLocation.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchScreenArgs {
            // The class loader is set before any read so that Parcelable values of this module's
            // classes can be unparcelled.
            val __cameraLocation : Coordinates?
            bundle.setClassLoader(SearchScreenArgs::class.java.classLoader)
            if (bundle.containsKey("cameraLocation")) {
                if (Parcelable::class.java.isAssignableFrom(Coordinates::class.java) ||
                        Serializable::class.java.isAssignableFrom(Coordinates::class.java)) {
                    // The cast accepts null; a value of a different type under this key would fail
                    // with ClassCastException rather than the argument errors below.
                    __cameraLocation = bundle.get("cameraLocation") as Coordinates?
                } else {
                    throw UnsupportedOperationException(Coordinates::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // Only an absent key fails here; a key present with a null value is accepted as a
                // null argument.
                throw IllegalArgumentException("Required argument \"cameraLocation\" is missing and does not have an android:defaultValue")
            }
            val __searchText : String?
            if (bundle.containsKey("searchText")) {
                __searchText = bundle.getString("searchText")
            } else {
                throw IllegalArgumentException("Required argument \"searchText\" is missing and does not have an android:defaultValue")
            }
            val __carpoolOrigin : OriginPoiNto?
            if (bundle.containsKey("carpoolOrigin")) {
                if (Parcelable::class.java.isAssignableFrom(OriginPoiNto::class.java) ||
                        Serializable::class.java.isAssignableFrom(OriginPoiNto::class.java)) {
                    __carpoolOrigin = bundle.get("carpoolOrigin") as OriginPoiNto?
                } else {
                    throw UnsupportedOperationException(OriginPoiNto::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"carpoolOrigin\" is missing and does not have an android:defaultValue")
            }
            val __initiateByVoice : Boolean
            if (bundle.containsKey("initiateByVoice")) {
                __initiateByVoice = bundle.getBoolean("initiateByVoice")
            } else {
                // Absent flags become false, the same as the constructor default.
                __initiateByVoice = false
            }
            val __removeTopMargin : Boolean
            if (bundle.containsKey("removeTopMargin")) {
                __removeTopMargin = bundle.getBoolean("removeTopMargin")
            } else {
                __removeTopMargin = false
            }
            // Arguments are passed positionally, so they must stay in constructor order: location,
            // text, origin, then the two flags.
            return SearchScreenArgs(__cameraLocation, __searchText, __carpoolOrigin,
                    __initiateByVoice, __removeTopMargin)
        }

        /**
         * Same rules as fromBundle, except that the flags are read as nullable so an entry
         * explicitly set to null can be told apart from a missing one.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SearchScreenArgs {
            val __cameraLocation : Coordinates?
            if (savedStateHandle.contains("cameraLocation")) {
                if (Parcelable::class.java.isAssignableFrom(Coordinates::class.java)
                        || Serializable::class.java.isAssignableFrom(Coordinates::class.java)) {
                    // The typed get returns null both for a stored null and for a value of another
                    // type, without throwing.
                    __cameraLocation = savedStateHandle.get<Coordinates?>("cameraLocation")
                } else {
                    throw UnsupportedOperationException(Coordinates::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cameraLocation\" is missing and does not have an android:defaultValue")
            }
            val __searchText : String?
            if (savedStateHandle.contains("searchText")) {
                __searchText = savedStateHandle.get<String?>("searchText")
            } else {
                throw IllegalArgumentException("Required argument \"searchText\" is missing and does not have an android:defaultValue")
            }
            val __carpoolOrigin : OriginPoiNto?
            if (savedStateHandle.contains("carpoolOrigin")) {
                if (Parcelable::class.java.isAssignableFrom(OriginPoiNto::class.java)
                        || Serializable::class.java.isAssignableFrom(OriginPoiNto::class.java)) {
                    __carpoolOrigin = savedStateHandle.get<OriginPoiNto?>("carpoolOrigin")
                } else {
                    throw UnsupportedOperationException(OriginPoiNto::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"carpoolOrigin\" is missing and does not have an android:defaultValue")
            }
            val __initiateByVoice : Boolean?
            if (savedStateHandle.contains("initiateByVoice")) {
                __initiateByVoice = savedStateHandle.get("initiateByVoice")
                // Example: a handle whose initiateByVoice was set to null throws here, while a
                // handle without that key yields false.
                if (__initiateByVoice == null) {
                    throw IllegalArgumentException("Argument \"initiateByVoice\" of type boolean does not support null values")
                }
            } else {
                __initiateByVoice = false
            }
            val __removeTopMargin : Boolean?
            if (savedStateHandle.contains("removeTopMargin")) {
                __removeTopMargin = savedStateHandle.get("removeTopMargin")
                if (__removeTopMargin == null) {
                    throw IllegalArgumentException("Argument \"removeTopMargin\" of type boolean does not support null values")
                }
            } else {
                __removeTopMargin = false
            }
            // By this point both flags are non-null, since each null case threw above, so they fit
            // the constructor's Boolean parameters.
            return SearchScreenArgs(__cameraLocation, __searchText, __carpoolOrigin,
                    __initiateByVoice, __removeTopMargin)
        }
    }
}
