/*
 * Draws a 24 dp circular checkbox image that swaps drawables by the checked flag and forwards taps
 * to the caller only when enabled.
 */
package directdebit.credit

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compose.touchable
import app.resources4.R

@Composable
internal fun CircleCheckbox(
    checked: Boolean,
    enabled: Boolean,
    onCheckedChange: () -> Unit
) {
    // The caller owns the checked state; this composable never flips it itself, so onCheckedChange
    // must update that state for the image to change.
    val image =
        if (checked) R.drawable.ic_checked_circle else R.drawable.ic_un_checked_circle
    Image(
        painter = painterResource(id = image),
        contentDescription = "checkbox",
        modifier = Modifier
            .size(24.dp)
            .touchable(onClick = {
                // Clicks are ignored while the checkbox is disabled
                if (enabled) onCheckedChange()
            })
    )
}
