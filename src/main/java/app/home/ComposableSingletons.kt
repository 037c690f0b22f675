/*
 * Holds ready-made composable lambdas for a form screen: text labels for the name and family name
 * fields, two error hints, a title and a back-arrow icon. Each lambda is stored once in an object
 * property, so callers get the same instance on every recomposition. The two hint lambdas take
 * AnimatedVisibilityScope as their receiver, so they can only be invoked where that scope is
 * supplied, such as AnimatedVisibility content.
 */
package app.home

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.space.Space
import app.icons.R
import app.ui.theme.getInputError
import app.ui.theme.getInverse

internal object ComposableSingletons {

	val NameLabel: @Composable () -> Unit =
		@Composable {
			Text(
				text = stringResource(StringResourceIds.name),
			)
		}

	/**
	 * Draws a 4dp gap, then a full-width, start-aligned row holding the hint in the input-error
	 * colour at subtitle2 size.
	 */
	val NameInputField: @Composable AnimatedVisibilityScope.() -> Unit =
		{
			Space(4.dp)
			Row(
				modifier = Modifier.fillMaxWidth(),
				horizontalArrangement = Arrangement.Start,
				verticalAlignment = Alignment.Top,
			) {
				Text(
					text = stringResource(StringResourceIds.enter_your_name),
					color = MaterialTheme.colors.getInputError(),
					style = MaterialTheme.typography.subtitle2,
				)
			}
		}

	val FamilyNameLabel: @Composable () -> Unit =
		@Composable {
			Text(
				text = stringResource(StringResourceIds.family_name),
			)
		}

	/**
	 * Uses the same layout as NameInputField, with the last-name hint text.
	 */
	val LastNameInputField: @Composable AnimatedVisibilityScope.() -> Unit =
		{
			Space(4.dp)
			Row(
				modifier = Modifier.fillMaxWidth(),
				horizontalArrangement = Arrangement.Start,
				verticalAlignment = Alignment.Top,
			) {
				Text(
					text = stringResource(StringResourceIds.enter_your_lastname),
					color = MaterialTheme.colors.getInputError(),
					style = MaterialTheme.typography.subtitle2,
				)
			}
		}

	val RegisterChangesTitle: @Composable () -> Unit =
		@Composable {
			// Sets the inverse colour and h1 style, while the plain labels keep the surrounding
			// text style.
			Text(
				text = stringResource(StringResourceIds.register_changes),
				color = MaterialTheme.colors.getInverse(),
				style = MaterialTheme.typography.h1,
			)
		}

	val BackIcon: @Composable () -> Unit =
		@Composable {
			// The content description comes from a string resource, so accessibility services have
			// text to read for the icon.
			Icon(
				painter = painterResource(id = R.drawable.ic_arrow),
				contentDescription = stringResource(
					StringResourceIds.navigate_back_content_description
				),
				modifier = Modifier,
			)
		}
}
