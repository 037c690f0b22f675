/*
 * Lays out a preview of GalrotixSelectorRow as one LazyColumn in which each section walks one list
 * of variants and keeps the other arguments fixed. The lists are built at the top of the
 * composable lambda. Each loop adds one lazy item per element, so sections appear in loop order
 * with 5, 2, 2, 2, 5 and 2 rows, 18 in all. Every row shares the same no-op click handler.
 */
package app.ui.components2

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import app.resources8.DrawableIds
import app.theme.AppTheme
import app.ui.frame.ListDensity
import app.ui.frame.PreviewText
import app.ui.icon.IconItem
import androidx.compose.foundation.layout.ColumnScope

/**
 * Composable lambdas used by the passenger theme preview.
 */
object ThemePreviewLambdas {

    // Shows one selector row per variant: icons, densities, texts, enabled states, row contents and selected states
    internal val lambda_1: @Composable ColumnScope.() -> Unit = {
        val icons = listOf(
            IconItem.SpacerIcon,
            IconItem.TintedIcon.withDefaults(rememberVectorPainter(AppTheme.icons.outlined.default)),
            IconItem.BackgroundIcon.withDefaults(rememberVectorPainter(AppTheme.icons.outlined.default)),
            IconItem.LabeledIcon.withDefaults(rememberVectorPainter(AppTheme.icons.outlined.default), "2.3 km"),
            IconItem.Custom(painterResource(DrawableIds.ic_error_custom)),
        )
        val densities = listOf(ListDensity.Compact, ListDensity.Standard)
        val texts = listOf(
            PreviewText.JustTitle("عنوان را وارد کنید"),
            PreviewText.TitleAndDescription("عنوان را وارد کنید", "توضیحات لیست"),
        )
        val enabledStates = listOf(true, false)
        val rowContents = listOf(
            RowContent.SpacerContent,
            RowContent.BadgeContent,
            RowContent.NumeralBadge(2),
            RowContent.Value("عنوان"),
            RowContent.Icon(
                painter = rememberVectorPainter(AppTheme.icons.outlined.star),
                tint = AppTheme.colors.content.primary,
            ),
        )
        val onClick = {}
        val selectedStates = listOf(true, false)

        LazyColumn {
            // Icon section: rows follow the icon list order, from the spacer icon first to the
            // custom drawable last, while text and enabled stay fixed.
            for (icon in icons) {
                item {
                    GalrotixSelectorRow(
                        text = PreviewText.TitleAndDescription("عنوان را وارد کنید", "توضیحات لیست"),
                        onClick = onClick,
                        icon = icon,
                        enabled = true,
                    )
                }
            }
            // The density section is the only one that passes density; every other row omits the
            // argument and so gets the row's default value.
            for (density in densities) {
                item {
                    val text = PreviewText.TitleAndDescription("عنوان را وارد کنید", "توضیحات لیست")
                    // The tinted default icon is built inside each item, so rememberVectorPainter
                    // runs in that item's own composition rather than reusing the top-level
                    // painters.
                    val icon = IconItem.TintedIcon.withDefaults(rememberVectorPainter(AppTheme.icons.outlined.default))
                    GalrotixSelectorRow(
                        text = text,
                        onClick = onClick,
                        icon = icon,
                        enabled = true,
                        density = density,
                    )
                }
            }
            // Only this section shows a JustTitle row. Every other section uses the
            // title-and-description text.
            for (text in texts) {
                // Each element of texts yields one row, so this section shows a title-only row
                // followed by a title-and-description row.
                item {
                    val icon = IconItem.TintedIcon.withDefaults(rememberVectorPainter(AppTheme.icons.outlined.default))
                    GalrotixSelectorRow(
                        text = text,
                        onClick = onClick,
                        icon = icon,
                        enabled = true,
                    )
                }
            }
            // enabledStates lists true first, so the enabled row renders above the disabled one.
            for (enabled in enabledStates) {
                item {
                    val text = PreviewText.TitleAndDescription("عنوان را وارد کنید", "توضیحات لیست")
                    val icon = IconItem.TintedIcon.withDefaults(rememberVectorPainter(AppTheme.icons.outlined.default))
                    GalrotixSelectorRow(
                        text = text,
                        onClick = onClick,
                        icon = icon,
                        enabled = enabled,
                    )
                }
            }
            // The trailing-content section passes enabled = false for all five rows, unlike the
            // other sections, so each trailing kind is previewed only in the disabled look.
            // NumeralBadge(2) shows the count variant with the number 2, next to the plain badge.
            for (rowContent in rowContents) {
                item {
                    val text = PreviewText.TitleAndDescription("عنوان را وارد کنید", "توضیحات لیست")
                    val icon = IconItem.TintedIcon.withDefaults(rememberVectorPainter(AppTheme.icons.outlined.default))
                    GalrotixSelectorRow(
                        text = text,
                        onClick = onClick,
                        icon = icon,
                        trailingContent = rowContent,
                        enabled = false,
                    )
                }
            }
            // The selected section keeps enabled true and flips only selected, true first, so a
            // selected row sits above an unselected one.
            for (selected in selectedStates) {
                item {
                    val text = PreviewText.TitleAndDescription("عنوان را وارد کنید", "توضیحات لیست")
                    val icon = IconItem.TintedIcon.withDefaults(rememberVectorPainter(AppTheme.icons.outlined.default))
                    GalrotixSelectorRow(
                        text = text,
                        onClick = onClick,
                        icon = icon,
                        enabled = true,
                        selected = selected,
                    )
                }
            }
        }
    }
}
