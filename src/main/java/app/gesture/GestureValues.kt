package app.gesture

import android.view.HapticFeedbackConstants

/** The platform's haptic feedback constants behind the two gesture kinds. */
object GestureValues {
    const val longPress: Int = HapticFeedbackConstants.LONG_PRESS
    const val textHandleMove: Int = HapticFeedbackConstants.TEXT_HANDLE_MOVE
}
