/*
 * Draws a checkbox as one of two icons inside an icon button; each click reports the negated
 * checked value, leaving the caller to store it.
 */
package app.animation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources8.DrawableIds
import app.resources8.StringResources

@Composable
fun Checkbox(modifier: Modifier, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    val iconId = if (checked) DrawableIds.ic_control_checkbox_on_active else DrawableIds.ic_control_checkbox_off_active

    // The caller's modifier sizes the image rather than the button, whose background uses the
    // theme's small shape.
    IconButton(
        onClick = { onCheckedChange(!checked) },
        modifier = Modifier.background(MaterialTheme.colors.background, MaterialTheme.shapes.small),
    ) {
        // The accessibility label is always the terms-and-conditions string, whatever the state.
        Image(
            painter = painterResource(id = iconId),
            contentDescription = stringResource(StringResources.terms_and_conditions),
            modifier = modifier.size(24.dp),
        )
    }
}
