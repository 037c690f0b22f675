/*
 * Carries one required seenOnBoarding flag for a navigation destination and converts it to and
 * from a Bundle or a SavedStateHandle, both keyed by the literal "seenOnBoarding". The
 * from-methods never fall back to a default: a missing key throws IllegalArgumentException, so the
 * sender must write the key first, for example through toBundle or toSavedStateHandle.
 */
package bnpl2

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BNPLScreenArgs(
    val seenOnBoarding: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("seenOnBoarding", this.seenOnBoarding)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("seenOnBoarding", this.seenOnBoarding)
        return result
    }

    companion object {


        @JvmStatic
        fun fromBundle(bundle: Bundle): BNPLScreenArgs {
            val __seenOnBoarding : Boolean
            bundle.setClassLoader(BNPLScreenArgs::class.java.classLoader)
            // getBoolean alone would silently return false for an absent key, so presence is
            // checked first to make the argument required.
            if (bundle.containsKey("seenOnBoarding")) {
                __seenOnBoarding = bundle.getBoolean("seenOnBoarding")
            } else {
                throw IllegalArgumentException("Required argument \"seenOnBoarding\" is missing and does not have an android:defaultValue")
            }
            return BNPLScreenArgs(seenOnBoarding =
                    __seenOnBoarding)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                BNPLScreenArgs {
            val __seenOnBoarding : Boolean?
            if (savedStateHandle.contains("seenOnBoarding")) {
                // A SavedStateHandle can hold null under a present key, so presence alone is not
                // enough and a stored null is rejected separately.
                __seenOnBoarding = savedStateHandle["seenOnBoarding"]
                if (__seenOnBoarding == null) {
                    throw IllegalArgumentException("Argument \"seenOnBoarding\" of type boolean does not support null values")
                }
            } else {
                throw
                        IllegalArgumentException("Required argument \"seenOnBoarding\" is missing and does not have an android:defaultValue")
            }
            return BNPLScreenArgs(seenOnBoarding =
                    __seenOnBoarding)
        }
    }
}
