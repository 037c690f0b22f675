/*
 * Draws a select field for direct debit inside SelectCard: a row with the current value, an
 * optional preference label and a down arrow, with labelTitle in the label slot. When enabled is
 * false, both texts and the arrow switch to muted colors.
 */
package app.directdebit

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.animation.SelectCard
import app.compose.gray
import app.compose.touchable
import app.ui.theme.getInputBody
import app.ui.theme.onBackgroundSecondaryDark

/**
 * Clicks attach to the inner Row through touchable with the enabled flag. SelectCard itself
 * receives only the selection and error flags.
 */
@Composable
fun DirectDebitSelectCard(
    currentValue: String,
    showTapsiPreference: Boolean,
    labelTitle: String,
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    enabled: Boolean = true,
    hasError: Boolean = false,
    onClick: () -> Unit,
) {
    // Error and selection state are passed through to SelectCard, and labelTitle appears in its
    // label slot.
    SelectCard(
        content = {
            Row(
                modifier = Modifier.touchable(enabled = enabled, onClick = onClick)
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Color.Unspecified lets the text take its color from the style or the surrounding
                // theme while enabled.
                Text(
                    text = currentValue,
                    color = if (enabled.not()) {
                        MaterialTheme.colors.onBackgroundSecondaryDark
                    } else Color.Unspecified,
                    style = MaterialTheme.typography.getInputBody()
                )
                // The preference text and its 4 dp gap appear only when showTapsiPreference is
                // true. Otherwise the value sits directly before the flexible spacer.
                if (showTapsiPreference) {
                    Spacer(Modifier.size(4.dp))
                    Text(
                        text = stringResource(R.string.direct_debit_tapsi_preference),
                        color = if (enabled.not()) {
                            MaterialTheme.colors.onBackgroundSecondaryDark
                        } else Color.Unspecified,
                        style = MaterialTheme.typography.subtitle2
                    )
                }
                // Weight 1f takes all leftover width in the Row, so the arrow stays at the far end
                // however long the texts are.
                Spacer(modifier = Modifier.weight(1f))
                // The arrow is decorative, so it has no content description. It dims through
                // ColorFilter.gray rather than a text color.
                Image(
                    painter = painterResource(R.drawable.ic_arrow_down),
                    contentDescription = null,
                    colorFilter = if (enabled.not()) ColorFilter.gray else null
                )
            }
        },
        modifier = modifier,
        selected = isSelected,
        error = hasError,
        selectContent = {
            Text(
                text = labelTitle,
                style = MaterialTheme.typography.subtitle2.copy(color = Color.Unspecified)
            )
        }
    )
}
