/*
 * Defines a closed set of icon variants that each draw themselves in Compose through one Content
 * method, so a caller can hold any IconItem and render it without knowing which variant it is. The
 * tinted, background and labeled variants clip a painter to the theme's pill shape and recolor it
 * with a tint filter. The custom variant draws its painter untinted and unclipped at a larger
 * size, and the spacer variant draws only horizontal empty space. Each of the three tinted
 * variants has a withDefaults factory that fills unset colors from AppTheme.
 */
package app.ui.icon

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

sealed interface IconItem {

    /**
     * Because the interface is sealed, every variant is declared in this file, and each one
     * renders only through this method.
     */
    @Composable
    fun Content()

    class TintedIcon(
        val painter: Painter,
        val tint: Color,
    ) : IconItem {

        @Composable
        override fun Content() =
            CenteredSlot {
                // Modifiers apply in order: the horizontal padding sits outside the clip, so only
                // the 24dp image box is clipped to the pill shape and tinted.
                Image(
                    modifier = Modifier
                        .padding(horizontal = AppTheme.paddings.padding20)
                        .clip(AppTheme.shapes.pill)
                        .size(size = 24.dp),
                    painter = painter,
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(color = tint),
                )
            }


        companion object {
            /**
             * The default tint reads AppTheme, so this factory is composable and can only be
             * called during composition, not from plain code such as a view model.
             */
            @Composable
            fun withDefaults(
                painter: Painter,
                tint: Color = AppTheme.colors.content.secondary,
            ) = TintedIcon(
                painter = painter,
                tint = tint,
            )
        }
    }

    class BackgroundIcon(
        val painter: Painter,
        val tint: Color,
        val background: Color,
    ) : IconItem {

        @Composable
        override fun Content() =
            CenteredSlot {
                // Clip comes before background, so the fill takes the pill shape of the 32dp box;
                // the padding after size shrinks the drawn painter to 32dp minus twice padding6 on
                // each axis, which leaves a colored ring around the glyph.
                Image(
                    modifier = Modifier
                        .padding(horizontal = AppTheme.paddings.padding16)
                        .clip(AppTheme.shapes.pill)
                        .background(background)
                        .size(size = 32.dp)
                        .padding(AppTheme.paddings.padding6),
                    painter = painter,
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(color = tint),
                )
            }


        companion object {
            @Composable
            fun withDefaults(
                painter: Painter,
                tint: Color = AppTheme.colors.content.secondary,
                background: Color = AppTheme.colors.surface.secondary,
            ) = BackgroundIcon(
                painter = painter,
                tint = tint,
                background = background,
            )
        }
    }

    class LabeledIcon(
        val painter: Painter,
        val label: String,
        val tint: Color,
        val background: Color,
        val labelTint: Color,
    ) : IconItem {

        @Composable
        override fun Content() =
            CenteredSlot {
                // The Column places the same background icon as BackgroundIcon above the label,
                // and centers both horizontally.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Image(
                        modifier = Modifier
                            .padding(horizontal = AppTheme.paddings.padding16)
                            .clip(AppTheme.shapes.pill)
                            .background(background)
                            .size(size = 32.dp)
                            .padding(AppTheme.paddings.padding6),
                        painter = painter,
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(color = tint),
                    )

                    LabelText(
                        text = label,
                        tint = labelTint,
                    )
                }
            }

        companion object {
            @Composable
            fun withDefaults(
                painter: Painter,
                label: String,
                tint: Color = AppTheme.colors.content.secondary,
                background: Color = AppTheme.colors.surface.secondary,
                labelTint: Color = AppTheme.colors.content.tertiary,
            ) = LabeledIcon(
                painter = painter,
                label = label,
                tint = tint,
                background = background,
                labelTint = labelTint,
            )
        }
    }

    /**
     * As a data class, two Custom items are equal when their painters are equal, while the other
     * variants compare by identity; this variant applies no tint and no clip.
     */
    data class Custom(val painter: Painter) : IconItem {

        @Composable
        override fun Content() =
            CenteredSlot {
                Image(
                    modifier = Modifier
                        .padding(horizontal = AppTheme.paddings.padding12)
                        .size(size = 40.dp),
                    painter = painter,
                    contentDescription = null,
                )
            }
    }


    /**
     * A single shared instance is enough because this variant holds no values.
     */
    object SpacerIcon : IconItem{
        @Composable
        override fun Content() {
            // Only a width is set, so the spacer adds horizontal gap and no height of its own.
            Spacer(
                modifier = Modifier.width(width = AppTheme.paddings.padding20)
            )
        }

    }
}
