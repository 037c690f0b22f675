/*
 * Draws a 24 dp circular checkbox as an image that swaps between a checked and an unchecked
 * drawable. The caller owns the checked state and must flip it inside onCheckedChange, because a
 * tap only invokes that callback.
 */
package app.payment3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compose.touchable
import app.di.DrawableRes

/**
 * Checkbox with circle shape.
 *
 * @param checked sets the checked value.
 * @param onCheckedChange listens for click events.
 */
@Composable
fun CircleCheckbox(
    checked: Boolean,
    onCheckedChange: () -> Unit
) {
    // Any value other than true falls through to the unchecked icon.
    val icon = when (checked) {
        true -> DrawableRes.ic_checked_circle
        else -> DrawableRes.ic_un_checked_circle
    }
    Image(
        painter = painterResource(id = icon),
        contentDescription = "checkbox",
        modifier = Modifier
            .size(24.dp)
            .touchable(onClick = { onCheckedChange() })
    )
}
