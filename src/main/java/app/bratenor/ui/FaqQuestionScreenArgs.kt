/*
 * Carries a required question and an optional ride id for one navigation destination, converting
 * them to and from a Bundle and a SavedStateHandle under the keys "question" and "rideId".
 * question is stored as Parcelable or Serializable, depending on which interface
 * FaqQuestionScreenData implements. Reading throws when question is missing or null. rideId may be
 * absent or null, and both cases read back as null.
 */
package app.bratenor.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import taxi.tap30.passenger.feature.ride.tip.FaqQuestionScreenData

/**
 * rideId defaults to null, so callers can omit it; question has no default.
 */
data class FaqQuestionScreenArgs(
  val question:FaqQuestionScreenData,
  val rideId:String? = null
) : NavArgs {
  fun toBundle() : Bundle {
    var __outBundle = Bundle()
    // Parcelable wins when FaqQuestionScreenData implements both interfaces; if it implements
    // neither, every call throws UnsupportedOperationException.
    if (Parcelable::class.java.isAssignableFrom(FaqQuestionScreenData::class.java)) {
      __outBundle.putParcelable("question", this.question as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(FaqQuestionScreenData::class.java)) {
      __outBundle.putSerializable("question", this.question as Serializable)
    } else {
      throw UnsupportedOperationException(FaqQuestionScreenData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The key is written even when rideId is null, so containsKey("rideId") is true on the reading
    // side and getString returns the stored null.
    __outBundle.putString("rideId", this.rideId)
    return __outBundle
  }

  fun toSavedStateHandle() : SavedStateHandle {
    var __outSavedStateHandle = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(FaqQuestionScreenData::class.java)) {
      __outSavedStateHandle.set("question", this.question as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(FaqQuestionScreenData::class.java)) {
      __outSavedStateHandle.set("question", this.question as Serializable)
    } else {
      throw UnsupportedOperationException(FaqQuestionScreenData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    // As in toBundle, a null rideId is stored as an explicit null entry rather than left out.
    __outSavedStateHandle.set("rideId", this.rideId)
    return __outSavedStateHandle
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle) : FaqQuestionScreenArgs {
      // Set before get("question") so the Bundle can load the app's FaqQuestionScreenData class
      // when unparceling.
      bundle.classLoader = FaqQuestionScreenArgs::class.java.classLoader
      var __question : FaqQuestionScreenData?
      if (bundle.containsKey("question")) {
        if (Parcelable::class.java.isAssignableFrom(FaqQuestionScreenData::class.java) || Serializable::class.java.isAssignableFrom(FaqQuestionScreenData::class.java)) {
          // A value of another type under this key throws ClassCastException; a null passes the
          // cast and is rejected below.
          __question = bundle.get("question") as FaqQuestionScreenData?
        } else {
          throw UnsupportedOperationException(FaqQuestionScreenData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__question == null) {
          throw IllegalArgumentException("Argument \"question\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"question\" is missing and does not have an android:defaultValue")
      }
      var __rideId : String?
      if (bundle.containsKey("rideId")) {
        __rideId = bundle.getString("rideId")
      } else {
        __rideId = null
      }
      return FaqQuestionScreenArgs(__question, __rideId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle) : FaqQuestionScreenArgs {
      var __question : FaqQuestionScreenData?
      if (savedStateHandle.contains("question")) {
        if (Parcelable::class.java.isAssignableFrom(FaqQuestionScreenData::class.java) || Serializable::class.java.isAssignableFrom(FaqQuestionScreenData::class.java)) {
          // The handle may hold any object here; the type test above concerns the class, so only
          // the null check below guards this entry.
          __question = savedStateHandle["question"]
        } else {
          throw UnsupportedOperationException(FaqQuestionScreenData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__question == null) {
          throw IllegalArgumentException("Argument \"question\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"question\" is missing and does not have an android:defaultValue")
      }
      var __rideId : String?
      if (savedStateHandle.contains("rideId")) {
        __rideId = savedStateHandle["rideId"]
      } else {
        __rideId = null
      }
      return FaqQuestionScreenArgs(__question, __rideId)
    }
  }
}
