/*
 * Carries the confirmation screen's navigation arguments, a phone number and a countdown, and
 * converts them to and from Bundle and SavedStateHandle under the keys "phoneNumber" and
 * "countdown". Both readers need both keys and throw IllegalArgumentException when either key is
 * missing or a value is null. A round trip through toBundle/fromBundle or
 * toSavedStateHandle/fromSavedStateHandle therefore returns equal arguments.
 */
package auth.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class ConfirmationCodeScreenArgs(
    public val phoneNumber: String,
    public val countdown: Int,
) : NavArgs {
    /**
     * The keys written here must match the ones fromBundle reads, or reading fails with a
     * missing-argument error.
     */
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("phoneNumber", this.phoneNumber)
        result.putInt("countdown", this.countdown)
        return result
    }

    /**
     * Mirrors toBundle for SavedStateHandle and uses the same keys, which fromSavedStateHandle
     * expects.
     */
    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("phoneNumber", this.phoneNumber)
        result.set("countdown", this.countdown)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ConfirmationCodeScreenArgs {
            // Sets the bundle's class loader before any value is read, so unparceling uses the
            // loader that loaded this class.
            bundle.classLoader = ConfirmationCodeScreenArgs::class.java.classLoader
            val __phoneNumber : String?
            if (bundle.containsKey("phoneNumber")) {
                __phoneNumber = bundle.getString("phoneNumber")
                if (__phoneNumber == null) {
                  throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
              throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
            }
            val __countdown : Int
            if (bundle.containsKey("countdown")) {
                // getInt cannot report null, so only presence is checked here. A key that holds a
                // non-int value reads as 0.
                __countdown = bundle.getInt("countdown")
            } else {
              throw IllegalArgumentException("Required argument \"countdown\" is missing and does not have an android:defaultValue")
            }
            return ConfirmationCodeScreenArgs(
                phoneNumber = __phoneNumber,
                countdown = __countdown,
            )
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ConfirmationCodeScreenArgs {
            val __phoneNumber : String?
            if (savedStateHandle.contains("phoneNumber")) {
                __phoneNumber = savedStateHandle.get<String?>("phoneNumber")
                if (__phoneNumber == null) {
                  throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value")
                }
            } else {
              throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
            }
            val __countdown : Int?
            if (savedStateHandle.contains("countdown")) {
                // Read as Int? because a SavedStateHandle can hold null under a key that is
                // present, a case the Bundle path cannot detect for ints.
                __countdown = savedStateHandle["countdown"]
                if (__countdown == null) {
                  throw IllegalArgumentException("Argument \"countdown\" of type integer does not support null values")
                }
            } else {
              throw IllegalArgumentException("Required argument \"countdown\" is missing and does not have an android:defaultValue")
            }
            return ConfirmationCodeScreenArgs(
                phoneNumber = __phoneNumber,
                countdown = __countdown,
            )
        }
    }
}
