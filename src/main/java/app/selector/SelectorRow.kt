package app.selector

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.galrotix.GalrotixIconButton
import app.galrotix.icon.GalrotixIcon
import app.galrotix.icon.toIcon
import app.theme.AppTheme
import app.ui.theme.PassengerTestThemePreview

/**
 * Converts the vector to a GalrotixIcon and delegates.
 */
@Composable
fun SelectorRow(
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    contentSlot: ContentSlot? = null,
    content: @Composable () -> Unit
) = SelectorRow(
    modifier = modifier,
    icon = icon?.toIcon(),
    contentSlot = contentSlot,
    content = content
)

/**
 * A null icon produces no leading slot, so the content starts at the row's start edge.
 */
@Composable
fun SelectorRow(
    modifier: Modifier = Modifier,
    icon: GalrotixIcon? = null,
    contentSlot: ContentSlot? = null,
    content: @Composable () -> Unit
) = SelectorRow(
    modifier = modifier,
    leading = if (icon != null) {
        { GalrotixIconButton(icon = icon) }
    } else null,
    contentSlot = contentSlot,
    content = content
)

/**
 * Rows are at least 76dp tall. The leading column is a fixed 64dp and appears only when leading is
 * non-null. The trailing slot takes its own width, and the content fills what is left.
 */
@Composable
fun SelectorRow(
    modifier: Modifier = Modifier,
    leading: (@Composable () -> Unit)? = null,
    contentSlot: ContentSlot? = null,
    content: @Composable () -> Unit
) {
    Row(
        modifier = modifier.heightIn(min = 76.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Leading icon with a fixed width
        if (leading != null) {
            Box(
                modifier = Modifier.width(64.dp),
                contentAlignment = Alignment.Center
            ) {
                leading()
            }
        }

        // Center content takes remaining space
        Box(
            modifier = Modifier.weight(1f).padding(
                vertical = AppTheme.paddings.padding12
            )
        ) {
            // Row measures the unweighted leading and trailing boxes first, so the content gets
            // only the remaining width.
            content()
        }

        // Trailing widget
        if (contentSlot != null) {
            Box(contentAlignment = Alignment.Center) {
                contentSlot.content()
            }
        }
    }
}

@Preview(backgroundColor = 0xFFFFFFFF, showBackground = true)
@Composable
fun SelectorRowPreview(modifier: Modifier = Modifier) {
    PassengerTestThemePreview {
        Column {
            SelectorRow(
                icon = CirclePerson,
                contentSlot = ContentSlot(Icons.Default.AutoAwesome.toIcon()) {
                    GalrotixIconButton(
                        modifier = Modifier.size(32.dp),
                        icon = Icons.Default.KeyboardArrowRight.toIcon(),
                        onClick = {}
                    )
                }
            ) {
                ActionRow(
                    title = "Sam Example",
                    subTitle = "1 Sample Road, Example Park",
                    trailing = {
                        Box(
                            modifier = Modifier.background(
                                AppColorScheme().secondary,
                                RoundedCornerShape(50.dp)
                            ).size(
                                always16dp
                            )
                        )
                    }
                )
            }
            SelectorRow(
                icon = Icons.Default.FavoriteBorder.toIcon()
            ) {
                // The trailing slot reports 44 by 1 pixels, so the star bar adds almost nothing to
                // the row's measured height and draws past that box.
                ActionRow(
                    title = "Sam Example",
                    trailing = {
                        Layout(
                            modifier = Modifier,
                            content = {
                                StarRatingBar(
                                    rating = 5,
                                    onRatingChange = {},
                                    allowClear = true,
                                )
                            },
                            measurePolicy = { measurables, constraints ->
                                require(measurables.size == 1)

                                val childConstraints = constraints.copy(maxWidth = constraints.constrainWidth(44))

                                val placeable = measurables[0].measure(childConstraints)
                                layout(44, 1) {
                                    // The 44 is pixels, not dp. The child was measured with
                                    // maxWidth 44, so its width is at most 44 and this offset
                                    // centers it: a 40-wide child gets x = 4 / 2 % 40 = 2.
                                    placeable.place(
                                        -(placeable.width - 44) / 2 % placeable.width,
                                        0
                                    )
                                }
                            }
                        )
                    }
                )
            }
        }
    }
}
