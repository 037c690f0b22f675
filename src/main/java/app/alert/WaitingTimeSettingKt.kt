/*
 * Draws a waiting-time row with an icon, a label, a plus button, a centred value and a minus
 * button, and keeps no minutes state of its own. Each button click passes a proposed new value to
 * the caller through onChanged, and the caller decides whether to accept it and feed it back as
 * minutes. The centre shows a fixed label when minutes is zero and an animated number with a unit
 * otherwise. One transition spec animates both the switch between the zero label and the number
 * and changes to the number itself, picking the slide direction from the type of state being
 * animated.
 */
package app.alert

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.compose.slideDown
import app.compose.slideDownEnter
import app.compose.slideUpEnter
import app.compose.slideUpExit
import app.resources8.DrawableIds
import app.resources8.StringResources
import app.ui.space.Space
import app.ui.theme.PassengerPreview
import app.ui.theme.bodyActionable
import app.ui.theme.buttonDisable
import app.ui.theme.disabledRegularTitle
import app.ui.theme.subTitle
import app.ui.theme.title

/**
 * Proposes minutes + step or minutes - step without clamping, so the caller must enforce bounds
 * and the enabled flags; for example, with minutes 0, step 5 and minusEnabled true, onChanged
 * receives -5.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun WaitingTimeSetting(
    minutes: Int,
    plusEnabled: Boolean,
    minusEnabled: Boolean,
    step: Int,
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    textStyle: TextStyle = MaterialTheme.typography.bodyActionable.copy(color = MaterialTheme.colors.subTitle),
    color: Color = MaterialTheme.colors.subTitle,
    onChanged: (Int) -> Unit
) = Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
) {
    // Icon
    Image(
        painter = painterResource(id = DrawableIds.ic_time),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        colorFilter = ColorFilter.tint(Color.Black)
    )
    Space(4.dp)
    Text(
        text = stringResource(id = StringResources.ride_setting_option_waiting_time),
        modifier = textModifier,
        style = textStyle
    )

    // The weighted spacer takes the leftover horizontal space, pushing the plus button, the value
    // and the minus button to the end of the row.
    Spacer(modifier = Modifier.weight(1f))

    // Plus
    TimeControlButton(
        iconRes = DrawableIds.ic_plus_simple,
        enabled = plusEnabled,
        isMinus = false,
        color = color
    ) {
        onChanged(minutes + step)
    }

    Space(12.dp)
    // Both branches use the same fixed width, so swapping the zero label for the number does not
    // shift the buttons.
    val width = 78.dp
    // One lambda serves both the Boolean and the Int AnimatedContent below, which is why
    // transitionSpec branches on the runtime type of targetState.
    val transition = transitionSpec()
    AnimatedContent(
        targetState = minutes == 0,
        transitionSpec = transition,
        content = {
            if (it)
                Text(
                    text = stringResource(id = StringResources.without_stop),
                    modifier = Modifier.width(width = width),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.disabledRegularTitle
                )
            else {
                Row(
                    modifier = Modifier.width(width = width),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Center
                ) {
                    // This nested AnimatedContent animates only the digits when the value changes,
                    // while the unit text beside it stays in place.
                    AnimatedContent(
                        targetState = minutes,
                        transitionSpec = transition
                    ) {
                        Text(
                            text = "$it",
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyActionable.copy(
                                color = MaterialTheme.colors.title
                            )
                        )
                    }

                    // The number itself comes from the animated Text above, so this resource gets
                    // an empty format argument and supplies only the rest of the formatted text.
                    Text(
                        text = stringResource(
                            id = StringResources.waiting_time_formatted_minute,
                            ""
                        ),
                        style = MaterialTheme.typography.bodyActionable.copy(
                            color = MaterialTheme.colors.title
                        )
                    )
                }
            }
        }
    )


    Space(12.dp)
    // Minus
    TimeControlButton(
        iconRes = DrawableIds.ic_minus_simple,
        enabled = minusEnabled,
        isMinus = true,
        color = color
    ) {
        onChanged(minutes - step)
    }
}

/**
 * Picks the slide direction per transition: leaving zero (Boolean target false) or a rising number
 * (3 to 4) slides down, while entering zero or a falling number (4 to 3) slides up. The Int cast
 * holds because an Int target only comes from the inner AnimatedContent, whose initial state is
 * also an Int.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
private fun transitionSpec(): AnimatedContentTransitionScope<*>.() -> ContentTransform = {
    val target = targetState
    // Slide down when leaving the "without stop" state or when the number grows
    val slideDownward = when (target) {
        is Boolean -> !target
        is Int -> target > initialState as Int
        else -> false
    }
    if (slideDownward) {
        // On the downward path, enter and exit run at the same time with no delay. On the upward
        // path, the fade-in is delayed 90 ms, which matches the 90 ms fade-out, so the old content
        // fades before the new one appears.
        val slideAnimationSpec = tween<IntOffset>(durationMillis = 200)
        val fadeAnimationSpec = tween<Float>(durationMillis = 180)
        (fadeIn(
            animationSpec = fadeAnimationSpec,
            initialAlpha = 0.2f
        ) + slideDownEnter(animationSpec = slideAnimationSpec)) togetherWith
                (fadeOut(
                    animationSpec = fadeAnimationSpec,
                    targetAlpha = 0.2f
                ) + slideDown(animationSpec = slideAnimationSpec))
    } else {
        (fadeIn(
            animationSpec = tween(durationMillis = 180, delayMillis = 90),
            initialAlpha = 0.2f
        ) + slideUpEnter()) togetherWith
                (fadeOut(
                    animationSpec = tween(durationMillis = 90),
                    targetAlpha = 0.2f
                ) + slideUpExit())
    }
}

/**
 * Attaches clickable only when enabled, so a disabled button ignores taps entirely. Clipping to a
 * circle before clickable keeps the touch ripple round.
 */
@Composable
fun TimeControlButton(
    iconRes: Int,
    enabled: Boolean,
    isMinus: Boolean,
    color: Color,
    onClick: () -> Unit
) = Image(
    painter = painterResource(id = iconRes),
    contentDescription = null,
    modifier = Modifier
        .size(24.dp)
        .clip(CircleShape)
        .then(
            if (enabled) Modifier.clickable(onClick = onClick) else Modifier
        ),
    colorFilter = ColorFilter.tint(
        when {
            // Branch order matters: an enabled minus uses the caller's colour, an enabled plus
            // uses primary, and either button falls to buttonDisable when disabled.
            enabled && isMinus -> color
            enabled -> MaterialTheme.colors.primary
            else -> MaterialTheme.colors.buttonDisable
        }
    )
)

@Composable
@Preview
private fun Preview() = PassengerPreview {
    // In the preview, onChanged drops values outside 0..12, so tapping plus at 12 does nothing
    // even though the button stays enabled, while minus is disabled at 0.
    var minutes by remember { mutableStateOf(value = 0) }
    val max = 12
    WaitingTimeSetting(
        minutes = minutes,
        plusEnabled = true,
        minusEnabled = minutes != 0,
        step = 1,
        onChanged = {
            if (it in 0..max)
                minutes = it
        },
        modifier = Modifier.padding(start = 16.dp).fillMaxWidth()
    )
}
