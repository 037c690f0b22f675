/*
 * A two-state toggle drawn as a rounded track with a sliding thumb card and two centred labels
 * laid over it, plus the label composable it uses. The caller owns the checked state: a tap only
 * reports the requested new value through onToggle, and the thumb position and colours are
 * recomputed from checked, loading and enabled on each recomposition.
 */
package app.payer

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.*
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import app.ui.common.LoadingProgressIndicator
import app.compose.animate
import app.resources7.StringResources
import app.ui.theme.AppSpacing
import app.ui.theme.buttonBorder
import app.ui.theme.disabledBackground
import app.ui.theme.mediumTitle
import app.ui.theme.onBackgroundLight
import app.ui.theme.subTitle2

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PayerSwitch(
    checked: Boolean,
    loading: Boolean = false,
    enabled: Boolean = !loading,
    onToggle: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // The target is 1 when checked and 0 otherwise; the thumb offset and the colour interpolation
    // both read this animated value rather than checked directly.
    val switchProgress = (if (checked) 1f else 0f).animate()
    // Thumb slides from the end (unchecked) to the start (checked)
    val offset = (1f - switchProgress) * 74.dp
    // When disabled, the track uses the disabled background whatever checked is; the inner row
    // below reuses this same colour.
    val switchAccentColor = if (enabled) {
        lerp(
            MaterialTheme.colors.onBackgroundLight,
            MaterialTheme.colors.onBackgroundLight,
            switchProgress
        )
    } else {
        MaterialTheme.colors.disabledBackground
    }
    // enabled defaults to !loading, so a loading switch ignores taps unless the caller passes
    // enabled explicitly.
    Card(
        modifier = modifier.size(156.dp, 40.dp),
        shape = MaterialTheme.shapes.medium,
        backgroundColor = switchAccentColor,
        contentColor = contentColorFor(switchAccentColor),
        border = null,
        elevation = AppSpacing.zero,
        interactionSource = remember { MutableInteractionSource() },
        enabled = enabled,
        onClick = { onToggle.invoke(!checked) }
    ) {
        // The 4dp padding leaves 148dp inside the 156dp card, exactly two 74dp halves, so the
        // thumb covers one half. The Box stacks the two Rows so the labels draw over the thumb.
        Box(modifier = Modifier.fillMaxWidth().padding(4.dp)) {
            Row(
                Modifier.fillMaxWidth()
                    .background(switchAccentColor, MaterialTheme.shapes.medium),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // At progress 0 the spacer is 74dp and the thumb sits in the end half; at progress
                // 1 it is 0dp and the thumb sits at the start.
                Spacer(Modifier.width(offset))
                Card(
                    modifier = Modifier.width(74.dp).height(32.dp)
                        .background(MaterialTheme.colors.background, MaterialTheme.shapes.medium)
                ) {}
                if (loading) {
                    LoadingProgressIndicator(Modifier.size(40.dp))
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth().height(32.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // Each label takes half the row through weight(1f), lining up with one thumb
                // position.
                StatusText(
                    StringResources.peyk_sender,
                    Modifier.align(Alignment.CenterVertically).weight(1f),
                    enabled
                )
                // Both labels receive enabled as their selected flag, so they change colour
                // together with enabled rather than with checked.
                StatusText(
                    StringResources.peyk_receiver,
                    Modifier.align(Alignment.CenterVertically).weight(1f),
                    enabled
                )
            }
        }
    }
}

@Composable
fun StatusText(textId: Int, modifier: Modifier, selected: Boolean) {
    // Selected text uses buttonBorder; otherwise subTitle2.
    val color = if (selected) MaterialTheme.colors.buttonBorder
    else MaterialTheme.colors.subTitle2
    Text(
        text = stringResource(textId),
        modifier = modifier.width(48.dp).height(22.dp),
        color = color,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.mediumTitle
    )
}
