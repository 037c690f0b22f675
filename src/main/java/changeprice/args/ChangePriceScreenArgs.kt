/*
 * Carries two Long amounts and a currency string between navigation destinations, and converts
 * them to and from a Bundle or a SavedStateHandle under the same three string keys. toBundle and
 * toSavedStateHandle write the keys, and the companion's fromBundle and fromSavedStateHandle read
 * them back. A reader throws IllegalArgumentException when any key is absent or the currency is
 * null. The key strings must stay identical on both sides, or a round trip fails.
 */
package changeprice.args

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ChangePriceScreenArgs(
    val oldPassengerShare: Long,
    val newPassengerShare: Long,
    val currency: String
) : NavArgs {
    /**
     * Stores the amounts as primitive longs, so fromBundle reads them back with getLong.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("oldPassengerShare", this.oldPassengerShare)
        result.putLong("newPassengerShare", this.newPassengerShare)
        result.putString("currency", this.currency)
        return result
    }

    /**
     * Values are stored boxed, which is why fromSavedStateHandle reads them with get<Long> and
     * must handle a null result.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["oldPassengerShare"] = this.oldPassengerShare
        result["newPassengerShare"] = this.newPassengerShare
        result["currency"] = this.currency
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangePriceScreenArgs {
            // Assigns this class's loader before any read, so unparcelling the bundle resolves
            // classes through the app's loader.
            bundle.classLoader = ChangePriceScreenArgs::class.java.classLoader

            val oldPassengerShare: Long
            // The containsKey check is required because getLong returns 0 for an absent key, which
            // would silently turn a missing argument into a price of 0.
            if (bundle.containsKey("oldPassengerShare")) {
                oldPassengerShare = bundle.getLong("oldPassengerShare")
            } else {
                throw IllegalArgumentException("Required argument \"oldPassengerShare\" is missing and does not have an android:defaultValue")
            }

            val newPassengerShare: Long
            if (bundle.containsKey("newPassengerShare")) {
                newPassengerShare = bundle.getLong("newPassengerShare")
            } else {
                throw IllegalArgumentException("Required argument \"newPassengerShare\" is missing and does not have an android:defaultValue")
            }

            val currency: String?
            if (bundle.containsKey("currency")) {
                currency = bundle.getString("currency")
                // A key can be present but mapped to null, so presence alone does not guarantee a
                // usable currency.
                if (currency == null) {
                    throw IllegalArgumentException("Argument \"currency\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"currency\" is missing and does not have an android:defaultValue")
            }

            // After the null checks, currency is smart-cast to String, which the non-null
            // constructor parameter requires.
            return ChangePriceScreenArgs(oldPassengerShare, newPassengerShare, currency)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChangePriceScreenArgs {
            val oldPassengerShare: Long
            if (savedStateHandle.contains("oldPassengerShare")) {
                // The elvis rejects a key that is present but holds null, since a Long property
                // cannot take it.
                oldPassengerShare = savedStateHandle.get<Long>("oldPassengerShare") ?: throw IllegalArgumentException("Argument \"oldPassengerShare\" of type long does not support null values")
            } else {
                throw IllegalArgumentException("Required argument \"oldPassengerShare\" is missing and does not have an android:defaultValue")
            }

            val newPassengerShare: Long
            if (savedStateHandle.contains("newPassengerShare")) {
                newPassengerShare = savedStateHandle.get<Long>("newPassengerShare") ?: throw IllegalArgumentException("Argument \"newPassengerShare\" of type long does not support null values")
            } else {
                throw IllegalArgumentException("Required argument \"newPassengerShare\" is missing and does not have an android:defaultValue")
            }

            val currency: String?
            if (savedStateHandle.contains("currency")) {
                currency = savedStateHandle.get<String>("currency")
                if (currency == null) {
                    throw IllegalArgumentException("Argument \"currency\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"currency\" is missing and does not have an android:defaultValue")
            }

            return ChangePriceScreenArgs(oldPassengerShare, newPassengerShare, currency)
        }
    }
}
