/*
 * Draws a flat button whose colors switch between a selected and an unselected look, plus a
 * preview that toggles between them. The caller owns the selected flag and flips it in onClick,
 * and the button only reads it to pick colors.
 */
package app.passenger.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.animate
import app.ui.theme.PassengerPreview
import app.ui.theme.backgroundSecondary
import app.ui.theme.smallButton
import app.pack.titleTextColor

@Composable
fun SelectableButton(
	selected: Boolean,
	onClick: () -> Unit,
	modifier: Modifier = Modifier,
	content: @Composable () -> Unit
) {
	val contentColor = if (selected) {
		MaterialTheme.colors.primary
	} else MaterialTheme.colors.titleTextColor

	// The same color goes to LocalContentColor and to the button's contentColor, so any content
	// that reads LocalContentColor matches the button's foreground.
	CompositionLocalProvider(LocalContentColor provides contentColor) {
		// The selected background is primary at 10% alpha, a light tint behind primary-colored
		// content. Only this background color is passed through animate; the content color is not.
		val backgroundColor = if (selected) {
			MaterialTheme.colors.primary.copy(alpha = .1f)
		} else {
			MaterialTheme.colors.backgroundSecondary
		}

		// Setting elevation to null removes the shadow, and zero contentPadding leaves all spacing
		// to the content. The preview adds its own 8 dp and 6 dp padding to show this.
		Button(
			onClick = onClick,
			modifier = modifier,
			elevation = null,
			shape = MaterialTheme.shapes.smallButton,
			colors = ButtonDefaults.buttonColors(
				backgroundColor = animate(backgroundColor),
				contentColor = contentColor,
				disabledBackgroundColor = Color.Black,
				disabledContentColor = Color.Black
			),
			contentPadding = PaddingValues(0.dp),
			content = { content() }
		)
	}
}

// UI Sample

@Preview
@Composable
private fun SelectableButtonPreview() {
	PassengerPreview {
		// The preview keeps the flag in remembered state so each click switches between the two
		// looks.
		var selected by remember { mutableStateOf(false) }

		SelectableButton(
			modifier = Modifier.heightIn(min = 40.dp),
			onClick = { selected = !selected },
			selected = selected
		) {
			Text("Sample", modifier = Modifier.padding(
				start = 8.dp,
				end = 8.dp,
				top = 8.dp,
				bottom = 6.dp
			))
		}
	}
}
