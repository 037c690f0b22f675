package app.safety2

import android.content.Context
import app.safety.RideScheduler
import app.usecase.BottomSheetRelatedBinding

/** Only the safety module names it, with the safety store and the app context; no member is called anywhere. */
class AndroidSafetyStore(
    private val safetyDataStore: RideScheduler,
    private val context: Context,
) : BottomSheetRelatedBinding
