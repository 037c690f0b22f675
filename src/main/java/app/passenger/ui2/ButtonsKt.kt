/*
 * Draws the app's Compose buttons, all built on one private renderer. Each full button sets
 * clickable to enabled and not loading, animates its colors from that flag, and gives
 * ApplicationButton a wrapper lambda that adds shape, background, border, click handling and
 * padding. ApplicationButton sets the content color and text style, then either lays a spinner
 * over the content or swaps the two with an animation. The smaller variants only forward to
 * PrimaryButton or SecondaryButton with a different modifier or background.
 */
package app.passenger.ui2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.common.LoadingProgressIndicator
import app.compose.safeClickable
import app.ui.theme.PassengerTheme
import app.ui.theme.buttonDisable
import app.ui.theme.inputError
import app.ui.theme.onButton
import app.ui.theme.onButtonDisable
import app.ui.theme.separator

/**
 * Height is fixed at 52dp because min and max are equal. preventDoubleClick chooses safeClickable
 * over plain clickable. Only this button can ask for the overlaid spinner, through
 * showProgressIndicator.
 */
@Composable
fun PrimaryButton(
	modifier: Modifier = Modifier,
	enabled: Boolean = true,
	loading: Boolean = false,
	contentPadding: PaddingValues = PaddingValues(14.dp),
	onClick: () -> Unit,
	preventDoubleClick: Boolean = false,
	showProgressIndicator: Boolean = false,
	backgroundColor: Color = MaterialTheme.colors.primary,
	disabledBackgroundColor: Color = MaterialTheme.colors.buttonDisable,
	contentColor: Color = MaterialTheme.colors.onButton,
	disabledContentColor: Color = MaterialTheme.colors.onButtonDisable,
	content: @Composable () -> Unit,
) {
	// Loading also blocks clicks, so a button that is still loading shows the disabled colors even
	// when enabled is true.
	val clickable = enabled && !loading
	
	// Toggling loading from false to true fades the text from contentColor to disabledContentColor
	// instead of jumping.
	val textColor by animateColorAsState(if (clickable) contentColor else disabledContentColor)
	
	// The caller's modifier comes first, so its padding sits outside the background and click
	// area, while contentPadding sits inside them.
	ApplicationButton(
		loading = loading,
		contentColor = textColor,
		useLoadingContent = showProgressIndicator,
		wrapper = { content ->
			Box(
				modifier
					.heightIn(min = 52.dp, max = 52.dp)
					.clip(MaterialTheme.shapes.medium)
					.background(animateColorAsState(if (clickable) backgroundColor else disabledBackgroundColor).value)
					.then(if (preventDoubleClick) Modifier.safeClickable(clickable, onClick = onClick) else Modifier.clickable(clickable, onClick = onClick))
					.padding(contentPadding),
				contentAlignment = Alignment.Center,
			) {
				content()
			}
		},
		content = content,
	)
}

/**
 * Only the background default differs from PrimaryButton. The disabled background and both content
 * colors keep PrimaryButton's defaults.
 */
@Composable
fun ErrorPrimaryButton(
	onClick: () -> Unit,
	modifier: Modifier = Modifier,
	enabled: Boolean = true,
	loading: Boolean = false,
	preventDoubleClick: Boolean = false,
	showProgressIndicator: Boolean = false,
	backgroundColor: Color = MaterialTheme.colors.inputError,
	contentPadding: PaddingValues = PaddingValues(14.dp),
	content: @Composable () -> Unit,
) = PrimaryButton(
	modifier = modifier,
	enabled = enabled,
	loading = loading,
	contentPadding = contentPadding,
	onClick = onClick,
	preventDoubleClick = preventDoubleClick,
	showProgressIndicator = showProgressIndicator,
	backgroundColor = backgroundColor,
	content = content
)

/**
 * Has no background of its own: only the content color moves between primary and separator. It
 * leaves useLoadingContent at false, so the content and spinner swap rather than overlap.
 */
@Composable
fun SecondaryButton(
	modifier: Modifier = Modifier,
	loading: Boolean = false,
	enabled: Boolean = true,
	onClick: () -> Unit,
	content: @Composable () -> Unit,
) {
	val clickable = enabled && !loading
	
	val color: Color by animateColorAsState(if (clickable) MaterialTheme.colors.primary else MaterialTheme.colors.separator)
	
	ApplicationButton(
		loading = loading,
		contentColor = color,
		wrapper = { content ->
			Box(
				modifier
					.clickable(clickable, onClick = onClick)
					.padding(14.dp),
				contentAlignment = Alignment.Center,
			) { content() }
		},
		content = content
	)
}

/**
 * The wrapper receives the inner content, so each caller shapes the outer box while the loading
 * logic stays here. Setting both LocalContentColor and the text style lets Text and other content
 * read the same color.
 */
