/*
 * Draws a 24 by 24 dp tinted icon whose alpha and horizontal offset follow animated values, with
 * both targets taken from one remembered AlphaOffset state and eased over animationDuration
 * milliseconds. A click handler is attached only when onClick is supplied. The preview shows the
 * arrow on an elevated surface inside the app's preview theme.
 */
package app.animation

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.annotation.DrawableRes
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import app.R
import app.ui.theme.PassengerPreview
import app.ui.theme.tableCellDirection

const val animationDelay: Int = 40
/**
 * Used by both tweens below, so alpha and offset changes toward a new target start together and
 * take the same 500 ms.
 */
const val animationDuration: Int = 500
const val maxOffset = 4.0F
const val shouldAnimateArrow: Boolean = true

@Composable
fun AnimatedArrow(
    tint: Color,
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    onClick: (() -> Unit)? = null,
) {
    // Both animated values read their targets from this state, so assigning a new AlphaOffset
    // moves alpha and offset from their current values toward the new ones.
    var animate: AlphaOffset by remember { mutableStateOf(AlphaOffset.Initial) }
    var animateArrow: Boolean by remember { mutableStateOf(true) }
    // The raw float offset is read as dp, so an offset of 4.0 moves the icon 4 dp to the right.
    val animateX: Dp by animateDpAsState(
        targetValue = Dp(animate.offset),
        animationSpec = tween(
            durationMillis = animationDuration,
        ),
    )
    val alphaY: Float by animateFloatAsState(
        targetValue = animate.alpha,
        animationSpec = tween(
            durationMillis = animationDuration,
        ),
    )
    // The offset shifts only where the icon is drawn, not the 24 dp it takes in layout, so
    // neighbours do not move while it animates. Without onClick no clickable modifier is added, so
    // the icon gets no click handling or ripple.
    Icon(
        painter = painterResource(iconRes),
        contentDescription = contentDescription,
        modifier = modifier
            .width(24.dp)
            .height(24.dp)
            .alpha(alphaY)
            .offset(x = animateX)
            .then(other = if (onClick != null) Modifier.clickable {
                animateArrow = false
                onClick()
            } else Modifier),
        tint = tint,
    )
}

@Composable
@Preview
fun AnimatedArrowPreview() {
    PassengerPreview {
        Surface(
            tonalElevation = 1.dp,
            shadowElevation = 2.dp,
        ) {
            // Passing an empty onClick makes the preview build the clickable branch.
            AnimatedArrow(tint = MaterialTheme.colors.tableCellDirection, onClick = {}, iconRes = R.drawable.ic_arrow_forward)
        }
    }
}
