/*
 * Renders a centered column that confirms a discount, stacking an icon, a title, a description and
 * a close button from the top with fixed gaps between them. The composable keeps no state of its
 * own, and the caller handles dismissal through onDismiss, which runs only when the button is
 * clicked.
 */
package app.home.surprise

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.animation.PrimaryButton
import app.compose.touchable
import app.resources.R
import app.ui.space.Space
import app.ui.theme.getBoldBottomSheetTitle
import app.ui.theme.getButtonBorder
import app.ui.theme.getSubTitle

/**
 * The caller's modifier comes first in the chain, and the full-width and touch modifiers are added
 * after it.
 */
@Composable
fun LormeTroDiscounted(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .fillMaxWidth()
            .touchable(onClick = {}),
    ) {
        Space(32.dp)
        Image(
            painter = painterResource(id = R.drawable.ic_check_mark_circle_fill_new),
            contentDescription = stringResource(R.string.surprise_element_discounted_title),
        )
        Space(24.dp)
        Text(
            text = stringResource(R.string.surprise_element_discounted_title),
            textAlign = TextAlign.Center,
            color = MaterialTheme.colors.getButtonBorder(),
            style = MaterialTheme.typography.getBoldBottomSheetTitle(),
            modifier = Modifier.padding(horizontal = 24.dp),
        )
        Space(16.dp)
        // The description has a wider horizontal inset (32.dp) than the title (24.dp), so its
        // lines wrap narrower.
        Text(
            text = stringResource(R.string.surprise_element_discounted_description),
            textAlign = TextAlign.Center,
            color = MaterialTheme.colors.getSubTitle(),
            style = MaterialTheme.typography.h3,
            modifier = Modifier.padding(horizontal = 32.dp),
        )
        Space(8.dp)
        PrimaryButton(
            onClick = { onDismiss() },
            modifier = Modifier
                .padding(all = 16.dp)
                .fillMaxWidth(),
        ) {
            Text(text = stringResource(R.string.close))
        }
    }
}
