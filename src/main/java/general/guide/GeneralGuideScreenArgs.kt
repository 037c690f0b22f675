/*
 * Carries a guide screen's navigation arguments: a required description plus an optional title and
 * button text. It converts them to and from a Bundle or a SavedStateHandle under the same three
 * string keys. The from-methods throw IllegalArgumentException when the description is absent or
 * null, while a missing title or button text simply becomes null.
 */
package general.guide

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class GeneralGuideScreenArgs(
    val description: String,
    val title: String?= null,
    val buttonText: String?= null
) : NavArgs {
    /**
     * Writes all three keys even when title or buttonText is null, so fromBundle later finds each
     * key and reads null back.
     */
    fun toBundle() : Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("buttonText", this.buttonText)
        result.putString("description", this.description)
        return result
    }
    fun toSavedStateHandle() : SavedStateHandle {
        val result = SavedStateHandle()
        result.set("title", this.title)
        result.set("buttonText", this.buttonText)
        result.set("description", this.description)
        return result
    }
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GeneralGuideScreenArgs {
            // The class loader is set before any get call, since Bundle uses it when unparceling
            // its contents.
            bundle.classLoader = GeneralGuideScreenArgs::class.java.classLoader
            val title : String?
            if (bundle.containsKey("title")) {
                title = bundle.getString("title")
            } else {
                title = null
            }
            val buttonText : String?
            if (bundle.containsKey("buttonText")) {
                buttonText = bundle.getString("buttonText")
            } else {
                buttonText = null
            }
            // Example: a bundle lacking "description" throws the missing-argument error, while one
            // that maps it to null throws the non-null error.
            val description : String?
            if (bundle.containsKey("description")) {
                description = bundle.getString("description")
                if (description == null) {
                    throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
            }
            // The constructor takes description first, unlike the key order used when writing.
            return GeneralGuideScreenArgs(description, title, buttonText)
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GeneralGuideScreenArgs {
            val title : String?
            if (savedStateHandle.contains("title")) {
                title = savedStateHandle.get<String?>("title")
            } else {
                title = null
            }
            val buttonText : String?
            if (savedStateHandle.contains("buttonText")) {
                buttonText = savedStateHandle.get<String?>("buttonText")
            } else {
                buttonText = null
            }
            val description : String?
            if (savedStateHandle.contains("description")) {
                // A present key holding a null value fails here too, matching fromBundle's
                // behavior.
                description = savedStateHandle.get<String?>("description")
                if (description == null) {
                    throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
            }
            return GeneralGuideScreenArgs(description, title, buttonText)
        }
    }
}
