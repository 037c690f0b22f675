/*
 * Compose Modifier extensions that draw gradient shadows over a node's edges, block repeat clicks
 * for a short cooldown, mirror content based on the locale, and add a modifier only when a
 * condition holds. The shadow modifiers multiply their width by the screen density to get pixels.
 * They draw the content first and then paint gradient rectangles on top of it. The two edge-shadow
 * variants return the receiver unchanged when both edges are turned off. The click guard keeps
 * remembered state that turns the click off for 400 ms after each tap.
 */
package app.compose

import android.text.TextUtils
import android.view.View
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.ui.theme.PassengerPreview
import kotlinx.coroutines.delay
import java.util.Locale

/**
 * When the condition is false, then(Modifier) adds nothing, so the chain stays as it was.
 */
fun Modifier.conditional(modifier: Modifier, condition: Boolean): Modifier =
    then(if (condition) modifier else Modifier)

/**
 * Composable with the same name as the modifier below. It only renders PassengerPreview with empty
 * content.
 */
@Composable
fun horizontalShadow() {
    PassengerPreview { }
}

fun Modifier.horizontalShadow(
    color: Color,
    width: Float,
    start: Boolean = true,
    end: Boolean = true
) = if (start || end) {
    then(
        drawWithContent {
            // Width times density gives pixels: width 4 at density 2.5 gives a 10 px strip, so on
            // a 200 px wide node the end strip spans x = 190 to 200.
            val borderSize = width * density
            // Content is drawn first, so both gradient strips are painted on top of it.
            drawContent()

            // The end strip fades from transparent to the color toward the right edge. The start
            // strip mirrors it, with the color at x = 0.
            if (end) {
                val startX = size.width - borderSize
                drawRect(
                    Brush.horizontalGradient(
                        0.0f to Color.Transparent, 1.0f to color,
                        startX = startX, endX = startX + borderSize
                    ),
                    topLeft = Offset(startX, 0f), size = Size(borderSize, size.height)
                )
            }

            if (start) {
                drawRect(
                    Brush.horizontalGradient(
                        0.0f to color, 1.0f to Color.Transparent,
                        startX = 0f, endX = borderSize
                    ),
                    topLeft = Offset.Zero, size = Size(borderSize, size.height)
                )
            }
        }
    )
} else {
    this
}

fun Modifier.safeClickable(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit
) = composed(
    inspectorInfo = debugInspectorInfo {
        name = "safe_clickable"
        properties["enabled"] = enabled
        properties["onClickLabel"] = onClickLabel
        properties["role"] = role
        properties["onClick"] = onClick
    }
) {
    // The remember call has no key, so checked takes enabled only on the first composition. If
    // enabled later turns true, it starts false and is released by the effect below.
    var checked by remember { mutableStateOf(enabled) }

    if (enabled) {
        // The effect is keyed on checked. Setting it to false in the click handler restarts the
        // effect, and after 400 ms it sets checked back to true. Taps during that window are
        // ignored because clickable is disabled.
        LaunchedEffect(checked) {
            delay(400)
            checked = true
        }
    }

    Modifier.clickable(
        enabled = enabled && checked,
        indication = LocalIndication.current,
        interactionSource = remember { MutableInteractionSource() },
        onClickLabel = onClickLabel,
        role = role,
    ) {
        // Cleared before onClick runs, so a second tap in the same frame is already blocked.
        checked = false
        onClick()
    }
}

// Mirrors the content horizontally for left-to-right locales
fun Modifier.supportDirection() = Locale.getDefault().let {
    if (TextUtils.getLayoutDirectionFromLocale(it) == View.LAYOUT_DIRECTION_LTR) {
        // A negative scaleX flips the layer around its own center, which leaves the layout size
        // unchanged.
        this.graphicsLayer { scaleX = -1F }
    } else {
        this // already RTL
    }
}

fun Modifier.verticalShadow(
    color: Color,
    width: Float,
    start: Boolean = true,
    end: Boolean = true
) = if (start || end) {
    then(
        drawWithContent {
            val borderSize = width * density
            drawContent()

            if (end) {
                val startY = size.height - borderSize
                drawRect(
                    Brush.verticalGradient(
                        0.0f to Color.Transparent, 1.0f to color,
                        startY = startY, endY = startY + borderSize
                    ),
                    topLeft = Offset(0f, startY), size = Size(size.width, borderSize)
                )
            }

            if (start) {
                drawRect(
                    Brush.verticalGradient(
                        0.0f to color, 1.0f to Color.Transparent,
                        startY = 0f, endY = borderSize
                    ),
                    topLeft = Offset.Zero, size = Size(size.width, borderSize)
                )
            }
        }
    )
} else {
    this
}

fun Modifier.verticalShadowWithDivider(color: Color, dividerColor: Color, elevation: Float) = then(
    drawWithContent {
        // Elevation times density sets the height of the bottom shadow band in pixels.
        val borderSize = elevation * density
        drawContent()

        // One dp in pixels. It is used both as the line stroke and, doubled, as the inset of each
        // divider from its band edge.
        val dividerWidth = 1.dp.toPx()
        // draw shadow
        val startY = size.height - borderSize
        // The bottom shadow reaches the full color at 80% of the band and stays solid from there
        // to the bottom edge.
        drawRect(
            Brush.verticalGradient(
                0.0f to Color.Transparent, 0.8f to color,
                startY = startY, endY = startY + borderSize
            ),
            topLeft = Offset(0f, startY), size = Size(size.width, borderSize)
        )

        // draw top fade
        drawRect(
            Brush.verticalGradient(0.0f to color, 0.0f to color, startY = 0f, endY = 24f),
            topLeft = Offset.Zero, size = Size(size.width, 24f)
        )
        // The top band starts below a solid 24 px strip and holds the color for the first fifth
        // before fading out at y = borderSize.
        drawRect(
            Brush.verticalGradient(
                0.0f to color, 0.19999999f to color, 1.0f to Color.Transparent,
                startY = 24f, endY = borderSize
            ),
            topLeft = Offset(0f, 24f), size = Size(size.width, borderSize)
        )

        // draw dividers
        drawLine(
            dividerColor,
            start = Offset(x = 0f, y = startY + dividerWidth * 2),
            end = Offset(x = size.width, y = startY + dividerWidth * 2),
            strokeWidth = dividerWidth
        )
        // The second divider lies 2 dp above borderSize, the lower end of the top fade gradient.
        drawLine(
            dividerColor,
            start = Offset(x = 0f, y = borderSize - dividerWidth * 2),
            end = Offset(x = size.width, y = borderSize - dividerWidth * 2),
            strokeWidth = dividerWidth
        )
    }
)
