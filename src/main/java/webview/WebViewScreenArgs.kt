/*
 * Carries the one required link argument for the web view screen, writing it to and reading it
 * from a Bundle or SavedStateHandle under the key "link". Both readers reject an absent key or a
 * null value with IllegalArgumentException.
 */
package webview

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class WebViewScreenArgs(
    val link: String,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("link", this.link)
        return result
    }

    /**
     * Builds a fresh handle that holds only the link, under the same key that fromSavedStateHandle
     * reads.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["link"] = this.link
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewScreenArgs {
            // Points the bundle at this class's loader before any value is read from it.
            bundle.classLoader = WebViewScreenArgs::class.java.classLoader
            val __link : String?
            if (bundle.containsKey("link")) {
                __link = bundle.getString("link")
                // A key that is present but holds null gets a different message from an absent
                // key, so the two failures can be told apart.
                if (__link == null) {
                    throw IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"link\" is missing and does not have an android:defaultValue")
            }
            return WebViewScreenArgs(__link)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WebViewScreenArgs {
            val __link : String?
            if (savedStateHandle.contains("link")) {
                __link = savedStateHandle["link"]
                if (__link == null) {
                    throw IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"link\" is missing and does not have an android:defaultValue")
            }
            return WebViewScreenArgs(__link)
        }
    }
}
