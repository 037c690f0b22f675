/*
 * Builds preview content for the labeled-icon row: a scrollable column of six BaseGalrotixRow
 * entries that take the same title, the theme's default outlined icon, Standard density, chevron
 * and divider, and differ only in the distance label on the icon. Each row's click handler and
 * trailing content lambda are empty, so the preview shows layout only.
 */
package app.ui.icon

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import app.theme.AppTheme
import app.ui.frame.ListDensity
import app.ui.frame.PreviewText

/**
 * The lambda is stored in an object val, so it is created once when the object initializes and
 * every caller receives the same instance.
 */
internal object GalrotixComposableSingletons {
	// Preview content: rows whose labeled icon carries labels of growing length
	internal val galrotixPreviewThemeContent: @Composable ColumnScope.() -> Unit = {
		Column(
			Modifier
				.fillMaxSize()
				.verticalScroll(rememberScrollState())
		) {
			// Longest label, with twenty fractional digits, to show how an overlong label fits
			// beside the icon. Every row shares text, icon, size and flags, so only label
			// width differs.
			BaseGalrotixRow(
				textFrameContent = PreviewText.JustTitle("اعتبار"),
				onClick = {},
				leadingContent = IconItem.LabeledIcon.withDefaults(rememberVectorPainter(AppTheme.icons.outlined.default), "2.33333333333333333333 km"),
				textFrameSize = ListDensity.Standard,
				showChevron = true,
				showDivider = true
			) {}
			// Short label with one fractional digit, set right after the twenty-digit row so the
			// two extremes sit side by side.
			BaseGalrotixRow(
				textFrameContent = PreviewText.JustTitle("اعتبار"),
				onClick = {},
				leadingContent = IconItem.LabeledIcon.withDefaults(rememberVectorPainter(AppTheme.icons.outlined.default), "2.3 km"),
				textFrameSize = ListDensity.Standard,
				showChevron = true,
				showDivider = true
			) {}
			// Whole number with no decimal point, three integer digits.
			BaseGalrotixRow(
				textFrameContent = PreviewText.JustTitle("اعتبار"),
				onClick = {},
				leadingContent = IconItem.LabeledIcon.withDefaults(rememberVectorPainter(AppTheme.icons.outlined.default), "100 km"),
				textFrameSize = ListDensity.Standard,
				showChevron = true,
				showDivider = true
			) {}
			// Three integer digits plus a fraction, one character longer than the row above it.
			BaseGalrotixRow(
				textFrameContent = PreviewText.JustTitle("اعتبار"),
				onClick = {},
				leadingContent = IconItem.LabeledIcon.withDefaults(rememberVectorPainter(AppTheme.icons.outlined.default), "698.3 km"),
				textFrameSize = ListDensity.Standard,
				showChevron = true,
				showDivider = true
			) {}
			// Four integer digits; from here each row adds one digit, so label width grows one
			// character at a time.
			BaseGalrotixRow(
				textFrameContent = PreviewText.JustTitle("اعتبار"),
				onClick = {},
				leadingContent = IconItem.LabeledIcon.withDefaults(rememberVectorPainter(AppTheme.icons.outlined.default), "6988.3 km"),
				textFrameSize = ListDensity.Standard,
				showChevron = true,
				showDivider = true
			) {}
			// Five integer digits, the longest whole part in the list.
			BaseGalrotixRow(
				textFrameContent = PreviewText.JustTitle("اعتبار"),
				onClick = {},
				leadingContent = IconItem.LabeledIcon.withDefaults(rememberVectorPainter(AppTheme.icons.outlined.default), "69888.3 km"),
				textFrameSize = ListDensity.Standard,
				showChevron = true,
				showDivider = true
			) {}
		}
	}
}
