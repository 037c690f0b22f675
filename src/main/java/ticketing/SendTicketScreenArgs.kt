/*
 * Carries the send-ticket screen's arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the same four string keys. Reading from either source applies the same
 * rules: questionId and title must be present and non-null or an IllegalArgumentException is
 * thrown, while rideId and date become null when absent. Writing with one member and reading back
 * with its matching factory gives an equal instance, since both sides use identical keys.
 */
package ticketing

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SendTicketScreenArgs(
    val questionId: String,
    val title: String,
    val rideId: String? = null,
    val date: String? = null,
) : NavArgs {
    /**
     * Puts all four keys even when rideId or date is null, so the bundle holds explicit null
     * entries that fromBundle reads back as null.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("rideId", this.rideId)
        result.putString("questionId", this.questionId)
        result.putString("title", this.title)
        result.putString("date", this.date)
        return result
    }

    /**
     * Uses the same keys as toBundle, so a handle built here satisfies fromSavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("rideId", this.rideId)
        result.set("questionId", this.questionId)
        result.set("title", this.title)
        result.set("date", this.date)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SendTicketScreenArgs {
            // Gives the bundle this class's loader before any read, which the bundle then uses
            // when it unparcels its contents.
            bundle.classLoader = SendTicketScreenArgs::class.java.classLoader
            // rideId is optional: a missing key and a stored null both end as null.
            val rideId: String?
            if (bundle.containsKey("rideId")) {
                rideId = bundle.getString("rideId")
            } else {
                rideId = null
            }
            // Required keys are checked questionId first, then title, so a bundle lacking both
            // reports questionId; a key that is present but holds null gets the non-null message
            // rather than the missing one. For example, a bundle holding only questionId "q1"
            // throws the missing-title error.
            if (bundle.containsKey("questionId")) {
                val questionId: String? = bundle.getString("questionId")
                if (questionId != null) {
                    if (bundle.containsKey("title")) {
                        val title: String? = bundle.getString("title")
                        if (title != null) {
                            val date: String?
                            if (bundle.containsKey("date")) {
                                date = bundle.getString("date")
                            } else {
                                date = null
                            }
                            // Passes questionId and title first to match the constructor, not the
                            // order in which the keys were read.
                            return SendTicketScreenArgs(questionId, title, rideId, date)
                        } else {
                            throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                        }
                    } else {
                        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
                    }
                } else {
                    throw IllegalArgumentException("Argument \"questionId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"questionId\" is missing and does not have an android:defaultValue")
            }
        }

        /**
         * Mirrors fromBundle key by key; only the exception messages differ, as these lack the
         * trailing period.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SendTicketScreenArgs {
            val rideId: String?
            if (savedStateHandle.contains("rideId")) {
                rideId = savedStateHandle.get<String>("rideId")
            } else {
                rideId = null
            }
            if (savedStateHandle.contains("questionId")) {
                val questionId: String? = savedStateHandle.get<String>("questionId")
                if (questionId != null) {
                    if (savedStateHandle.contains("title")) {
                        val title: String? = savedStateHandle.get<String>("title")
                        if (title != null) {
                            val date: String?
                            if (savedStateHandle.contains("date")) {
                                date = savedStateHandle.get<String>("date")
                            } else {
                                date = null
                            }
                            return SendTicketScreenArgs(questionId, title, rideId, date)
                        } else {
                            throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                        }
                    } else {
                        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
                    }
                } else {
                    throw IllegalArgumentException("Argument \"questionId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"questionId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
