/*
 * Stores reusable composable lambdas as object properties, so callers can pass the same slot
 * content instead of writing it inline.
 */
package directdebit.credit

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources4.R
import app.ui.theme.buttonTextPrimary

object OutlinedButtonLambdas {
    /**
     * The RowScope receiver lets this be passed as a button's row content; the label text comes
     * from the shared resources module.
     */
    val OutlinedButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.direct_debit_activate),
            color = MaterialTheme.colors.buttonTextPrimary,
            style = MaterialTheme.typography.h2,
        )
    }

    /**
     * The empty callback means tapping activate does nothing, so the card stays static.
     */
    val UnregisteredCardPreview: @Composable ColumnScope.() -> Unit = {
        UnregisteredDirectDebitCard(
            onActivateDirectDebit = {},
        )
    }
}
