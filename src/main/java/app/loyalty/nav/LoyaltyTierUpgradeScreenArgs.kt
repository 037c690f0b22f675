/*
 * Carries two required navigation arguments, seasonChange and tierType, and converts them to and
 * from a Bundle or a SavedStateHandle under those same keys. Each direction picks its storage call
 * by checking at runtime whether the type implements Parcelable, then Serializable, and throws
 * UnsupportedOperationException if it implements neither. The from-methods also reject a missing
 * key or a null value with IllegalArgumentException. So the value read back must have been written
 * by the matching to-method or under the same keys.
 */
package app.loyalty.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import taxi.tap30.passenger.datastore.SeasonChange
import taxi.tap30.passenger.datastore.TierType

data class LoyaltyTierUpgradeScreenArgs(
    val seasonChange: SeasonChange,
    val tierType: TierType
) : NavArgs {
    /**
     * The suppression covers the casts below. The isAssignableFrom guard before each cast ensures
     * it is only taken when the class really implements that interface.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both goes through putParcelable. An
        // enum lands in the Serializable branch, since every enum implements Serializable.
        if (Parcelable::class.java.isAssignableFrom(SeasonChange::class.java)) {
            result.putParcelable("seasonChange", this.seasonChange as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SeasonChange::class.java)) {
            result.putSerializable("seasonChange", this.seasonChange as Serializable)
        } else {
            // Reached only when SeasonChange implements neither interface; the partly filled
            // bundle is discarded, not returned.
            throw UnsupportedOperationException(SeasonChange::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Same rules as seasonChange, applied second, so a failure here still throws after
        // seasonChange was stored.
        if (Parcelable::class.java.isAssignableFrom(TierType::class.java)) {
            result.putParcelable("tierType", this.tierType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TierType::class.java)) {
            result.putSerializable("tierType", this.tierType as Serializable)
        } else {
            throw UnsupportedOperationException(TierType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle with the same branch order and keys, but stores values through set on a
     * fresh handle.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(SeasonChange::class.java)) {
            result.set("seasonChange", this.seasonChange as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SeasonChange::class.java)) {
            result.set("seasonChange", this.seasonChange as Serializable)
        } else {
            throw UnsupportedOperationException(SeasonChange::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(TierType::class.java)) {
            result.set("tierType", this.tierType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TierType::class.java)) {
            result.set("tierType", this.tierType as Serializable)
        } else {
            throw UnsupportedOperationException(TierType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoyaltyTierUpgradeScreenArgs {
            // Set before reading so that Parcelable values are unmarshalled with this app's class
            // loader rather than the default one.
            bundle.classLoader = LoyaltyTierUpgradeScreenArgs::class.java.classLoader
            // Declared without a value; every branch below either assigns it or throws, so it is
            // definitely assigned afterwards.
            val __seasonChange : SeasonChange?
            if (bundle.containsKey("seasonChange")) {
                if (Parcelable::class.java.isAssignableFrom(SeasonChange::class.java) ||
                        Serializable::class.java.isAssignableFrom(SeasonChange::class.java)) {
                    // The nullable cast lets a stored null pass here for the explicit check below.
                    // A non-null value of another type throws ClassCastException.
                    __seasonChange = bundle.get("seasonChange") as SeasonChange?
                } else {
                    throw UnsupportedOperationException(SeasonChange::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key can exist with a null value, for example after
                // putSerializable("seasonChange", null). That case is rejected here, separately
                // from a missing key.
                if (__seasonChange == null) {
                    throw IllegalArgumentException("Argument \"seasonChange\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"seasonChange\" is missing and does not have an android:defaultValue")
            }
            // Read after seasonChange, so when both keys are missing the seasonChange error is the
            // one reported.
            val __tierType : TierType?
            if (bundle.containsKey("tierType")) {
                if (Parcelable::class.java.isAssignableFrom(TierType::class.java) ||
                        Serializable::class.java.isAssignableFrom(TierType::class.java)) {
                    __tierType = bundle.get("tierType") as TierType?
                } else {
                    throw UnsupportedOperationException(TierType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__tierType == null) {
                    throw IllegalArgumentException("Argument \"tierType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tierType\" is missing and does not have an android:defaultValue")
            }
            // Both locals are non-null here through smart casts, since every null path above has
            // thrown.
            return LoyaltyTierUpgradeScreenArgs(seasonChange = __seasonChange,
                    tierType = __tierType)
        }

        /**
         * Uses the same checks and messages as fromBundle, but skips the class-loader step and
         * reads straight from the handle.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                LoyaltyTierUpgradeScreenArgs {
            val __seasonChange : SeasonChange?
            if (savedStateHandle.contains("seasonChange")) {
                if (Parcelable::class.java.isAssignableFrom(SeasonChange::class.java) ||
                        Serializable::class.java.isAssignableFrom(SeasonChange::class.java)) {
                    __seasonChange = savedStateHandle.get<SeasonChange?>("seasonChange")
                } else {
                    throw UnsupportedOperationException(SeasonChange::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__seasonChange == null) {
                    throw IllegalArgumentException("Argument \"seasonChange\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"seasonChange\" is missing and does not have an android:defaultValue")
            }
            val __tierType : TierType?
            if (savedStateHandle.contains("tierType")) {
                if (Parcelable::class.java.isAssignableFrom(TierType::class.java) ||
                        Serializable::class.java.isAssignableFrom(TierType::class.java)) {
                    __tierType = savedStateHandle.get<TierType?>("tierType")
                } else {
                    throw UnsupportedOperationException(TierType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__tierType == null) {
                    throw IllegalArgumentException("Argument \"tierType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tierType\" is missing and does not have an android:defaultValue")
            }
            return LoyaltyTierUpgradeScreenArgs(seasonChange = __seasonChange,
                    tierType = __tierType)
        }
    }
}
