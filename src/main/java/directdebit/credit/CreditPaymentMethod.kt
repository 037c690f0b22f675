/*
 * Draws one selectable payment option as a card row: a circular checkbox, a title and subtitle,
 * and a caller-supplied button area pushed to the row's far end. Selection goes through
 * onRadioSelected from both the card click and the checkbox, and the card click calls it only
 * while enabled. The title's colour depends on enabled and its weight on selected, so the caller
 * must recompose with new flags for the look to change.
 */
package directdebit.credit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.compose.animate
import app.ui.space.Space
import app.ui.theme.PassengerPreview
import app.ui.theme.boldTitle
import app.ui.theme.mediumTitle
import app.ui.theme.subTitle
import app.ui.theme.textDisabledLighter

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun CreditPaymentMethod(
    selected: Boolean,
    onRadioSelected: () -> Unit,
    enabled: Boolean,
    title: String,
    subtitle: String,
    buttonArea: @Composable () -> Unit
) {
    // The enabled check here gates only the card click, while the checkbox gets enabled as its own
    // parameter.
    Card(
        onClick = {
            if (enabled) {
                onRadioSelected()
            }
        },
        shape = MaterialTheme.shapes.medium,
        elevation = 0.dp
    ) {
        Row(
            Modifier
                .padding(all = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Shares the same callback as the card, so a tap on the checkbox or on the card
            // reports the same selection.
            CircleCheckbox(
                checked = selected,
                enabled = enabled,
                onCheckedChange = onRadioSelected
            )
            Space(8.dp)
            // Disabled rows take the lighter disabled colour and enabled rows take the subtitle
            // colour; the choice feeds only the title text.
            val colorPadding = if (enabled.not()) {
                MaterialTheme.colors.textDisabledLighter
            } else {
                MaterialTheme.colors.subTitle
            }
            // Passing the colour through animate() lets an enabled toggle change the title colour
            // through that call rather than swap it directly.
            val animateColorPadding = colorPadding.animate()
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A selected row shows the title bold, otherwise medium; both styles are copied
                // with the animated colour as their text colour.
                Text(
                    text = title,
                    style = if (selected) {
                        MaterialTheme.typography.boldTitle.copy(animateColorPadding)
                    } else {
                        MaterialTheme.typography.mediumTitle.copy(animateColorPadding)
                    },
                )
                Space(4.dp)
                // The subtitle keeps the plain subtitle2 style, so it does not follow the enabled
                // or selected state.
                Text(
                    text = subtitle,
                    style = MaterialTheme.typography.subtitle2
                )
            }
            // This weighted spacer takes all leftover width, which pushes buttonArea against the
            // row's end edge.
            Spacer(Modifier.weight(1f))

            buttonArea.invoke()
        }
    }
}

/**
 * Previews the selected, enabled state with no-op callbacks and an empty button area.
 */
@Preview
@Composable
fun CreditPaymentMethodPreview() {
    PassengerPreview {
        CreditPaymentMethod(
            selected = true,
            onRadioSelected = { },
            enabled = true,
            title = "اعتبار دایرکت دبیت",
            subtitle = "بدون نیاز به کارت, در هر نوع خودرو",
            buttonArea = { }
        )
    }
}
