/*
 * Builds a preview gallery for GalrotixInfoRow as a composable lambda with a RowScope receiver,
 * kept in an object so one instance is shared. The lambda first assembles sample lists of texts,
 * icon items, card contents, densities and Boolean flags, then feeds them to a LazyColumn. Each
 * list becomes a run of rows, one per element, in the order icons, densities, texts, contents,
 * flags, giving 5 + 2 + 3 + 5 + 2 = 17 rows.
 */
package app.cardcontent

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource

import app.resources8.DrawableIds

import app.theme.AppTheme

import app.ui.frame.ListDensity
import app.ui.frame.PreviewText

import app.ui.icon.IconItem

import androidx.compose.foundation.layout.RowScope

internal object ThemePreviewSingletons {
    /**
     * Preview gallery: each loop below varies one GalrotixInfoRow parameter while the others keep
     * their defaults.
     */
    val passengerThemePreview: @Composable RowScope.() -> Unit = {
        val previewTexts = listOf(
            PreviewText.JustTitle("عنوان را وارد کنید"),
            PreviewText.JustDescription("توضیحات لیست"),
            PreviewText.TitleAndDescription("عنوان را وارد کنید", "توضیحات لیست")
        )

        val icon = rememberVectorPainter(AppTheme.icons.outlined.default)
        val iconItems = listOf(
            IconItem.SpacerIcon,
            IconItem.TintedIcon.withDefaults(icon),
            IconItem.BackgroundIcon.withDefaults(rememberVectorPainter(AppTheme.icons.outlined.default)),
            IconItem.LabeledIcon.withDefaults(rememberVectorPainter(AppTheme.icons.outlined.default), "2.3 km"),
            IconItem.Custom(
                painterResource(DrawableIds.ic_error_custom)
            )
        )

        val content = listOf(
            CardContent.PlaceholderItem,
            CardContent.Price(157_000, "تومان"),
            CardContent.JustTitle("مقدار"),
            CardContent.JustDescription("توضیحات"),
            CardContent.TitleAndDescription("مقدار", "توضیحات")
        )

        val densities = listOf(ListDensity.Compact, ListDensity.Standard)

        val selections = listOf(true, false)

        LazyColumn {
            // These loops run while the LazyColumn content is declared, and each item lambda
            // captures the current element, so every row keeps its own value. The loop variable
            // shadows the painter named icon, so icon = icon passes the IconItem, not the painter.
            for (icon in iconItems) {
                item {
                    // Only the icon argument varies here; all five entries, from SpacerIcon to the
                    // custom drawable, share the same title-and-description text.
                    GalrotixInfoRow(
                        PreviewText.TitleAndDescription("عنوان را وارد کنید", "توضیحات لیست"),
                        icon = icon
                    )
                }
            }

            // density variation
            for (density in densities) {
                item {
                    // rememberVectorPainter runs inside each item, so every row remembers its own
                    // painter for the default outlined icon.
                    GalrotixInfoRow(
                        PreviewText.TitleAndDescription("عنوان را وارد کنید", "توضیحات لیست"),
                        density = density,
                        icon = IconItem.TintedIcon.withDefaults(rememberVectorPainter(AppTheme.icons.outlined.default))
                    )
                }
            }

            // context variation
            for (previewText in previewTexts) {
                item {
                    // Three rows, one per text shape: title only, description only, and both
                    // together.
                    GalrotixInfoRow(
                        previewText,
                        icon = IconItem.TintedIcon.withDefaults(rememberVectorPainter(AppTheme.icons.outlined.default))
                    )
                }
            }

            for (cardContent in content) {
                item {
                    // Five rows cover the placeholder, a price of 157000 with its unit, and the
                    // three text forms of card content.
                    GalrotixInfoRow(
                        PreviewText.TitleAndDescription("عنوان را وارد کنید", "توضیحات لیست"),
                        cardContent = cardContent,
                        icon = IconItem.TintedIcon.withDefaults(rememberVectorPainter(AppTheme.icons.outlined.default))
                    )
                }
            }

            for (selected in selections) {
                item {
                    // The Boolean from selections is passed as enabled, giving one enabled and one
                    // disabled row.
                    GalrotixInfoRow(
                        PreviewText.TitleAndDescription("عنوان را وارد کنید", "توضیحات لیست"),
                        icon = IconItem.TintedIcon.withDefaults(rememberVectorPainter(AppTheme.icons.outlined.default)),
                        enabled = selected
                    )
                }
            }
        }
    }
}
