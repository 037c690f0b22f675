/*
 * Provides a modifier that pads content at the bottom by the keyboard (IME) inset.
 */
package taxi.tap30.passenger.feature.home.ride.request

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues

/**
 * composed lets the insets composition local be read wherever the modifier is applied.
 */
fun Modifier.animateKeyboardContent(): Modifier = composed {
    padding(
        rememberInsetsPaddingValues(
            insets = LocalWindowInsets.current.ime,
            applyBottom = true,
        )
    )
}
