/*
 * Wraps any content in an outlined button whose 1dp border colour follows a selected flag, over a
 * fill that stays the secondary background colour whatever the flag. The border colour goes
 * through animate before it reaches the stroke, and the title text colour is provided as the
 * content colour around the button. A preview shows the selected state inside PassengerPreview
 * with a bold string resource as content.
 */
package app.passenger.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight.Companion.Bold
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.R
import app.compose.animate
import app.ui.theme.PassengerPreview
import app.ui.theme.getBackgroundSecondary
import app.ui.theme.getButtonBorder
import app.pack.getFab
import app.ui.theme.getTitleTextColor

@Composable
fun SelectableBorderChangeButton(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // The border animates between the highlight colour and the secondary background
    val color = if (selected) getButtonBorder(MaterialTheme.colors) else getBackgroundSecondary(MaterialTheme.colors)
    CompositionLocalProvider(LocalContentColor provides getTitleTextColor(MaterialTheme.colors)) {
        // Content padding is zero, so the content sits directly against the border, and the shape
        // comes from getFab applied to the theme shapes.
        OutlinedButton(
            onClick = onClick,
            shape = getFab(MaterialTheme.shapes),
            colors = ButtonDefaults.buttonColors(getBackgroundSecondary(MaterialTheme.colors)),
            border = BorderStroke(1.dp, animate(color)),
            contentPadding = PaddingValues(0.dp),
            modifier = modifier
        ) {
            content()
        }
    }
}

@Preview
@Composable
fun SelectableBorderPreview() {
    PassengerPreview {
        // Only the selected state is previewed, so the border here uses the getButtonBorder
        // colour.
        SelectableBorderChangeButton(selected = true, onClick = {}) {
            Text(fontWeight = Bold, text = stringResource(R.string.push_position_to_preview))
        }
    }
}
