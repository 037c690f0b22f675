/*
 * Carries two navigation arguments, a bottom sheet type and a title, and converts them to and from
 * a Bundle or a SavedStateHandle under the keys "bottomSheetType" and "title". The writers,
 * toBundle and toSavedStateHandle, pick Parcelable or Serializable storage by checking
 * PeykBottomSheetType's class at run time. The readers, fromBundle and fromSavedStateHandle,
 * repeat that check and then require both keys to be present with non-null values, throwing
 * otherwise. Each reader reads back what its matching writer stores.
 */
package app.home2

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.PeykBottomSheetType
import androidx.navigation.NavArgs

data class AddToFavoriteDialogArgs(
    val bottomSheetType: PeykBottomSheetType,
    val title: String
) : NavArgs {
    fun toBundle(): Bundle {
        val bundle = Bundle()
        // The Parcelable check runs first, so a type that implements both interfaces is stored as
        // Parcelable. The branch depends only on the class, so every call takes the same path.
        if (Parcelable::class.java.isAssignableFrom(PeykBottomSheetType::class.java)) {
            bundle.putParcelable("bottomSheetType", this.bottomSheetType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PeykBottomSheetType::class.java)) {
            bundle.putSerializable("bottomSheetType", this.bottomSheetType as Serializable)
        } else {
            // Reached only when the type implements neither interface. The throw comes before the
            // title is written, so no partial bundle is returned.
            throw UnsupportedOperationException(PeykBottomSheetType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        bundle.putString("title", this.title)
        return bundle
    }

    /**
     * Uses the same keys and the same type check as toBundle, so fromSavedStateHandle can rebuild
     * the args from what this stores.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val savedStateHandle = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PeykBottomSheetType::class.java)) {
            savedStateHandle.set("bottomSheetType", this.bottomSheetType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PeykBottomSheetType::class.java)) {
            savedStateHandle.set("bottomSheetType", this.bottomSheetType as Serializable)
        } else {
            throw UnsupportedOperationException(PeykBottomSheetType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        savedStateHandle.set("title", this.title)
        return savedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddToFavoriteDialogArgs {
            val bottomSheetType: PeykBottomSheetType
            // The class loader is set before any read so that an app-defined Parcelable value can
            // be unparcelled with this class's loader.
            bundle.classLoader = AddToFavoriteDialogArgs::class.java.classLoader
            if (bundle.containsKey("bottomSheetType")) {
                // The type check is repeated on read so an unsupported type fails with the same
                // UnsupportedOperationException as on write, before any cast is tried.
                if (!Parcelable::class.java.isAssignableFrom(PeykBottomSheetType::class.java) && !Serializable::class.java.isAssignableFrom(
                        PeykBottomSheetType::class.java
                    )
                ) {
                    throw UnsupportedOperationException(PeykBottomSheetType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected with its own message, separate
                // from the missing-key case below.
                bottomSheetType = bundle.get("bottomSheetType") as PeykBottomSheetType?
                    ?: throw IllegalArgumentException("Argument \"bottomSheetType\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"bottomSheetType\" is missing and does not have an android:defaultValue")
            }
            if (bundle.containsKey("title")) {
                val title: String? = bundle.getString("title")
                if (title != null) {
                    return AddToFavoriteDialogArgs(bottomSheetType, title)
                }
                throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            }
            // Example: a bundle with a valid "bottomSheetType" but no "title" key passes the first
            // block and ends at this throw.
            throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddToFavoriteDialogArgs {
            // Declared nullable because SavedStateHandle.get returns a nullable value. After the
            // null check, Kotlin smart-casts it to non-null for the constructor call.
            val bottomSheetType: PeykBottomSheetType?
            if (savedStateHandle.contains("bottomSheetType")) {
                if (!Parcelable::class.java.isAssignableFrom(PeykBottomSheetType::class.java) && !Serializable::class.java.isAssignableFrom(PeykBottomSheetType::class.java)) {
                    throw UnsupportedOperationException(PeykBottomSheetType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                bottomSheetType =
                    savedStateHandle.get<PeykBottomSheetType>("bottomSheetType")
                if (bottomSheetType == null) {
                    throw IllegalArgumentException("Argument \"bottomSheetType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bottomSheetType\" is missing and does not have an android:defaultValue")
            }
            // The condition is inverted compared with fromBundle, but the outcomes for a missing,
            // null or present title are the same.
            if (!savedStateHandle.contains("title")) {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            } else {
                val title: String? = savedStateHandle.get("title")
                if (title != null) {
                    return AddToFavoriteDialogArgs(bottomSheetType, title)
                } else {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            }
        }
    }
}
