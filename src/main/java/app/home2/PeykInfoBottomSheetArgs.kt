/*
 * Holds two navigation arguments, a bottom sheet type and an index, and converts them to and from
 * a Bundle or a SavedStateHandle under the keys "bottomSheetType" and "index". Writing picks the
 * Parcelable or Serializable path by checking at runtime which interface PeykBottomSheetType
 * implements. Reading rejects a missing key or a null value with IllegalArgumentException. Both
 * directions use the same key strings, so a write followed by a read returns an equal instance.
 */
package app.home2

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.PeykBottomSheetType

/**
 * Both fields are required and have no default, so every reader below throws when either key is
 * absent.
 */
data class PeykInfoBottomSheetArgs(
    val bottomSheetType: PeykBottomSheetType,
    val index: Int
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored as
        // Parcelable; a type implementing neither throws UnsupportedOperationException and no
        // Bundle is returned.
        if (Parcelable::class.java.isAssignableFrom(PeykBottomSheetType::class.java)) {
            result.putParcelable("bottomSheetType", this.bottomSheetType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PeykBottomSheetType::class.java)) {
            result.putSerializable("bottomSheetType", this.bottomSheetType as Serializable)
        } else {
            throw UnsupportedOperationException(PeykBottomSheetType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The index is stored as a primitive int.
        result.putInt("index", this.index)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // The same check order as toBundle keeps both containers holding the same representation
        // of the type.
        if (Parcelable::class.java.isAssignableFrom(PeykBottomSheetType::class.java)) {
            result.set("bottomSheetType", this.bottomSheetType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PeykBottomSheetType::class.java)) {
            result.set("bottomSheetType", this.bottomSheetType as Serializable)
        } else {
            throw UnsupportedOperationException(PeykBottomSheetType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The index is boxed here, which is why fromSavedStateHandle reads it back as a nullable
        // Int.
        result.set("index", this.index)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PeykInfoBottomSheetArgs {
            // Setting the class loader before any read lets Parcelable values of app classes be
            // found when the bundle is unparcelled.
            bundle.classLoader = PeykInfoBottomSheetArgs::class.java.classLoader
            val __bottomSheetType : PeykBottomSheetType?
            if (bundle.containsKey("bottomSheetType")) {
                if (Parcelable::class.java.isAssignableFrom(PeykBottomSheetType::class.java) ||
                        Serializable::class.java.isAssignableFrom(PeykBottomSheetType::class.java)) {
                    // The untyped value is cast to the nullable type so that a stored null reaches
                    // the check below instead of failing the cast.
                    __bottomSheetType = bundle.get("bottomSheetType") as PeykBottomSheetType?
                } else {
                    throw UnsupportedOperationException(PeykBottomSheetType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is reported separately from a missing key.
                if (__bottomSheetType == null) {
                    throw IllegalArgumentException("Argument \"bottomSheetType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bottomSheetType\" is missing and does not have an android:defaultValue")
            }
            val __index : Int
            if (bundle.containsKey("index")) {
                // getInt is read only after containsKey, because getInt alone returns 0 for a
                // missing key and would hide the error.
                __index = bundle.getInt("index")
            } else {
                throw IllegalArgumentException("Required argument \"index\" is missing and does not have an android:defaultValue")
            }
            return PeykInfoBottomSheetArgs(__bottomSheetType, __index)
        }

        @Suppress("CAST_NEVER_SUCCEEDS")
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PeykInfoBottomSheetArgs {
            val __bottomSheetType : PeykBottomSheetType?
            if (savedStateHandle.contains("bottomSheetType")) {
                if (Parcelable::class.java.isAssignableFrom(PeykBottomSheetType::class.java) ||
                        Serializable::class.java.isAssignableFrom(PeykBottomSheetType::class.java)) {
                    __bottomSheetType = savedStateHandle.get<PeykBottomSheetType?>("bottomSheetType")
                } else {
                    throw UnsupportedOperationException(PeykBottomSheetType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__bottomSheetType == null) {
                    throw IllegalArgumentException("Argument \"bottomSheetType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bottomSheetType\" is missing and does not have an android:defaultValue")
            }
            val __index : Int?
            if (savedStateHandle.contains("index")) {
                // A stored null is rejected here rather than being unboxed into an Int.
                __index = savedStateHandle.get<Int?>("index")
                if (__index == null) {
                    throw IllegalArgumentException("Argument \"index\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"index\" is missing and does not have an android:defaultValue")
            }
            // Past the checks, both locals are smart-cast to non-null for the constructor.
            return PeykInfoBottomSheetArgs(__bottomSheetType, __index)
        }
    }
}
