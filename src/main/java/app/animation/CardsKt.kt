/*
 * Defines two Compose card components, each with a preview. InformationCard shows centered text on
 * a tinted, borderless card of fixed height. SelectCard stacks a bordered card under a label box
 * that sits over the card's top edge. The label's height is measured after layout and stored in
 * state, and the card is pushed down by half of it so the border line runs through the label's
 * middle. The border's width follows `selected`, and its color follows `error` first and then
 * `selected`.
 */
package app.animation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Card
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.theme.AppSpacing
import app.ui.theme.PassengerTheme
import app.ui.theme.information
import app.ui.theme.informationLight
import app.ui.theme.inputError
import app.ui.theme.mediumTitle
import app.ui.theme.onBackgroundLight
import app.ui.theme.subTitle
import app.ui.theme.subtitle2

@Composable
fun InformationCard(text: String) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp),
        shape = MaterialTheme.shapes.small,
        backgroundColor = MaterialTheme.colors.informationLight,
        contentColor = MaterialTheme.colors.information,
        border = null,
        elevation = AppSpacing.zero
    ) {
        Box(contentAlignment = Alignment.Center, modifier = Modifier.fillMaxWidth()) {
            // The text color is set through the style copy as well as the card's contentColor, so
            // it stays `information` whatever color the style carries.
            Text(
                text = text,
                style = MaterialTheme.typography.mediumTitle.copy(color = MaterialTheme.colors.information)
            )
        }
    }
}

@Composable
@Preview(showBackground = true)
fun InformationCardPreview() {
    PassengerTheme {
        InformationCard(
            text = "Muito pesado"
        )
    }
}

// TODO: Dar suporte para especifícar perto da onde seria a borda
@Composable
fun SelectCard(
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    selected: Boolean,
    error: Boolean = false,
    selectContent: @Composable () -> Unit = {}
) {
    // This color reaches only the label slot, through LocalContentColor below. An error always
    // wins over the normal label color.
    val selectionColor =
        if (error) {
            MaterialTheme.colors.inputError
        } else {
            MaterialTheme.colors.subtitle2
        }


    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Height of the label box, used to push the card down by half of it
        var height by remember { mutableStateOf(0) }
        // On the first pass height is 0, so there is no top padding. Once the label reports its
        // pixel height, the state change recomposes and the card shifts. For example, a 48px label
        // at density 2 gives 48/2 = 24dp, halved to 12dp of top padding.
        Card(
            modifier = Modifier.padding(top = with(LocalDensity.current){height.toDp() / 2}),
            shape = MaterialTheme.shapes.medium,
            backgroundColor = MaterialTheme.colors.background,
            contentColor = MaterialTheme.colors.onBackground,
            border = BorderStroke(
                width = if (selected) 2.dp else 1.dp,
                color =
                if (error) {
                    // Error overrides selection for the color, while `selected` still thickens the
                    // border from 1dp to 2dp.
                    MaterialTheme.colors.inputError
                } else {
                    // TODO: Ajustar as cores, ver o que fazer no componente dark também
                    if (selected) MaterialTheme.colors.subTitle
                    else MaterialTheme.colors.onBackgroundLight
                }
            ),
            elevation = AppSpacing.zero
        ) {
            content()
        }
        // The label is declared after the card so it paints on top. Its background fill hides the
        // border line behind it. The outer 16dp start padding moves it in from the corner, and the
        // inner 4dp widens the hidden gap around the text.
        Box(
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.TopStart)
                .padding(start = 16.dp)
                .background(MaterialTheme.colors.background)
                .padding(horizontal = 4.dp)
                .onGloballyPositioned {
                    // This size is in pixels, and it is converted to dp only when the card's
                    // padding is computed.
                    height = it.size.height
                }
        ) {
            // Text inside selectContent picks up selectionColor unless it sets its own color.
            CompositionLocalProvider(LocalContentColor provides selectionColor) {
                selectContent()
            }
        }
    }
}

@Composable
@Preview(showBackground = true)
fun SelectCardPreview() {
    PassengerTheme {
        // With the default empty selectContent the label measures zero height, so the card gets no
        // top offset here.
        SelectCard(
            selected = true,
            content = {
                Text(text = "Testando")
            }
        )
    }
}