@Composable
private fun ApplicationButton(
	loading: Boolean,
	contentColor: Color,
	useLoadingContent: Boolean = false,
	content: @Composable () -> Unit,
	wrapper: @Composable (@Composable () -> Unit) -> Unit,
) = CompositionLocalProvider(LocalContentColor provides contentColor) {
	ProvideTextStyle(MaterialTheme.typography.button.copy(color = contentColor)
	) {
		// Either overlay the progress indicator on the content, or swap between them with an animation
		if (useLoadingContent) wrapper {
			// The content stays laid out under the spinner, so the button keeps its size while
			// loading.
			Box(contentAlignment = Alignment.Center) {
				content()
				if (loading) {
					// This spinner is always drawn in onPrimary, whatever contentColor is.
					LoadingProgressIndicator(Modifier.size(24.dp), MaterialTheme.colors.onPrimary)
				}
			}
		}
		else wrapper {
			// Both AnimatedVisibility blocks sit in the wrapper's Box, so during the change the
			// fading content and the spinner overlap in the center.
			AnimatedVisibility(visible = !loading)
			{
				Box(contentAlignment = Alignment.Center, content = { content() })
			}
			
			AnimatedVisibility(visible = loading)
			{
				// Takes its color from LocalContentColor, which is the animated contentColor
				// provided above.
				LoadingProgressIndicator(
					Modifier.size(24.dp),
					LocalContentColor.current
				)
			}
		}
	}
}

/**
 * The border and clip come before SecondaryButton's clickable, so the ripple stays inside the
 * rounded shape. The fill and border both use the background color.
 */
@Composable
fun LightTextButton(
	modifier: Modifier = Modifier,
	enabled: Boolean = true,
	loading: Boolean = false,
	onClick: () -> Unit,
	content: @Composable () -> Unit,
) = SecondaryButton(
	modifier
		.border(1.dp, color = MaterialTheme.colors.background, shape = MaterialTheme.shapes.medium)
		.clip(MaterialTheme.shapes.medium)
		.background(MaterialTheme.colors.background)
		.height(52.dp),
	loading = loading,
	onClick = onClick,
	enabled = enabled,
	content = content
)

/**
 * Same as LightTextButton but with no fill, so only the border marks the shape.
 */
@Composable
fun OutlineLightTextButton(
	modifier: Modifier = Modifier,
	enabled: Boolean = true,
	loading: Boolean = false,
	onClick: () -> Unit,
	content: @Composable () -> Unit,
) = SecondaryButton(
	modifier
		.border(1.dp, color = MaterialTheme.colors.background, shape = MaterialTheme.shapes.medium)
		.clip(MaterialTheme.shapes.medium)
		.height(52.dp),
	loading = loading,
	onClick = onClick,
	enabled = enabled,
	content = content
)

/**
 * Only clips, so the ripple is rounded and there is no border or fixed height.
 */
@Composable
fun SimpleTextButton(
	modifier: Modifier = Modifier,
	enabled: Boolean = true,
	loading: Boolean = false,
	onClick: () -> Unit,
	content: @Composable () -> Unit,
) = SecondaryButton(
	modifier
		.clip(MaterialTheme.shapes.medium),
	loading = loading,
	onClick = onClick,
	enabled = enabled,
	content = content
)

/**
 * Like SecondaryButton, but it clips before clickable and pads only 4dp, which makes a tighter
 * touch area.
 */
@Composable
fun PrimaryTextButton(
	modifier: Modifier = Modifier,
	loading: Boolean = false,
	enabled: Boolean = true,
	onClick: () -> Unit,
	content: @Composable () -> Unit,
) {
	val clickable = enabled && !loading
	
	val color: Color by animateColorAsState(if (clickable) MaterialTheme.colors.primary else MaterialTheme.colors.separator)
	
	ApplicationButton(
		loading = loading,
		contentColor = color,
		wrapper = { content ->
			Box(
				modifier
					.clip(MaterialTheme.shapes.medium)
					.clickable(clickable, onClick = onClick)
					.padding(4.dp),
				contentAlignment = Alignment.Center
			) {
				content()
			}
		},
		content = content
	)
}

/**
 * The border stays the separator color in every state. The height is only a minimum of 52dp, so
 * larger content can grow it.
 */
@Composable
fun OutlinedPrimaryButton(
	modifier: Modifier = Modifier,
	enabled: Boolean = true,
	loading: Boolean = false,
	onClick: () -> Unit,
	content: @Composable () -> Unit,
) {
	val clickable = enabled && !loading
	
	val color: Color by animateColorAsState(if (clickable) MaterialTheme.colors.primary else MaterialTheme.colors.separator)
	
	ApplicationButton(
		loading = loading,
		contentColor = color,
		wrapper = { content ->
			Box(
				modifier
					.border(1.dp, MaterialTheme.colors.separator, shape = MaterialTheme.shapes.medium)
					.clip(MaterialTheme.shapes.medium)
					.heightIn(min = 52.dp)
					.clickable(clickable, onClick = onClick)
					.padding(14.dp),
				contentAlignment = Alignment.Center
			) {
				content()
			}
		},
		content = content
	)
}

/**
 * Shows a PrimaryButton with all of its defaults inside PassengerTheme, which supplies the theme
 * colors and shapes.
 */
@Composable
internal fun ButtonsPreview() {
	PassengerTheme {
		PrimaryButton(onClick = {}) {
			Text("Button")
		}
	}
}
