/*
 * Renders the localized direct-debit limit label with 8 dp end padding, using the medium-title
 * text style from the theme typography.
 */
package directdebit.credit

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import app.resources4.R
import app.ui.theme.getMediumTitle
import app.ui.theme.getSubTitle

internal val LimitLabelLambda: @Composable () -> Unit = suspend@{
    // copy keeps every other attribute of the medium-title style and replaces only its colour with
    // the theme's subtitle colour.
    Text(
        stringResource(R.string.direct_debit_limit_toman_label),
        modifier = Modifier.padding(end = 8.dp),
        style = getMediumTitle(MaterialTheme.typography)
            .copy(color = getSubTitle(MaterialTheme.colors))
    )
}
